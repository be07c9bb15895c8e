/*
 * Wraps RxCache so a caller can describe one request with a Builder: the provider interface class,
 * a source Observable of raw JSON text, and a strategy that calls the provider method. The Builder
 * asks the strategy for JSON on the io scheduler, parses it with
 * RetrofitManager.dispatchTransformer2 and delivers the result on the main thread, either as an
 * Observable or as LiveData wrapping it in ResponseData. Provider proxies are built once per
 * interface class and kept in a shared map. init must run first, because provider reads rxCache.
 */
package com.galbedex.base.cache;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.galbedex.lib.net.retrofit.ResponseData;
import com.galbedex.lib.net.retrofit.RetrofitManager;

import java.io.File;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.rx_cache2.RxCache;

/**
 * Runs a request through the app's RxCache providers.
 */
public class CacheProviderManager {
    /**
     * Null until init runs; calling provider before that throws a NullPointerException.
     */
    private static RxCache rxCache;
    /**
     * Keyed by provider interface class; init clears it so that proxies of an earlier RxCache are
     * not reused.
     */
    private static final Map<Class<?>, Object> PROVIDERS = new ConcurrentHashMap<>();

    public static void init(Context context) {
        rxCache = new RxCache.Builder().persistence(new File(context.getCacheDir(), "rxcache"));
        PROVIDERS.clear();
    }

    @SuppressWarnings("unchecked")
    static <T> T provider(Class<T> providers) {
        // Builds the RxCache proxy for an interface on its first request and returns the stored
        // proxy afterwards.
        Object proxy = PROVIDERS.get(providers);
        if (proxy == null) {
            proxy = rxCache.using(providers);
            PROVIDERS.put(providers, proxy);
        }
        return (T) proxy;
    }

    /**
     * Picks the provider method and key for one request; save reloads the source into the cache.
     */
    public interface ICacheObservable<T> {
        /**
         * source may be null, as data() accepts a null source.
         */
        Observable<String> cacheStrategy(T cache, @Nullable Observable<String> source, boolean save);
    }

    public static class Builder<T> {
        private final Class<T> providers;
        /**
         * The defaults use the cache and force nothing, so save stays false unless one of the
         * setters changes it.
         */
        private boolean useCache = true;
        private boolean forceSave;
        private Observable<String> source;
        private ICacheObservable<T> strategy;

        public Builder(Class<T> providers) {
            this.providers = providers;
        }

        /** false reloads from the source; true answers from the cache when it holds the key. */
        public Builder<T> useCache(boolean useCache) {
            this.useCache = useCache;
            return this;
        }

        /** true always reloads and stores what the source gives. */
        public Builder<T> forceSave(boolean forceSave) {
            this.forceSave = forceSave;
            return this;
        }

        public Builder<T> data(@Nullable Observable<String> source, ICacheObservable<T> strategy) {
            this.source = source;
            this.strategy = strategy;
            return this;
        }

        /**
         * Same as data; only the name differs at call sites.
         */
        public Builder<T> liveData(Observable<String> source, ICacheObservable<T> strategy) {
            return data(source, strategy);
        }

        private Observable<String> json() {
            // save is true when forceSave is set or the cache is turned off; for example
            // useCache(false) alone gives save = true, and the defaults give false.
            // subscribeOn(io) starts the strategy's work off the main thread.
            return strategy.cacheStrategy(provider(providers), source, forceSave || !useCache)
                    .subscribeOn(Schedulers.io());
        }

        /** Reads the answer off the main thread and delivers it on the main thread. */
        public <R> Observable<R> buildWithType(Class<R> type) {
            // map comes before observeOn, so parsing runs on the io thread and only delivery moves
            // to the main thread.
            return json().map(text -> RetrofitManager.<R>dispatchTransformer2(text, type))
                    .observeOn(AndroidSchedulers.mainThread());
        }

        /** Java callers give the result type by their Observer, so this form is raw. */
        @SuppressWarnings("rawtypes")
        public Observable buildWithType(Type type) {
            return json().map(text -> RetrofitManager.dispatchTransformer2(text, type))
                    .observeOn(AndroidSchedulers.mainThread());
        }

        /** Loads when first observed and posts the result, or the error, as ResponseData. */
        public <R> LiveData<ResponseData<R>> buildLiveData(Type type) {
            // The raw Observable is cast to R unchecked; the element type is decided at runtime by
            // type.
            @SuppressWarnings("unchecked")
            Observable<R> result = buildWithType(type);
            return new LiveData<ResponseData<R>>() {
                private Disposable disposable;

                @Override
                protected void onActive() {
                    // The disposable is set on first activation and never cleared, so the request
                    // runs once per LiveData and observers that return later do not reload it.
                    if (disposable != null) {
                        return;
                    }
                    disposable = result.subscribe(r -> {
                        ResponseData<R> data = new ResponseData<>();
                        // Code 1 marks success.
                        data.setCode(1);
                        data.setData(r);
                        postValue(data);
                    }, e -> {
                        ResponseData<R> data = new ResponseData<>();
                        data.setError(e);
                        // The error code is taken from SmErrorException's SmError, else from
                        // ReturnJsonCodeException's code, else 0; a plain IOException, for
                        // example, gives 0.
                        data.setCode(e instanceof com.galbedex.lib.net.error.SmErrorException
                                ? ((com.galbedex.lib.net.error.SmErrorException) e).getSmError().errorCode
                                : e instanceof com.galbedex.lib.db.exception.ReturnJsonCodeException
                                ? ((com.galbedex.lib.db.exception.ReturnJsonCodeException) e).getCode() : 0);
                        postValue(data);
                    });
                }
            };
        }
    }
}
