package com.common.myapplication.bean

/** Reply of the user types request. */
class UserTypeRequestInfo(var data: List<UserTypInfo>? = null) : BaseInfo()
