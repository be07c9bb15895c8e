/*
 * Loads a channel's news list and a category's shopping list from Retrofit services, wrapping each
 * request in a CacheProviderManager builder whose RxCache proxy keys entries by the channel or
 * category id. Both requests start from SmHttpClient's initial parameter map, then add their ids
 * as strings. The news list goes to a callback through an Rx subscription on the main thread; the
 * shopping list comes back as LiveData of a ResponseData.
 */
package com.galbedex.base.presenter;

import androidx.lifecycle.LiveData;

import com.galbedex.base.cache.CacheProviderManager;
import com.galbedex.base.model.net.SmHttpClient;
import com.galbedex.base.model.net.callback.ResultUICallback;
import com.galbedex.base.model.net.retrofitapi.GetService;
import com.galbedex.common.cache.ICommonRxCache;
import com.galbedex.lib.db.entity.MainInfoJson;
import com.galbedex.lib.db.entity.ShopListJson;
import com.galbedex.lib.net.retrofit.ResponseData;
import com.galbedex.lib.net.retrofit.RetrofitManager;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;

public class CommonModeImpl implements ICommonMode {
    /**
     * Base address for the news list only; loadShoppingList calls createApi without it.
     */
    static final String NEWS_URL = "http://news.example/";

    /** The first page of each channel is kept, so it shows at once from the cache when asked. */
    @Override
    public void getMainInfoList(int id, boolean cache, int page, ResultUICallback<List<MainInfoJson>> callback) {
        Map<String, String> params = SmHttpClient.getInitParamsMap();
        params.put("id", String.valueOf(id));
        params.put("page", String.valueOf(page));
        // Caching applies only to page 1, and only when the caller asks. With id 5, page 1 and
        // cache true, the request goes through proxy.getInfoList under DynamicKey(5). With page 2,
        // useCache is false and the lambda returns source unchanged, so later pages are never
        // stored.
        Observable<List<MainInfoJson>> list = new CacheProviderManager.Builder<>(ICommonRxCache.class)
                .useCache(cache && page <= 1)
                .data(RetrofitManager.createApi(NEWS_URL, GetService.class).getMainInfoList(params),
                        (proxy, source, save) -> page <= 1
                                ? proxy.getInfoList(source, new DynamicKey(id), new EvictDynamicKey(save))
                                : source)
                .buildWithType(new TypeToken<List<MainInfoJson>>() {
                }.getType());
        // The callback receives results on the Android main thread, so it may touch views.
        list.observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    @Override
    public LiveData<ResponseData<ShopListJson>> loadShoppingList(int acid) {
        Map<String, String> params = SmHttpClient.getInitParamsMap();
        params.put("acid", String.valueOf(acid));
        // useCache(false) is set, yet the request still passes through proxy.getShoppingList,
        // keyed by acid, with eviction controlled by save.
        return new CacheProviderManager.Builder<>(ICommonRxCache.class)
                .useCache(false)
                .liveData(RetrofitManager.createApi(GetService.class).getShoppingList(params),
                        (proxy, source, save) -> proxy.getShoppingList(source, new DynamicKey(acid), new EvictDynamicKey(save)))
                .buildLiveData(ShopListJson.class);
    }
}
