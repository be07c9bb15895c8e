/*
 * Sends SMS verification-code requests over HTTP through Retrofit and RxJava. sendCode builds
 * query parameters, obtains a cached SmsService for baseUrl via getService, and composes
 * responseTransformer, which runs the call on the IO scheduler, unwraps the ReturnSMSJson envelope
 * through parseResponse and delivers the result on the Android main thread to an SmsCallback.
 * Retrofit instances are cached per base URL behind soft references, so they are rebuilt when
 * memory pressure clears them.
 */
package com.galbedex.module.sms;

import androidx.collection.ArrayMap;

import com.galbedex.common.GsonSingleton;
import com.galbedex.lib.common.util.SmLogger;
import com.galbedex.lib.net.base.OkHttpUtil;
import com.galbedex.lib.net.retrofit.RetrofitManager;
import com.galbedex.module.sms.entity.ReturnSMSCodeException;
import com.galbedex.module.sms.entity.ReturnSMSJson;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.SoftReference;
import java.lang.reflect.Type;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public class SmsClient {

    /**
     * Public and mutable; sendCode reads it on every call.
     */
    public static String baseUrl = "http://sms.example:8428/api/";

    /**
     * Keyed by base URL; a value whose referent was collected counts as absent and is rebuilt.
     */
    private static Map<String, SoftReference<Retrofit>> retrofitCache = new ArrayMap<>();

    private static boolean isCleared(SoftReference<Retrofit> reference) {
        return reference == null || reference.get() == null;
    }

    public static <T> T getService(String baseUrl, Class<T> classz) {
        SoftReference<Retrofit> reference = retrofitCache.get(baseUrl);
        if (isCleared(reference)) {
            // Locks on RetrofitManager's class object, shared with any other code synchronizing on
            // that class.
            synchronized (RetrofitManager.class) {
                if (isCleared(reference)) {
                    reference = buildRetrofit(baseUrl);
                    retrofitCache.put(baseUrl, reference);
                }
            }
        }
        // A new service proxy is created from the cached Retrofit on each call.
        return reference.get().create(classz);
    }

    /**
     * onResult receives the parsed code together with the phone and area code passed to sendCode.
     */
    interface SmsCallback {
        void onResult(String phone, Integer code, String areaCode);

        void onError(Throwable e);
    }

    public interface SmsService {

        @GET("user/auto/smscode")
        Observable<ReturnSMSJson> sendSmsCode(@QueryMap Map<String, String> queries);
    }

    private static <T> T parseResponse(ReturnSMSJson json, Type dataClass) throws ReturnSMSCodeException {
        SmLogger.i("--------------------------------------------------------------------------------");
        SmLogger.i(GsonSingleton.getInstance().toJson(json));
        SmLogger.i("--------------------------------------------------------------------------------");
        // Any envelope code other than 1 becomes a ReturnSMSCodeException carrying that code and
        // message.
        if (json.getCode() != 1) {
            ReturnSMSJson<T> ex = new ReturnSMSJson<>();
            ex.setCode(json.getCode());
            ex.setMsg(json.getMsg());
            throw new ReturnSMSCodeException(ex);
        }
        // The content is re-serialized to JSON so it can be parsed again into the requested type;
        // for example numeric content 123456 becomes "123456" and then Integer 123456.
        String jsonContent = GsonSingleton.getInstance().toJson(json.getContent());
        SmLogger.i("--------------------------------------------------------------------------------");
        SmLogger.i(GsonSingleton.getInstance().toJson(jsonContent));
        SmLogger.i("--------------------------------------------------------------------------------");
        // For String the JSON text is returned unparsed, so string content keeps its JSON quotes.
        if (String.class.toString().equals(dataClass.toString())) {
            return (T) jsonContent;
        }
        T result = GsonSingleton.getInstance().fromJson(
                jsonContent,
                dataClass);
        // Gson returns null for JSON null, so absent content is reported as a server error.
        if (result == null) {
            throw new ReturnSMSCodeException("Error from Server");
        }
        return result;
    }

    public static final void sendCode(final String phone, String pname,String areaCode, final SmsCallback callback) {
        Map<String,String> params = new ArrayMap<>();
        // Area code "86" sends the bare number; any other code is prefixed without a separator,
        // e.g. "1" and "5550100" give "15550100".
        if("86".equals(areaCode)){
            params.put("phone",phone);
        }else {
            params.put("phone",areaCode+phone);
        }
        params.put("pname",pname);
        // The subscription's Disposable is not kept, so this request cannot be cancelled from
        // here; results and errors reach the callback on the main thread.
        getService(baseUrl, SmsService.class).sendSmsCode(params).compose(SmsClient.<Integer>responseTransformer(Integer.class)).subscribe(new Observer<Integer>() {

            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onNext(Integer code) {
                if (null != callback) {
                    callback.onResult(phone, code,areaCode);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (null != callback) {
                    callback.onError(throwable);
                }
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Gson is registered before scalars, so Gson handles response bodies first.
     */
    private static SoftReference<Retrofit> buildRetrofit(String baseUrl) {
        Retrofit mRetrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(OkHttpUtil.getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return new SoftReference<>(mRetrofit);
    }


    /**
     * The first subscribeOn decides the thread, so the network call runs on the IO scheduler and
     * parsing runs there too; observeOn moves delivery to the main thread.
     */
    private static <D> ObservableTransformer<ReturnSMSJson,D> responseTransformer(final Type type) {
        return new ObservableTransformer<ReturnSMSJson,D>() {
            @Override
            public ObservableSource<D> apply(Observable<ReturnSMSJson> chatBaseDataModelObservable) {
                return chatBaseDataModelObservable
                        .subscribeOn(Schedulers.io())
                        .flatMap(new Function<ReturnSMSJson, ObservableSource<D>>() {
                            @Override
                            public ObservableSource<D> apply(ReturnSMSJson in) throws Exception {
                                // Parse failures become error emissions, so they reach onError
                                // instead of breaking the stream.
                                try {
                                    return Observable.just(SmsClient.<D>parseResponse(in, type));
                                } catch (Exception e) {
                                    return Observable.error(e);
                                }
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

}
