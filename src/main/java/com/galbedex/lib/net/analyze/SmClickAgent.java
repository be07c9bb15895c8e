/*
 * Sends a click event to Umeng and, after init has set a server URL, posts the same event as a
 * form to url plus "click/event" without waiting for it. The form carries the event id, label and
 * channel, a null label or channel sent as empty text, then every common parameter from the
 * listener. Failures are dropped and each response is closed unread.
 */
package com.galbedex.lib.net.analyze;

import android.content.Context;

import com.galbedex.base.model.net.SmHttpClient;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Click statistics: each event goes to Umeng and, once init has named it, to the app's own
 * statistics server with the common parameters.
 */
public class SmClickAgent {
    private static String url;
    private static String channel;
    private static OnCommonParamsListener commonParamsListener;

    public interface OnCommonParamsListener {
        Map<String, String> getCommonParams();
    }

    public static void init(String serverUrl, String appChannel, OnCommonParamsListener listener) {
        url = serverUrl;
        channel = appChannel;
        commonParamsListener = listener;
    }

    public static void onEvent(Context context, String id, String label) {
        MobclickAgent.onEvent(context, id, label);
        // Until init supplies a URL, only Umeng receives the event.
        if (url == null) {
            return;
        }
        FormBody.Builder body = new FormBody.Builder().add("eventid", id).add("label", label == null ? "" : label)
                .add("channel", channel == null ? "" : channel);
        if (commonParamsListener != null) {
            // Common parameters come after the fixed fields; FormBody keeps repeated names, so a
            // key such as channel would be sent twice.
            for (Map.Entry<String, String> e : commonParamsListener.getCommonParams().entrySet()) {
                body.add(e.getKey(), e.getValue());
            }
        }
        Request request = new Request.Builder()
                .url(com.galbedex.lib.net.retrofit.RetrofitManager.resolve(url + "click/event")).post(body.build()).build();
        SmHttpClient.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) {
                response.close();
            }
        });
    }
}
