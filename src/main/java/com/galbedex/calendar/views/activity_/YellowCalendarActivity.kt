package com.galbedex.calendar.views.activity_

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.galbedex.module.calendar.view.activity.YellowCalendarDetailFragment2

/**
 * The almanac (黄历) opened from the home tab: YellowCalendarDetailFragment2 on the day of the extra
 * "date" (yyyy-MM-dd), today without it.
 */
class YellowCalendarActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        YellowCalendarDetailFragment2.host(this, savedInstanceState)
    }
}
