package com.common.myapplication.bean

/** One town, community or estate of the address tree; list holds its children. */
class AddressInfo(
    var id: Int? = null,
    var name: String? = null,
    var parentId: Int? = null,
    var list: ArrayList<AddressInfo> = ArrayList()
)
