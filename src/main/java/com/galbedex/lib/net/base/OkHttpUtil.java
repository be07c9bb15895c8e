package com.galbedex.lib.net.base;

import com.galbedex.base.model.net.SmHttpClient;
import com.galbedex.lib.net.retrofit.RetrofitManager;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The HTTP client of the clients that build their own Retrofit (the SMS service): the app's client,
 * whose requests to a placeholder host ("*.example") go where RetrofitManager.resolve points them.
 */
public class OkHttpUtil {
    private static OkHttpClient client;

    public static synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            client = SmHttpClient.getClient().newBuilder()
                    .addInterceptor(chain -> {
                        Request request = chain.request();
                        if (request.url().host().endsWith(".example")) {
                            HttpUrl url = HttpUrl.get(RetrofitManager.resolve(request.url().toString()));
                            request = request.newBuilder().url(url).build();
                        }
                        return chain.proceed(request);
                    })
                    .build();
        }
        return client;
    }
}
