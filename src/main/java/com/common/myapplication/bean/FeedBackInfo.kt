package com.common.myapplication.bean

/** One feedback entry of the user's list; status 1 means handled. */
class FeedBackInfo(
    var id: Int? = null,
    var status: Int? = null,
    var content: String? = null,
    var createTime: String? = null
)
