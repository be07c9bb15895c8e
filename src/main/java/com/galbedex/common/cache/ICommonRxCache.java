/*
 * Declares RxCache providers, each of which caches the string that its source observable emits. On
 * each call, the DynamicKey picks a separate cache entry, and the EvictDynamicKey tells RxCache
 * whether to drop that entry and fetch from the source again.
 */
package com.galbedex.common.cache;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;

/**
 * The app's cached answers, kept by RxCache per call and key.
 */
public interface ICommonRxCache {
    /**
     * RxCache keeps each method's data under its own provider, so getWeather and getCityWeather
     * never share an entry, even when called with the same key.
     */
    Observable<String> getWeather(Observable<String> source, DynamicKey key, EvictDynamicKey evict);

    Observable<String> getCityWeather(Observable<String> source, DynamicKey key, EvictDynamicKey evict);

    Observable<String> getDangerous(Observable<String> source, DynamicKey key, EvictDynamicKey evict);

    Observable<String> getInfoList(Observable<String> source, DynamicKey key, EvictDynamicKey evict);

    Observable<String> getShoppingList(Observable<String> source, DynamicKey key, EvictDynamicKey evict);

    Observable<String> getOnlineState(Observable<String> source, DynamicKey key, EvictDynamicKey evict);

    Observable<String> getInfoTabs(Observable<String> source, DynamicKey key, EvictDynamicKey evict);

    Observable<String> getMainFindData(Observable<String> source, DynamicKey key, EvictDynamicKey evict);

    Observable<String> getMainRecommendedYijiList(Observable<String> source, DynamicKey key, EvictDynamicKey evict);

    Observable<String> getMainViewData(Observable<String> source, DynamicKey key, EvictDynamicKey evict);

    Observable<String> getYellowCalendarData(Observable<String> source, DynamicKey key, EvictDynamicKey evict);

    Observable<String> getTestUserList(Observable<String> source, DynamicKey key, EvictDynamicKey evict);
}
