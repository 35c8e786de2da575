package com.common.myapplication.bean

/** Result of an upload: the stored file's url, or the ID card read from the two photos. */
class UploadInfo(
    var url: String? = null,
    var name: String? = null,
    var num: String? = null,
    var start_date: String? = null,
    var end_date: String? = null
)
