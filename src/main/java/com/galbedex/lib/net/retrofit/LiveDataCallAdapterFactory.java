/*
 * Retrofit call-adapter factory for API methods that return LiveData of ResponseData<T>. It asks
 * Retrofit for the raw body as a String and parses it when the answer arrives. Each LiveData runs
 * its call at most once and posts one ResponseData, for either success or failure.
 */
package com.galbedex.lib.net.retrofit;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.galbedex.lib.db.exception.ReturnJsonCodeException;
import com.galbedex.lib.net.error.SmErrorException;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Lets an API method return {@code LiveData<ResponseData<T>>}: the request is sent when the
 * LiveData is first observed, and the server's answer is read through the response chains into
 * T (code 1 with data), or into the error and its code.
 */
public final class LiveDataCallAdapterFactory extends CallAdapter.Factory {

    public static LiveDataCallAdapterFactory create() {
        return new LiveDataCallAdapterFactory();
    }

    @Override
    public CallAdapter<?, ?> get(@NonNull Type returnType, @NonNull Annotation[] annotations, @NonNull Retrofit retrofit) {
        // Returning null hands other return types, such as RxJava Observables, on to the next
        // registered factory.
        if (getRawType(returnType) != LiveData.class || !(returnType instanceof ParameterizedType)) {
            return null;
        }
        Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
        if (getRawType(responseType) != ResponseData.class || !(responseType instanceof ParameterizedType)) {
            // Throws instead of returning null, so a LiveData of the wrong type fails loudly
            // rather than falling through to other factories.
            throw new IllegalArgumentException("LiveData must hold ResponseData<T>: " + returnType);
        }
        Type dataType = getParameterUpperBound(0, (ParameterizedType) responseType);
        return new Adapter<>(dataType);
    }

    private static final class Adapter<T> implements CallAdapter<String, LiveData<ResponseData<T>>> {
        private final Type dataType;

        Adapter(Type dataType) {
            this.dataType = dataType;
        }

        @NonNull
        @Override
        public Type responseType() {
            // The raw String body is read by the scalars converter that RetrofitManager registers,
            // so the response chains can parse it themselves.
            return String.class;
        }

        @NonNull
        @Override
        public LiveData<ResponseData<T>> adapt(@NonNull final Call<String> call) {
            return new LiveData<ResponseData<T>>() {
                private final AtomicBoolean started = new AtomicBoolean();

                @Override
                protected void onActive() {
                    // onActive runs each time the observer count goes from zero to one. A Retrofit
                    // Call can be enqueued only once, so later activations are ignored.
                    if (!started.compareAndSet(false, true)) {
                        return;
                    }
                    call.enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(@NonNull Call<String> c, @NonNull Response<String> response) {
                            ResponseData<T> data = new ResponseData<>();
                            try {
                                // Non-2xx or bodiless responses, and errors the server reports,
                                // throw here. Code 1 is set only after parsing succeeds.
                                data.setData(RetrofitManager.<T>dispatchTransformer2(response, dataType));
                                data.setCode(1);
                            } catch (RuntimeException e) {
                                fail(data, e);
                            }
                            postValue(data);
                        }

                        @Override
                        public void onFailure(@NonNull Call<String> c, @NonNull Throwable t) {
                            ResponseData<T> data = new ResponseData<>();
                            fail(data, t);
                            postValue(data);
                        }
                    });
                }
            };
        }

        private static void fail(ResponseData<?> data, Throwable e) {
            data.setError(e);
            // An SmErrorException gives its own code (an HTTP error status yields ERROR_SERVER,
            // 502). A ReturnJsonCodeException gives the server's code, and anything else, such as
            // an IOException, gives 0.
            data.setCode(e instanceof SmErrorException ? ((SmErrorException) e).getSmError().errorCode
                    : e instanceof ReturnJsonCodeException ? ((ReturnJsonCodeException) e).getCode() : 0);
        }
    }
}
