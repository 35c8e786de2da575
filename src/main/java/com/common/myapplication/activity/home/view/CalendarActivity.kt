package com.common.myapplication.activity.home.view

import android.os.Bundle
import android.widget.CalendarView
import com.common.myapplication.base.BaseActivity

/** The calendar service (items of typeApp 9): a screen showing a month calendar, nothing more. */
class CalendarActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(CalendarView(this))
    }
}
