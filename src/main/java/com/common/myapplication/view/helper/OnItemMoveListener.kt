package com.common.myapplication.view.helper

/** Told when a dragged list item moves from one position to another. */
interface OnItemMoveListener {
    fun onItemMove(fromPosition: Int, toPosition: Int)
}
