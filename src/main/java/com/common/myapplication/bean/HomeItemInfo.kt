package com.common.myapplication.bean

import java.io.Serializable

/** One service, notice or card entry: what it shows and where a tap on it leads. */
class HomeItemInfo(
    var img: String? = null,
    var login: String? = null,
    var hide: String? = null,
    var icon: String? = null,
    var name: String? = null,
    var url: String? = null,
    var title: String? = null,
    var status: String? = null,
    var desc: String? = null,
    var serviceName: String? = null,
    var num: Int = 0,
    var typeApp: Int = 0,
    var serviceId: Int = 0,
    var click: Int = 0,
    var hot: String? = null,
    var editing: Boolean? = false,
    var show: String? = null,
    var flag: Int = 0,
    var letUrl: String? = null
) : Serializable
