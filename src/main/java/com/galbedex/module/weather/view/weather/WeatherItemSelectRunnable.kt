/*
 * Marks the wind TextView selected when run, plus the wind level and weather views when they are
 * non-null.
 */
package com.galbedex.module.weather.view.weather

import android.widget.TextView

class WeatherItemSelectRunnable(
    private val windTv: TextView,
    private val windLevelTv: TextView?,
    private val weatherTv: TextView?
) : Runnable {
    override fun run() {
        windTv.isSelected = true
        windLevelTv?.isSelected = true
        weatherTv?.isSelected = true
    }
}
