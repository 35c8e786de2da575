package com.common.myapplication.bean

/** Extras of a push notification: the page a tap opens. */
class PushInfo(
    var url: String? = null,
    var type: Int? = null,
    var menu: String? = null
)
