/*
 * Passes a source observable through the shared cache's weather provider, stored under the key
 * this instance holds.
 */
package com.galbedex.module.weather.data

import com.galbedex.base.cache.CacheProviderManager
import com.galbedex.common.cache.ICommonRxCache

import io.reactivex.Observable
import io.rx_cache2.DynamicKey
import io.rx_cache2.EvictDynamicKey

internal class WeatherCacheStrategy(private val key: String) : CacheProviderManager.ICacheObservable<ICommonRxCache> {
    override fun cacheStrategy(cache: ICommonRxCache, source: Observable<String>?, save: Boolean): Observable<String> {
        // When save is true, the entry under key is evicted, so the source provides new data.
        return cache.getWeather(source, DynamicKey(key), EvictDynamicKey(save))
    }
}
