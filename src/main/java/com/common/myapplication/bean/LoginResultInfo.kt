package com.common.myapplication.bean

/** Reply of the login and token refresh requests. */
class LoginResultInfo(var data: LoginInfo? = null) : BaseInfo()
