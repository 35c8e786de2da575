package com.common.myapplication.bean

/** A service category: its own services, or groups of them in twoList. */
class ServiceInfo(
    var name: String? = null,
    var num: Int = 0,
    var serviceList: MutableList<HomeItemInfo>? = null
) {
    var twoList: List<ServiceInnerInfo>? = null
}
