package com.galbedex.base.cache;

import androidx.annotation.Nullable;

import io.reactivex.Observable;

/**
 * Runs a request through the app's RxCache providers.
 */
public class CacheProviderManager {

    /**
     * Picks the provider method and key for one request; save reloads the source into the cache.
     */
    public interface ICacheObservable<T> {
        Observable<String> cacheStrategy(T cache, @Nullable Observable<String> source, boolean save);
    }
}
