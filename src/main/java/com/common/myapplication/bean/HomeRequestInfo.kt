package com.common.myapplication.bean

/** Reply of the home data request. */
class HomeRequestInfo(var data: HomeInfo? = null) : BaseInfo()
