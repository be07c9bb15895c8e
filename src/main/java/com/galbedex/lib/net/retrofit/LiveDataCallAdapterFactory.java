package com.galbedex.lib.net.retrofit;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.galbedex.lib.db.exception.ReturnJsonCodeException;
import com.galbedex.lib.net.error.SmError;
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
 * Lets an API method return {@code LiveData<ResponseData<T>>}: the request goes out when the
 * LiveData is first observed, the server's answer is read through the response chains
 * ({@link RetrofitManager#dispatchTransformer2(String, Type)}) and posted as code 1 with the data,
 * or as the error with its code.
 */
public final class LiveDataCallAdapterFactory extends CallAdapter.Factory {

    public static LiveDataCallAdapterFactory create() {
        return new LiveDataCallAdapterFactory();
    }

    @Override
    public CallAdapter<?, ?> get(@NonNull Type returnType, @NonNull Annotation[] annotations, @NonNull Retrofit retrofit) {
        if (getRawType(returnType) != LiveData.class || !(returnType instanceof ParameterizedType)) {
            return null;
        }
        Type inner = getParameterUpperBound(0, (ParameterizedType) returnType);
        if (getRawType(inner) != ResponseData.class || !(inner instanceof ParameterizedType)) {
            throw new IllegalArgumentException("LiveData must hold ResponseData<T>");
        }
        final Type dataType = getParameterUpperBound(0, (ParameterizedType) inner);
        return new CallAdapter<String, LiveData<ResponseData<Object>>>() {
            @Override
            public Type responseType() {
                return String.class;
            }

            @Override
            public LiveData<ResponseData<Object>> adapt(@NonNull Call<String> call) {
                return new CallLiveData(call, dataType);
            }
        };
    }

    private static final class CallLiveData extends LiveData<ResponseData<Object>> {
        private final Call<String> call;
        private final Type dataType;
        private final AtomicBoolean started = new AtomicBoolean();

        CallLiveData(Call<String> call, Type dataType) {
            this.call = call;
            this.dataType = dataType;
        }

        @Override
        protected void onActive() {
            if (!started.compareAndSet(false, true)) {
                return;
            }
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                    ResponseData<Object> data = new ResponseData<>();
                    try {
                        data.setData(RetrofitManager.dispatchTransformer2(response, dataType));
                        data.setCode(1);
                    } catch (RuntimeException e) {
                        fail(data, e);
                    }
                    postValue(data);
                }

                @Override
                public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                    ResponseData<Object> data = new ResponseData<>();
                    fail(data, new SmErrorException(SmError.ERROR_NETWORK));
                    postValue(data);
                }
            });
        }

        private static void fail(ResponseData<Object> data, RuntimeException e) {
            data.setError(e);
            data.setCode(e instanceof SmErrorException ? ((SmErrorException) e).getSmError().errorCode
                    : e instanceof ReturnJsonCodeException ? ((ReturnJsonCodeException) e).getCode() : 0);
        }
    }
}
