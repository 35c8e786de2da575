package com.common.myapplication.bean

/** A group of services inside a category. */
class ServiceInnerInfo(
    var name: String? = null,
    var num: Int = 0,
    var serviceList: MutableList<HomeItemInfo>? = null,
    var towList: List<ServiceInnerInfo>? = null
)
