package com.common.myapplication.bean

/** One weather warning; type is its colour (蓝色, 黄色, 橙色, 红色). */
class WeatherWarningInfo(
    var title: String? = null,
    var type: String? = null,
    var content: String? = null
)
