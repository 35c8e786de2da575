package com.common.myapplication.bean

/** Reply of a file upload. */
class UploadRequestInfo(var data: UploadInfo? = null) : BaseInfo()
