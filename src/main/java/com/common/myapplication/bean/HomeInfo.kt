package com.common.myapplication.bean

/** Content of the home tab, handed from the home presenter to the home screen. */
class HomeInfo
