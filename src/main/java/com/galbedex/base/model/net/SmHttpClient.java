/*
 * Keeps one OkHttpClient (15-second connect, 20-second read timeout) and builds the shared request
 * parameters, either as a map or as a form builder filled from that map. executePost sends through
 * the same client.
 */
package com.galbedex.base.model.net;

import com.galbedex.lib.net.retrofit.RetrofitManager;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The app's one HTTP client and the parameters every request carries.
 */
public class SmHttpClient {
    private static final String CHANNEL = "official";
    private static final String APP_KEY = "calfun";
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build();

    public static OkHttpClient getClient() {
        return CLIENT;
    }

    public static String getChannel() {
        return CHANNEL;
    }

    /** The shared parameters: app key, channel, platform and the time of the request. */
    public static Map<String, String> getInitParamsMap() {
        // A fresh map per call, so a caller can add its own keys, as PostModelImpl does, without
        // affecting other requests.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("appkey", APP_KEY);
        params.put("channel", CHANNEL);
        params.put("platform", "android");
        // Whole seconds, read when the map is built: 12345 ms would give 12.
        params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        return params;
    }

    public static FormBody.Builder getInitParamsRequestBuilder() {
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, String> e : getInitParamsMap().entrySet()) {
            builder.add(e.getKey(), e.getValue());
        }
        return builder;
    }

    public static Response executePost(String url, RequestBody body) throws IOException {
        Request request = new Request.Builder().url(RetrofitManager.resolve(url)).post(body).build();
        // execute() blocks until the response arrives and throws IOException on network failure;
        // the returned Response is the caller's to close.
        return CLIENT.newCall(request).execute();
    }
}
