// Stand-in for the short-video content SDK (com.draralio.sdk): its request client. A GET with the
// parameters as query; the JSON answer is read as the callback's type and delivered on the main
// thread; an answer whose code is not 200, or a failed call, goes to onError.
package com.draralio.sdk.common.net;

import android.os.Handler;
import android.os.Looper;

import com.draralio.sdk.data.net.YLCallBack;
import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class YLCommonRequest {
    public static final YLCommonRequest request = new YLCommonRequest();
    private final OkHttpClient client = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();

    public <T> void requestGet(String url, Map<String, String> params, final YLCallBack<T> callBack) {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            builder.addQueryParameter(e.getKey(), e.getValue());
        }
        final Type type = answerType(callBack);
        client.newCall(new Request.Builder().url(builder.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callBack.onError(-1, "网络异常", e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body() == null ? "" : response.body().string();
                int httpCode = response.code();
                response.close();
                main.post(() -> deliver(httpCode, body, type, callBack));
            }
        });
    }

    @SuppressWarnings("unchecked")
    private <T> void deliver(int httpCode, String body, Type type, YLCallBack<T> callBack) {
        if (httpCode != 200) {
            callBack.onError(httpCode, "服务异常", body);
            return;
        }
        T result;
        try {
            result = (T) gson.fromJson(body, type);
        } catch (RuntimeException e) {
            callBack.onError(-2, "数据异常", e.getMessage());
            return;
        }
        if (result instanceof BaseEntity && !((BaseEntity) result).isOk()) {
            BaseEntity head = (BaseEntity) result;
            callBack.onError(head.getCode(), head.getMsg(), head.getMsg());
            return;
        }
        callBack.onSuccess(result);
    }

    private static Type answerType(YLCallBack<?> callBack) {
        for (Type t : callBack.getClass().getGenericInterfaces()) {
            if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == YLCallBack.class) {
                return ((ParameterizedType) t).getActualTypeArguments()[0];
            }
        }
        return Object.class;
    }
}
