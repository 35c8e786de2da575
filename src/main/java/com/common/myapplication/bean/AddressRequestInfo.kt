package com.common.myapplication.bean

/** Reply of the address request: every address item. */
class AddressRequestInfo(var data: List<AddressInfo>? = null) : BaseInfo()
