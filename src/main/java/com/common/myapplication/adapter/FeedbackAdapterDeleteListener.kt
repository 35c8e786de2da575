package com.common.myapplication.adapter

import android.view.View

/**
 * One instance serves every row and ignores the clicked view, so rows cannot be told apart.
 */
object FeedbackAdapterDeleteListener : View.OnClickListener {
  override fun onClick(view: View?) {
    // Deleting is not implemented; the click is only consumed.
  }
}
