package com.galbedex.module.weather.data

import com.galbedex.base.cache.CacheProviderManager
import com.galbedex.common.cache.ICommonRxCache

import io.reactivex.z
import io.rx_cache2.DynamicKey
import io.rx_cache2.h_2

internal class WeatherCacheStrategy(private val key: String) : CacheProviderManager.ICacheObservable<ICommonRxCache> {
    override fun cacheStrategy(cache: ICommonRxCache, source: z<String>?, save: Boolean): z<String> {
        // Entries for getWeather are separated by this instance's key; save passes straight
        // through.
        return cache.getWeather(source, DynamicKey(key), h_2(save))
    }
}
