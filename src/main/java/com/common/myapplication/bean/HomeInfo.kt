package com.common.myapplication.bean

/** Content of the home tab, handed from the home presenter to the home screen. */
class HomeInfo(
    /** The city whose weather the home shows. */
    var city: String? = null,
    var banner: List<HomeItemInfo>? = null,
    /** The user's apps for the tool row (the defaults without a login or saved apps). */
    var tools: List<HomeItemInfo>? = null,
    var pictures: List<MainTopServiceInfo>? = null,
    var services: List<MainServiceInfo>? = null,
    var towns: List<HomeItemInfo>? = null,
    var notices: List<HomeItemInfo>? = null,
    /** The ad to pop up, or null when there is none. */
    var ad: AdInfo? = null
)
