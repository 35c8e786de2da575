package com.common.myapplication.bean

/** Reply of the feedback detail request. */
class FeedDetailRequestInfo(var data: FeedDetailInfo? = null) : BaseInfo()
