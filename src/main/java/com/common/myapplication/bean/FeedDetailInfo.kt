package com.common.myapplication.bean

/** One feedback entry with the reply to it; status 1 means handled. */
class FeedDetailInfo(
    var status: Int? = null,
    var content: String? = null,
    var createTime: String? = null,
    var reply: String? = null
)
