package com.common.myapplication.bean

/** One picture of a home ad. */
class AdImageInfo(var img: String? = null)
