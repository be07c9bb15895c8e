// Stand-in for the Baidu mobads content (CPU) feed SDK, com.baidu.mobads.sdk.api, which no registry serves.
// loadAd asks the feed server (a placeholder host that the setting calendar.server points at the stand-in
// server, data in stubs/server-data/cpu.baidu.example) for that page of that channel; the items go to
// onAdLoaded on the main thread, a failed request or a non-zero code to onAdError. A tap on an item opens
// its landing page (the item's url) in the browser.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class NativeCPUManager {
    private static final String FEED_URL = "https://cpu.baidu.example/cpu/feed";
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final Context context;
    private final String appsid;
    private final CPUAdListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());

    /**
     * This stub only ever calls onAdLoaded and onAdError; the other callbacks never fire.
     */
    public interface CPUAdListener {
        void onAdLoaded(List<IBasicCPUData> list);

        void onAdError(String msg, int code);

        void onDisLikeAdClick(int position, String reason);

        void onExitLp();

        void onLpCustomEventCallBack(HashMap<String, Object> data);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();
    }

    public NativeCPUManager(Context context, String appsid, CPUAdListener listener) {
        this.context = context.getApplicationContext();
        this.appsid = appsid;
        this.listener = listener;
    }

    public void loadAd(int pageIndex, int channelId, boolean showAd) {
        HttpUrl url = HttpUrl.get(resolve(FEED_URL)).newBuilder()
                .addQueryParameter("appsid", String.valueOf(appsid))
                .addQueryParameter("channel", String.valueOf(channelId))
                .addQueryParameter("page", String.valueOf(pageIndex))
                .addQueryParameter("showAd", String.valueOf(showAd))
                .build();
        CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> listener.onAdError(e.getMessage(), -1));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body() == null ? "" : response.body().string();
                int httpCode = response.code();
                response.close();
                Page page = null;
                try {
                    // A non-200 status or a body Gson cannot parse leaves page null, so the error
                    // carries the HTTP code, for example 200 for malformed JSON.
                    page = httpCode == 200 ? new Gson().fromJson(body, Page.class) : null;
                } catch (RuntimeException ignored) {
                }
                Page answer = page;
                main.post(() -> {
                    if (answer == null || answer.code != 0) {
                        listener.onAdError(answer == null ? "http " + httpCode : answer.msg, answer == null ? httpCode : answer.code);
                        return;
                    }
                    List<IBasicCPUData> list = new ArrayList<>();
                    if (answer.items != null) {
                        for (Item item : answer.items) {
                            item.context = context;
                            list.add(item);
                        }
                    }
                    listener.onAdLoaded(list);
                });
            }
        });
    }

    private static String resolve(String url) {
        String server = System.getProperty("calendar.server");
        if (server == null || server.isEmpty()) {
            return url;
        }
        return (server.endsWith("/") ? server : server + "/") + url.substring(url.indexOf("://") + 3);
    }

    static class Page {
        int code;
        String msg;
        List<Item> items;
    }

    static class Item implements IBasicCPUData {
        transient Context context;
        String type;
        String title;
        String author;
        String updateTime;
        String brandName;
        String thumbUrl;
        String url;
        List<String> imageUrls;
        List<String> smallImageUrls;
        int playCounts;

        @Override public String getType() { return type; }
        @Override public String getTitle() { return title; }
        @Override public String getAuthor() { return author; }
        @Override public String getUpdateTime() { return updateTime; }
        @Override public String getBrandName() { return brandName; }
        @Override public String getThumbUrl() { return thumbUrl; }
        @Override public List<String> getImageUrls() { return imageUrls; }
        @Override public List<String> getSmallImageUrls() { return smallImageUrls; }
        @Override public int getPlayCounts() { return playCounts; }

        @Override
        public void onImpression(View view) {
            // The stand-in reports impressions nowhere.
        }

        @Override
        public void handleClick(View view) {
            if (url == null) return;
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Starting an activity from the application context needs FLAG_ACTIVITY_NEW_TASK.
            context.startActivity(intent);
        }
    }
}
