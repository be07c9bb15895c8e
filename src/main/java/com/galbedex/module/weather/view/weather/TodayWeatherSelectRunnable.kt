/*
 * Marks the given TextView as selected when the runnable runs.
 */
package com.galbedex.module.weather.view.weather

import android.widget.TextView

class TodayWeatherSelectRunnable(private val weatherTv: TextView) : Runnable {
    override fun run() {
        weatherTv.isSelected = true
    }
}
