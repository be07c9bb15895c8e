/*
 * Caches one Retrofit per resolved base URL, each built on the shared client with the scalars
 * converter and the RxJava2 and LiveData call adapters. dispatchTransformer2 parses a JSON answer
 * by trying each response chain in turn. It is the single parse step behind both the LiveData
 * adapter and the Rx transformers. The Rx transformers also move work to an I/O thread, deliver on
 * the main thread, and can end the stream when a LifecycleOwner is destroyed.
 */
package com.galbedex.lib.net.retrofit;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.galbedex.base.model.net.SmHttpClient;
import com.galbedex.common.GsonSingleton;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.CompletableSubject;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the API interfaces and turns the server's JSON answers into results.
 * <p>
 * The system property {@link #SERVER} (e.g. "http://127.0.0.1:8080/") points every base URL at one
 * server: "https://host/path/" becomes "SERVER/host/path/".
 */
public class RetrofitManager {
    /**
     * The name of the system property that resolve reads, not an address itself.
     */
    public static final String SERVER = "calendar.server";
    public static final String BASE_URL = "http://api.calendar.example/";
    public static final String WNL_URL_TEMP = "https://wnl-api.example/";
    /**
     * Order matters: the loop stops at the first chain that returns true, so a later chain never
     * sees an answer an earlier one claimed.
     */
    private static final List<IResponseChain> CHAINS = Arrays.asList(
            new ReturnContentBeanJsonChain(), new ReturnMsgJsonChain(), new ReturnDataBeanJsonChain());
    /**
     * Keyed by the resolved URL, so setting SERVER later builds new Retrofits instead of reusing
     * ones aimed at the old host.
     */
    private static final Map<String, Retrofit> RETROFITS = new ConcurrentHashMap<>();

    public static <T> T createApi(Class<T> api) {
        return createApi(BASE_URL, api);
    }

    public static <T> T createApi(String baseUrl, Class<T> api) {
        String url = resolve(baseUrl);
        Retrofit retrofit = RETROFITS.get(url);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(SmHttpClient.getClient())
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addCallAdapterFactory(LiveDataCallAdapterFactory.create())
                    .build();
            RETROFITS.put(url, retrofit);
        }
        return retrofit.create(api);
    }

    /** The address a request to url really goes to. */
    public static String resolve(String url) {
        String server = System.getProperty(SERVER);
        if (server == null || server.isEmpty()) {
            return url;
        }
        int start = url.indexOf("://");
        return (server.endsWith("/") ? server : server + "/") + (start < 0 ? url : url.substring(start + 3));
    }

    /**
     * Reads a server answer through the chains: the data when its code is 1, else the error thrown.
     */
    public static <T> T dispatchTransformer2(String response, Type type) {
        Map<String, Object> map;
        try {
            // Text that is not JSON leaves map null; the chains still get the raw string and
            // decide for themselves.
            map = GsonSingleton.getInstance().fromJson(response, Map.class);
        } catch (JsonSyntaxException e) {
            map = null;
        }
        ResponseData<T> data = new ResponseData<>();
        for (IResponseChain chain : CHAINS) {
            if (chain.onHandle(response, map, data, type)) {
                break;
            }
        }
        // If no chain claims the answer, code stays 0 and error stays null, which ends in
        // ERROR_NO_DATA (404). A checked error also ends there.
        if (data.getCode() == 1) {
            return data.getData();
        }
        if (data.getError() instanceof RuntimeException) {
            throw (RuntimeException) data.getError();
        }
        throw new com.galbedex.lib.net.error.SmErrorException(com.galbedex.lib.net.error.SmError.ERROR_NO_DATA);
    }

    public static <T> T dispatchTransformer2(Response<String> response, Type type) {
        // A non-2xx status or a missing body is reported as ERROR_SERVER (502) before any parsing.
        if (!response.isSuccessful() || response.body() == null) {
            throw new com.galbedex.lib.net.error.SmErrorException(com.galbedex.lib.net.error.SmError.ERROR_SERVER);
        }
        return dispatchTransformer2(response.body(), type);
    }

    /** dispatchTransformer2 of a Retrofit response read as the class type. */
    public static <T> T dispatchTransformer2(Response<String> response, Class<T> type) {
        return dispatchTransformer2(response, (Type) type);
    }

    /** Runs the work off the main thread and delivers on the main thread. */
    public static <T> ObservableTransformer<T, T> rxTransformer() {
        return rxTransformer((Object) null);
    }

    /**
     * Runs the work off the main thread and delivers on the main thread; a LifecycleOwner as
     * bindLife stops the delivery when it is destroyed.
     */
    public static <T> ObservableTransformer<T, T> rxTransformer(final Object bindLife) {
        return upstream -> {
            // subscribeOn moves the upstream work onto an I/O thread, and observeOn delivers
            // events downstream on the main thread.
            Observable<T> result = upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            if (bindLife instanceof LifecycleOwner) {
                // The subject completes on ON_DESTROY; takeUntil then completes the stream, so no
                // event reaches a destroyed screen.
                CompletableSubject destroyed = CompletableSubject.create();
                Lifecycle lifecycle = ((LifecycleOwner) bindLife).getLifecycle();
                androidx.lifecycle.LifecycleEventObserver observer = (source, event) -> {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        destroyed.onComplete();
                    }
                };
                // LifecycleRegistry expects calls on the main thread, and the transformer may run
                // on any thread, so registration is posted there.
                AndroidSchedulers.mainThread().scheduleDirect(() -> lifecycle.addObserver(observer));
                // doFinally removes the observer on completion, error or disposal, so the
                // lifecycle no longer holds it.
                result = result.takeUntil(destroyed.toObservable())
                        .doFinally(() -> AndroidSchedulers.mainThread().scheduleDirect(
                                () -> lifecycle.removeObserver(observer)));
            }
            return result;
        };
    }

    public static <T> ObservableTransformer<String, T> rxTransformer(final Object bindLife, final Class<T> type) {
        return rxTransformer(bindLife, (Type) type);
    }

    /** rxTransformer(bindLife) that first reads the server's answer as type. */
    public static <T> ObservableTransformer<String, T> rxTransformer(final Object bindLife, final Type type) {
        // Parsing comes before the thread switch, so parse failures arrive as onError on the main
        // thread and only T reaches the subscriber.
        return upstream -> upstream.map(json -> RetrofitManager.<T>dispatchTransformer2(json, type))
                .compose(RetrofitManager.<T>rxTransformer(bindLife));
    }
}
