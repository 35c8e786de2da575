package com.common.myapplication.bean

/** Reply of the "my" tab page addresses request. */
class UrlRequestInfo(var data: List<UrlInfo>? = null) : BaseInfo()
