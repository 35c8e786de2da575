package com.common.myapplication.utils

/** The photo picker under the name its callers import: the one in unnamed. */
typealias LocalPhotoUtils = unnamed.LocalPhotoUtils
