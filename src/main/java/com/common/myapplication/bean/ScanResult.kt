package com.common.myapplication.bean

/** The goods found for a scanned bar code; search "1" sends the user to a web search instead. */
class ScanResult(
    var search: String? = null,
    var name: String? = null,
    var barcode: String? = null,
    var pic: String? = null,
    var price: String? = null,
    var brand: String? = null,
    var type: String? = null,
    var volume: String? = null,
    var originplace: String? = null,
    var description: String? = null
)
