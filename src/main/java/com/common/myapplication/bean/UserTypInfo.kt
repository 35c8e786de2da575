package com.common.myapplication.bean

/** One user type offered when completing the profile. */
class UserTypInfo(var name: String? = null)
