package com.common.myapplication.bean

/** Reply of the "my" service cards request. */
class ServiceCardRequestInfo(var data: List<HomeItemInfo>? = null) : BaseInfo()
