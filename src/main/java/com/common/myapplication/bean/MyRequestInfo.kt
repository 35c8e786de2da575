package com.common.myapplication.bean

/** Reply of the profile request. */
class MyRequestInfo(var data: UserInfo? = null) : BaseInfo()
