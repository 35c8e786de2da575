package com.common.myapplication.bean

/** A titled section of home services. */
class MainServiceInfo(
    var name: String? = null,
    var mainServiceModels: List<HomeItemInfo>? = null
)
