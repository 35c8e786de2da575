package com.common.myapplication.adapter

import android.view.View

/**
 * A single shared object serves all rows, and the clicked view is ignored.
 */
object FeedbackDetailAdapterDeleteListener : View.OnClickListener {
  override fun onClick(view: View?) {
    // Deleting is not implemented; the click is only consumed.
  }
}
