package com.common.myapplication.bean

/** A picture row of the home, collection and message lists. */
class MainTopServiceInfo(var img: String? = null)
