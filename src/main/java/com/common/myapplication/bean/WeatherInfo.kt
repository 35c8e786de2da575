package com.common.myapplication.bean

/** The weather of the user's city, handed from the home presenter to the home screen. */
class WeatherInfo(
    var city: String? = null,
    var weather: String? = null,
    var temperature: String? = null,
    var wind: String? = null
)
