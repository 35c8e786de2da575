package com.common.myapplication.bean

/** A home ad: its pictures, the page it opens and whether a tap is reported. */
class AdInfo(
    var adId: Int? = null,
    var type: String? = null,
    var url: String? = null,
    var click: Int? = null,
    var imglist: List<AdImageInfo>? = null
)
