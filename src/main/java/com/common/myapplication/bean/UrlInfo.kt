package com.common.myapplication.bean

/** A page address the server sets for one entry of the "my" tab, found by type. */
class UrlInfo(
    var type: String? = null,
    var url: String? = null
)
