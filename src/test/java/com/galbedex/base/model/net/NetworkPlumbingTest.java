/*
 * Drives the Retrofit and RxCache layers directly against the server started by StandInServer. A
 * city search Observable built from GetService goes through RetrofitManager.rxTransformer into a
 * ResultUICallback, once for a normal answer and once for a server-coded error that ends as a
 * ReturnJsonCodeException and a toast. The second test builds LiveData with
 * CacheProviderManager.Builder. It first fetches a search and keeps it in the cache under the key
 * "search", then answers from that cache when the source fails.
 */
package com.galbedex.base.model.net;

import static org.junit.Assert.*;

import android.os.Looper;
import androidx.lifecycle.LiveData;
import com.galbedex.base.cache.CacheProviderManager;
import com.galbedex.base.model.net.callback.ResultUICallback;
import com.galbedex.base.model.net.retrofitapi.GetService;
import com.galbedex.common.cache.ICommonRxCache;
import com.galbedex.lib.db.entity.WeatherCityJson;
import com.galbedex.lib.db.exception.ReturnJsonCodeException;
import com.galbedex.lib.net.error.ExceptionHandler;
import com.galbedex.lib.net.error.SmError;
import com.galbedex.lib.net.retrofit.ResponseData;
import com.galbedex.lib.net.retrofit.RetrofitManager;
import com.google.gson.reflect.TypeToken;
import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NetworkPlumbingTest {
    /**
     * The TypeToken keeps the generic List<WeatherCityJson> type, which erasure would lose;
     * rxTransformer and buildLiveData both receive it as the type of the data.
     */
    private static final Type CITIES = new TypeToken<List<WeatherCityJson>>() {}.getType();

    @Before
    public void startServer() throws Exception {
        server.StandInServer.start();
        CacheProviderManager.init(RuntimeEnvironment.getApplication());
    }

    private static Observable<String> search(String city) {
        // The city name is added to the initial parameter map from SmHttpClient before the request
        // is built.
        Map<String, String> params = SmHttpClient.getInitParamsMap();
        params.put("name", city);
        return RetrofitManager.createApi(GetService.class).searchCities(params);
    }

    /**
     * Same polling as UserDataManagerTest, but capped at 200 rounds of 20 ms, about 4 s. On
     * timeout it returns null, and the caller's next dereference then fails the test.
     */
    private static <T> T await(AtomicReference<T> ref) throws InterruptedException {
        for (int i = 0; i < 200 && ref.get() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return ref.get();
    }

    @Test
    public void requestReachesTheServerAndItsAnswerOrErrorReachesTheCallback() throws Exception {
        AtomicReference<List<WeatherCityJson>> cities = new AtomicReference<>();
        search("上海").compose(RetrofitManager.<List<WeatherCityJson>>rxTransformer(null, CITIES))
                .subscribe(new ResultUICallback<List<WeatherCityJson>>() {
                    @Override
                    public void onNext(List<WeatherCityJson> list) {
                        cities.set(list);
                    }
                });
        assertEquals("101020100", await(cities).get(0).getNamecode());

        AtomicReference<Throwable> error = new AtomicReference<>();
        // This call gives both the transformer and the callback the application, and its failure
        // shows a toast with the server's message, checked below.
        search("火星").compose(RetrofitManager.<List<WeatherCityJson>>rxTransformer(RuntimeEnvironment.getApplication(), CITIES))
                .subscribe(new ResultUICallback<List<WeatherCityJson>>(RuntimeEnvironment.getApplication()) {
                    @Override
                    public void onError(Throwable e) {
                        // Calling super keeps ResultUICallback's own error handling in the path
                        // before the error is recorded.
                        super.onError(e);
                        error.set(e);
                    }
                });
        assertTrue(await(error) instanceof ReturnJsonCodeException);
        assertEquals("未查询到城市", ShadowToast.getTextOfLatestToast());
        // An IOException maps to SmError.ERROR_NETWORK without any request being made.
        assertEquals(SmError.ERROR_NETWORK, ExceptionHandler.catchTheErrorSmError(new IOException("down")));
    }

    @Test
    public void cachedLiveDataAnswersFromTheCacheWhenTheServerCannot() throws Exception {
        // useCache(false) takes the answer from the search source. The lambda wires that source
        // into ICommonRxCache.getCityWeather under DynamicKey "search", and the builder supplies
        // the save flag that goes into EvictDynamicKey.
        LiveData<ResponseData<List<WeatherCityJson>>> first = new CacheProviderManager.Builder<>(ICommonRxCache.class)
                .useCache(false).liveData(search("北京"), (cache, source, save) ->
                        cache.getCityWeather(source, new DynamicKey("search"), new EvictDynamicKey(save)))
                .buildLiveData(CITIES);
        AtomicReference<ResponseData<List<WeatherCityJson>>> got = new AtomicReference<>();
        first.observeForever(got::set);
        assertEquals("北京", await(got).getData().get(0).getName());

        // The source fails with an IOException and useCache is true, so the answer comes from what
        // the first LiveData left under "search": code 1, with 北京's namecode.
        LiveData<ResponseData<List<WeatherCityJson>>> offline = new CacheProviderManager.Builder<>(ICommonRxCache.class)
                .useCache(true).liveData(Observable.error(new IOException("offline")), (cache, source, save) ->
                        cache.getCityWeather(source, new DynamicKey("search"), new EvictDynamicKey(save)))
                .buildLiveData(CITIES);
        AtomicReference<ResponseData<List<WeatherCityJson>>> cached = new AtomicReference<>();
        offline.observeForever(cached::set);
        assertEquals(1, await(cached).getCode());
        assertEquals("101010100", cached.get().getData().get(0).getNamecode());
    }
}
