/*
 * Checks the weather cache strategies against a real RxCache on disk. A cached city keeps its
 * value until the boolean flag asks for the source again, and a failing source falls back to the
 * kept value. Each city code and each strategy class gets its own entry.
 */
package com.galbedex.module.weather.data;

import static org.junit.Assert.*;

import com.galbedex.common.cache.ICommonRxCache;
import io.reactivex.Observable;
import io.rx_cache2.RxCache;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;

public class WeatherCacheStrategyTest {

    @Test
    public void eachStrategyKeepsItsCityUntilSaveReloads() throws Exception {
        // A fresh directory on each run, so no entry from an earlier run answers the first call.
        File dir = Files.createTempDirectory("rxcache").toFile();
        ICommonRxCache cache = new RxCache.Builder().persistence(dir).using(ICommonRxCache.class);

        WeatherCacheStrategy beijing = new WeatherCacheStrategy("101010100");
        assertEquals("sunny", beijing.cacheStrategy(cache, Observable.just("sunny"), false).blockingFirst());
        // Cached: the new source is not read until save asks for it.
        assertEquals("sunny", beijing.cacheStrategy(cache, Observable.just("rain"), false).blockingFirst());
        assertEquals("rain", beijing.cacheStrategy(cache, Observable.just("rain"), true).blockingFirst());
        // A failing source falls back to what is kept; another city has its own entry.
        assertEquals("rain", beijing.cacheStrategy(cache, Observable.error(new RuntimeException("offline")), true).blockingFirst());
        assertEquals("snow", new WeatherCacheStrategy("101020100").cacheStrategy(cache, Observable.just("snow"), false).blockingFirst());

        assertEquals("warn", new DangerousCacheStrategy("101010100").cacheStrategy(cache, Observable.just("warn"), false).blockingFirst());
        assertEquals("city", new CityWeatherCacheStrategy("101010100").cacheStrategy(cache, Observable.just("city"), false).blockingFirst());
    }
}
