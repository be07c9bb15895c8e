/*
 * Creates a new AdItem1Listener on each invoke, passing itself so the listener can reach the
 * fragment.
 */
package com.galbedex.module.weather.view.weather

@Suppress("unused")
class AdItem1ListenerProvider(val fragment: WeatherDetailFragment2) : Function0<AdItem1Listener> {
    override fun invoke(): AdItem1Listener {
        return AdItem1Listener(this)
    }
}
