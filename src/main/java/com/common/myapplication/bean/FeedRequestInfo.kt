package com.common.myapplication.bean

/** Reply of the feedback list request. */
class FeedRequestInfo(var data: List<FeedBackInfo>? = null) : BaseInfo()
