package com.common.myapplication.bean

/** The stored login: the two tokens first, as callers destructure them, then the user id. */
data class LoginInfo(
    var accessToken: String? = null,
    var refreshToken: String? = null,
    var userId: String? = null
)
