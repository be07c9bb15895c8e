/*
 * Handles taps on the warning entry by logging a click event and opening the dangerous-notify page
 * for the fragment's current city.
 */
package com.galbedex.module.weather.view.weather

import android.view.View
import com.galbedex.base.router.ActivityRouter
import com.galbedex.lib.net.analyze.SmClickAgent

/**
 * 预警点击事件
 */
class DangerousNotifyClickListener(val adapter: WeatherDetailFragment2.DangerousNotifyAdapter) : View.OnClickListener {
    override fun onClick(v: View) {
        SmClickAgent.onEvent(v.context, "weather_danger", "天气-预警")
        val weather = adapter.fragment.mWeather
        val params = LinkedHashMap<String, String>()
        // The city parameter is always put, falling back to an empty value when the weather or its
        // areanum is null.
        params["city"] = weather?.weather?.areanum ?: ""
        ActivityRouter.startActivity(v.context, "smweather://sm.galbedex.com/weather/dangerous/notify", params, false, 0)
    }
}
