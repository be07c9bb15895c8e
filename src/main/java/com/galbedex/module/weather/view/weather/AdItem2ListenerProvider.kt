/*
 * Creates a new AdItem2Listener on each invoke, passing itself so the listener can reach the
 * fragment.
 */
package com.galbedex.module.weather.view.weather

@Suppress("unused")
class AdItem2ListenerProvider(val fragment: WeatherDetailFragment2) : Function0<AdItem2Listener> {
    override fun invoke(): AdItem2Listener {
        return AdItem2Listener(this)
    }
}
