package com.common.myapplication.bean

/** Reply of the weather warnings request. */
class WeatherWarningRequestInfo(var data: List<WeatherWarningInfo>? = null) : BaseInfo()
