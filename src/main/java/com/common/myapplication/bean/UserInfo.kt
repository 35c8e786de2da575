package com.common.myapplication.bean

import java.io.Serializable

/** The user's profile (smrz 1: real name checked; collectFlag 1: may collect; istaxi "1": taxi). */
class UserInfo(
    var userId: String? = null,
    var nickname: String? = null,
    var mobile: String? = null,
    var brief: String? = null,
    var idcard: String? = null,
    var smrz: Int? = null,
    var collectFlag: Int? = null,
    var istaxi: String? = null
) : Serializable
