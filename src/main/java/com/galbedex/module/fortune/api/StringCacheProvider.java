package com.galbedex.module.fortune.api;

import io.reactivex.z;
import io.rx_cache2.i_2;

/**
 * Passes a string source through a cache step keyed by dynamicKey, with evictDynamicKey passed
 * alongside.
 */
public interface StringCacheProvider {
    z<String> loadWithCache(z<String> observable, @j.c.a.d_2 io.rx_cache2.e_2 dynamicKey, i_2 evictDynamicKey);
}
