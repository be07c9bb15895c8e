/*
 * Fetches the ads switch and the common switch through MaoRepo and caches each success in
 * FzCalendarPrefUtils as a JSON string under a caller-chosen data key, with the fetch time stored
 * under a separate time key. The read methods parse that string back only when it is non-empty and
 * DateUtils does not report the time key as timed out; otherwise they return null. On a failed
 * fetch the stored time is set to 0, and the listener still receives a result object with status
 * 404. Each fetch returns its Disposable so the caller can cancel the subscription.
 */
package com.fz.ad.internal;

import android.text.TextUtils;
import android.util.Log;

import com.fz.ad.MaoRepo;
import com.fz.ad.http.AdsSwitchResult;
import com.fz.ad.http.CommonSwitchResult;
import com.fz.ad.utils.DateUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import io.reactivex.disposables.Disposable;

public class AdsViewModel {

    private static final String TAG = "AdsReportViewModel";

    /**
     * 请求广告开关，成功时缓存结果并记录缓存时间，失败时重置缓存时间
     */
    public static Disposable getCacheAdsSwitch(String interfaceTimeKey, String cacheDataKey,
                                 String channelName, String channelKey, AdsSwitchListener listener) {
        // On success the time is saved before the data, and the listener is called only after both
        // writes, so a listener reading the cache straight away finds the new entry.
        return MaoRepo.INSTANCE.fetchAdsSwitch(channelName, channelKey)
                .subscribe(adsSwitchResult -> {
                    Log.d(TAG, "onSuccess " + " interfaceTimeKey: " + interfaceTimeKey + " reset cacheTime");
                    FzCalendarPrefUtils.INSTANCE.saveInterfaceCacheTime(interfaceTimeKey, System.currentTimeMillis());
                    Gson gson = new Gson();
                    String adsParamStr = gson.toJson(adsSwitchResult);
                    Log.d(TAG, "mao request: " + adsParamStr);
                    FzCalendarPrefUtils.INSTANCE.saveInterfaceCacheData(cacheDataKey, adsParamStr);
                    listener.adsSwitchCallback(adsSwitchResult);
                }, throwable -> {
                    Log.d(TAG, "onFail " + " interfaceTimeKey: " + interfaceTimeKey + " reset cacheTime 0");
                    // Only the time is reset to 0; the previously cached data string stays in
                    // place under its key.
                    FzCalendarPrefUtils.INSTANCE.saveInterfaceCacheTime(interfaceTimeKey, 0);
                    // Failures arrive through the same callback as successes, so a listener tells
                    // them apart by the 404 status and the error text rather than by a separate
                    // method.
                    AdsSwitchResult adsSwitchResult = new AdsSwitchResult();
                    adsSwitchResult.setStatus(404);
                    adsSwitchResult.setStatusText("请求错误");
                    listener.adsSwitchCallback(adsSwitchResult);
                });
    }

    /**
     * 请求广告开关，不使用缓存
     */
    public Disposable getAdsSwitch(String channelName, String channelKey, AdsSwitchListener listener) {
        // This variant writes nothing to the cache on either path; a success is forwarded
        // unchanged, and a failure becomes the same 404 result.
        return MaoRepo.INSTANCE.fetchAdsSwitch(channelName, channelKey)
                .subscribe(adsSwitchResult -> listener.adsSwitchCallback(adsSwitchResult), throwable -> {
                    AdsSwitchResult adsSwitchResult = new AdsSwitchResult();
                    adsSwitchResult.setStatus(404);
                    adsSwitchResult.setStatusText("请求错误");
                    listener.adsSwitchCallback(adsSwitchResult);
                });
    }

    /**
     * 获取未过期的广告开关缓存，没有则返回 null
     */
    public static AdsSwitchResult getAdsSwitchResult(String interfaceTimeKey, String cacheDataKey) {
        // Returns null in either case: when nothing is stored under the data key, or when the time
        // key counts as timed out. The stored JSON is parsed back into an AdsSwitchResult with
        // Gson.
        String adsParamStr = FzCalendarPrefUtils.INSTANCE.getInterfaceCacheData(cacheDataKey);
        if (!TextUtils.isEmpty(adsParamStr) && !DateUtils.isCacheTimeout(interfaceTimeKey)) {
            Log.d(TAG, "adsParamStr: " + adsParamStr);
            Type type = new TypeToken<AdsSwitchResult>() {
            }.getType();
            Gson gson = new Gson();
            return gson.fromJson(adsParamStr, type);
        }
        return null;
    }

    /**
     * 请求通用开关，成功时缓存结果并记录缓存时间，失败时重置缓存时间
     */
    public Disposable getCommonSwitch(String interfaceTimeKey, String cacheDataKey,
                               String configName, CommonSwitchListener listener) {

        // Same caching flow as getCacheAdsSwitch, but for the common switch fetched by config
        // name, and without logging the JSON it stores.
        return MaoRepo.INSTANCE.fetchCommonSwitch(configName)
                .subscribe((commonSwitchResult) -> {
                    Log.d(TAG, "onSuccess " + " interfaceTimeKey: " + interfaceTimeKey + " reset cacheTime");
                    FzCalendarPrefUtils.INSTANCE.saveInterfaceCacheTime(interfaceTimeKey, System.currentTimeMillis());
                    Gson gson = new Gson();
                    String adsParamStr = gson.toJson(commonSwitchResult);
                    FzCalendarPrefUtils.INSTANCE.saveInterfaceCacheData(cacheDataKey, adsParamStr);
                    listener.commonSwitchCallback(commonSwitchResult);
                }, (throwable) -> {
                    Log.d(TAG, "onFail " + " interfaceTimeKey: " + interfaceTimeKey + " reset cacheTime 0");
                    FzCalendarPrefUtils.INSTANCE.saveInterfaceCacheTime(interfaceTimeKey, 0);
                    CommonSwitchResult adsSwitchResult = new CommonSwitchResult();
                    adsSwitchResult.setStatus(404);
                    adsSwitchResult.setStatusText("请求错误");
                    listener.commonSwitchCallback(adsSwitchResult);
                });
    }


    /**
     * 获取未过期的通用开关缓存，没有则返回 null
     */
    public CommonSwitchResult getCommonSwitchResult(String interfaceTimeKey, String cacheDataKey) {
        // Mirrors getAdsSwitchResult for the common switch, giving null when the cache is empty or
        // timed out and otherwise the parsed CommonSwitchResult.
        String adsParamStr = FzCalendarPrefUtils.INSTANCE.getInterfaceCacheData(cacheDataKey);
        if (!TextUtils.isEmpty(adsParamStr) && !DateUtils.isCacheTimeout(interfaceTimeKey)) {
            Log.d(TAG, "getCommonSwitchResult adsParamStr: " + adsParamStr);
            Type type = new TypeToken<CommonSwitchResult>() {
            }.getType();
            Gson gson = new Gson();
            return gson.fromJson(adsParamStr, type);
        }
        return null;
    }

    /**
     * Receives either the fetched result or the synthetic 404 result built on failure.
     */
    public interface AdsSwitchListener {
        void adsSwitchCallback(AdsSwitchResult adsSwitchResult);
    }

    /**
     * Receives either the fetched common switch or the synthetic 404 result built on failure.
     */
    public interface CommonSwitchListener {
        void commonSwitchCallback(CommonSwitchResult commonSwitchResult);
    }
}
