package com.common.myapplication.bean

/** Reply of the service categories request. */
class ServiceRequestInfo(var data: ServiceListInfo? = null) : BaseInfo()
