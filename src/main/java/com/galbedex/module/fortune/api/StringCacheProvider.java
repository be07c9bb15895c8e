/*
 * Declares one RxCache provider method that caches a string Observable under a dynamic key and
 * group, with eviction controlled on each call.
 */
package com.galbedex.module.fortune.api;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKeyGroup;
import io.rx_cache2.EvictDynamicKeyGroup;

public interface StringCacheProvider {
    Observable<String> loadWithCache(Observable<String> observable, @org.jetbrains.annotations.NotNull DynamicKeyGroup dynamicKey, EvictDynamicKeyGroup evictDynamicKey);
}
