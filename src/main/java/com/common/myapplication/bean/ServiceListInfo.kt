package com.common.myapplication.bean

/** All service categories; also kept in the cache as JSON. */
class ServiceListInfo(var serviceTypeList: List<ServiceInfo>? = null)
