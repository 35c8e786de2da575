package com.common.myapplication.bean

/** Reply of the share request: data.url is the picture of the download code. */
class DownCodeInfo(var data: HomeItemInfo? = null) : BaseInfo()
