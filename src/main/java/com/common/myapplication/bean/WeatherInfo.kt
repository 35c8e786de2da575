package com.common.myapplication.bean

/** The weather of the user's city, handed from the home presenter to the home screen. */
class WeatherInfo
