package com.common.myapplication.bean

/** The newest app version: its code, the update text, the apk url; flag "1" forces the update. */
class VersionInfo(
    var versioncode: String? = null,
    var msg: String? = null,
    var flag: String? = null,
    var url: String? = null
)
