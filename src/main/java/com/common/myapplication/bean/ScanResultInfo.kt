package com.common.myapplication.bean

/** Reply of the scan code request. */
class ScanResultInfo(var data: ScanResult? = null) : BaseInfo()
