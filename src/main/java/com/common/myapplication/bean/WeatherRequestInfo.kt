package com.common.myapplication.bean

/** Reply of the weather request. */
class WeatherRequestInfo(var data: WeatherInfo? = null) : BaseInfo()
