package com.common.myapplication.bean

/** Reply of the version check. */
class VersionRequestInfo(var data: VersionInfo? = null) : BaseInfo()
