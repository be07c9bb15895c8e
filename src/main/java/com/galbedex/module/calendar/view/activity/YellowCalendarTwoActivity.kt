package com.galbedex.module.calendar.view.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * The almanac day page (YellowCalendarDetailFragment2) of the day in the extra "date" (yyyy-MM-dd,
 * today without it), opened from the module's screens such as a day of a yi/ji search.
 */
class YellowCalendarTwoActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        YellowCalendarDetailFragment2.host(this, savedInstanceState)
    }
}
