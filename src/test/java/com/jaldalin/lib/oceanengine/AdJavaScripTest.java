/*
 * Checks AdJavaScrip, which a web page calls to unlock content by watching a video ad. The first
 * call shows a video dialog, and once it is closed the object calls the page's callback, blanks
 * the page and loads the JSON's resultUrl. A second call within a day skips the video. An
 * ISmWebView that records scripts and addresses in a list shows their order. The test also checks
 * that WebViewDelegate gives each attached WebView its own object, which loads only into that
 * WebView.
 */
package com.jaldalin.lib.oceanengine;

import static com.galbedex.base.UserDataManagerTest.await;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.fz.ad.utils.AppUtils;
import com.galbedex.base.SmApplication;
import com.galbedex.base.views.wb.ISmWebView;
import com.galbedex.base.views.wb.WebViewDelegate;
import com.galbedex.lib.common.util.ActivityManagerUtil;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AdJavaScripTest {
    /**
     * The JSON the page passes; the tests expect its resultUrl to be loaded once unlocked.
     */
    private static final String PAGE =
            "{\"name\":\"八字测算\",\"zid\":\"7\",\"resultUrl\":\"https://h5.calendar.example/bz\",\"dialog\":\"0\"}";

    @Test
    public void aWatchedVideoUnlocksThePageForADay() throws Exception {
        StandInServer.start();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SmApplication.init(activity.getApplication());
        AppUtils.init(activity);
        ActivityManagerUtil.getScreenManager().pushActivity(activity, false);
        List<String> page = new ArrayList<>();
        AdJavaScrip js = new AdJavaScrip();
        js.setWebViewWarp(new ISmWebView() {
            @Override
            public void evaluateJavascript(String script) {
                page.add(script);
            }

            @Override
            public void loadUrl(String url) {
                page.add(url);
            }
        });

        js.showAdVideo(PAGE, "onUnlock");
        // Polls until the latest dialog is showing and hands that dialog back.
        Dialog video = await(() -> {
            Dialog latest = ShadowDialog.getLatestDialog();
            return latest != null && latest.isShowing() ? latest : null;
        });
        // Six seconds of clock let the video run before close is tapped. The idle after the click
        // delivers the callback, the blank page and the result address, in that order.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        video.getWindow().getDecorView().findViewWithTag("close").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("javascript:onUnlock()", "about:blank", "https://h5.calendar.example/bz"), page);

        // within a day the page is given at once
        page.clear();
        js.showAdVideo(PAGE, "onUnlock");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("javascript:onUnlock()", "https://h5.calendar.example/bz"), page);

        // each web page gets its own object, which answers to that page
        WebViewDelegate.addWebViewJavaScriptObject("android_ad", js);
        // Two WebViews show that the object found on the first acts only on it, since the second
        // has loaded nothing.
        WebView first = new WebView(activity), second = new WebView(activity);
        WebViewDelegate.attach(first);
        WebViewDelegate.attach(second);
        ((AdJavaScrip) shadowOf(first).getJavascriptInterface("android_ad")).showAdVideo(PAGE, "onUnlock");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://h5.calendar.example/bz", shadowOf(first).getLastLoadedUrl());
        assertNull(shadowOf(second).getLastLoadedUrl());
    }
}
