package com.common.myapplication.bean

/** One search hit: type 0 is a service, anything else a content entry. */
class SearchBean(
    var type: Int? = null,
    var typeApp: Int = 0,
    var icon: String? = null,
    var title: String? = null,
    var url: String? = null,
    var contentTypeName: String? = null,
    var date: String? = null
)
