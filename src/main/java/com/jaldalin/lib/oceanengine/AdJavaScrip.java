/*
 * Bridges a web page's JavaScript to a rewarded-video ad gate with a 24-hour unlock. showAdVideo
 * parses the page's JSON and looks for an unlock record that matches the name and zid. A record
 * that is still fresh lets the page continue at once. Otherwise showTTVideo shows an optional
 * dialog, fetches ad config and plays the reward ad. A completed ad saves the unlock time, then
 * calls the page's JS function and loads its result URL. One opened database helper is passed
 * along this chain and released on the paths shown.
 */
package com.jaldalin.lib.oceanengine;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.collection.ArrayMap;

import com.fz.ad.http.AdExKt;
import com.fz.ad.http.AdParam;
import com.fz.ad.http.AdsSwitchResult;
import com.fz.ad.request.RewardVideoAdWrapper;
import com.google.gson.reflect.TypeToken;
import com.galbedex.base.SmApplication;
import com.galbedex.base.views.wb.IJavaScript;
import com.galbedex.base.views.wb.ISmWebView;
import com.galbedex.base.views.wb.OnWebViewJavascriptInterfaceCallback;
import com.galbedex.base.views.widget.dialog.WebVideoUnlockDialog;
import com.galbedex.common.GsonSingleton;
import com.galbedex.lib.common.util.ActivityManagerUtil;
import com.galbedex.lib.common.util.AppUtil;
import com.galbedex.lib.db.ISmDBCommon;
import com.galbedex.lib.db.entity.SmAdTip;
import com.galbedex.lib.db.entity.SmWebAdvertJson;
import com.galbedex.lib.db.session.SessionFactory;
import com.galbedex.lib.net.analyze.SmClickAgent;

import java.sql.SQLException;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

public class AdJavaScrip implements IJavaScript {
    private static final String TAG = "AdJavaScrip";
    /**
     * The web view is set through setWebViewWarp and can be null, so each use checks it first.
     */
    ISmWebView iSmWebView;
    /**
     * Posts to the main looper because WebView calls and dialogs need the UI thread, and
     * JavascriptInterface methods are not called on it.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    public void setCallback(OnWebViewJavascriptInterfaceCallback callback) {

    }

    @Override
    public void setWebViewWarp(ISmWebView iSmWebView) {
        this.iSmWebView = iSmWebView;
    }

    @JavascriptInterface
    public void showAdVideo(final String jsondata, final String jsFunction) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // The parsed object is shared by every later step, including the dialog, its
                // result URL and its dialog flag.
                SmWebAdvertJson smshadvetseJson = GsonSingleton.getInstance().fromJson(jsondata,
                        new TypeToken<SmWebAdvertJson>() {}.getType());
                String name = smshadvetseJson.getName();
                // TextUtils.isEmpty is true for null as well, so name and zid end up as "" rather
                // than null in the filter map, the new record and the event ids.
                if (TextUtils.isEmpty(name)) {
                    name = "";
                }
                String zid = smshadvetseJson.getZid();
                if (TextUtils.isEmpty(zid)) {
                    zid = "";
                }
                SmClickAgent.onEvent(SmApplication.getBaseContext(), "test_need_ad_" + name, name + "_测试_激励视频_弹窗");

                // A non-empty jsFunction such as "done" becomes "javascript:done()". An empty one
                // leaves funcName as "", which is still passed to evaluateJavascript.
                String funcName = "";
                if (!TextUtils.isEmpty(jsFunction)) {
                    funcName = "javascript:" + jsFunction + "()";
                }
                ISmDBCommon<SmAdTip> common = null;
                try {
                    // The helper opened here must be released on every branch; the branches that
                    // call showTTVideo hand that duty over to it.
                    common = (ISmDBCommon<SmAdTip>) SessionFactory.INSTANCE.getRoomSession(SmApplication.getBaseContext(),
                            SmAdTip.class);
                    // 查表 name
                    Map<String, Object> filterMap = new ArrayMap<>();
                    filterMap.put("name", name);
                    filterMap.put("mid", zid);
                    List<SmAdTip> adTips = common.select(filterMap);
                    // With no matching row, a new unsaved record is built. Its null id later makes
                    // onPass insert it rather than update it.
                    if (adTips.isEmpty()) {
                        // 弹广告 广告播放后插表
                        SmAdTip smAdTip = new SmAdTip();
                        smAdTip.setName(name);
                        smAdTip.setMid(zid);
                        smAdTip.setTitle(name);
                        showTTVideo(smshadvetseJson, funcName, common, smAdTip);
                    } else {
                        // Only the first matching row is used, even if the filter returns more
                        // than one.
                        SmAdTip smAdTip = adTips.get(0);
                        long creattime = smAdTip.getCreattime();
                        // The window is 86,400,000 ms, which fits in an int. A record created 10
                        // hours ago (36,000,000 ms) skips the ad. One created 25 hours ago plays
                        // it again, and the same row is updated.
                        if (System.currentTimeMillis() - creattime < 24 * 60 * 60 * 1000) {
                            // 直接返回url
                            if (iSmWebView != null) {
                                iSmWebView.evaluateJavascript(funcName);
                            }
                            if (!TextUtils.isEmpty(smshadvetseJson.getResultUrl())) {
                                if (iSmWebView != null) {
                                    iSmWebView.loadUrl(smshadvetseJson.getResultUrl());
                                }
                            }
                            common.releaseHelper();
                        } else {
                            // 弹广告 广告播放后刷新表中时间
                            showTTVideo(smshadvetseJson, funcName, common, smAdTip);
                        }
                    }
                } catch (SQLException e) {
                    e.printStackTrace();
                    if (iSmWebView != null) {
                        iSmWebView.evaluateJavascript(funcName);
                    }
                    if (!TextUtils.isEmpty(smshadvetseJson.getResultUrl())) {
                        if (iSmWebView != null) {
                            iSmWebView.loadUrl(smshadvetseJson.getResultUrl());
                        }
                    }
                    if (common != null) {
                        common.releaseHelper();
                    }
                }
            }
        });
    }

    /**
     * Needs an open helper, which this method or its callbacks release. If no activity is running,
     * the ad is skipped and the page continues as unlocked.
     */
    private void showTTVideo(SmWebAdvertJson smshadvetseJson, String funcName, ISmDBCommon<SmAdTip> common,
            SmAdTip smAdTip) {
        Activity activity = ActivityManagerUtil.getScreenManager().currentActivity();
        if (AppUtil.isActivityNotRun(activity)) {
            // 返回url
            if (iSmWebView != null) {
                iSmWebView.evaluateJavascript(funcName);
            }
            if (!TextUtils.isEmpty(smshadvetseJson.getResultUrl())) {
                if (iSmWebView != null) {
                    iSmWebView.loadUrl(smshadvetseJson.getResultUrl());
                }
            }
            common.releaseHelper();
            return;
        }

        String name = smshadvetseJson.getName();
        WebVideoUnlockDialog.OnSubmitListener listener = new WebVideoUnlockDialog.OnSubmitListener() {
            @Override
            public void onSubmit() {
                // Ad settings are fetched for a fixed config key, and the reward ad is shown only
                // when a result comes back.
                AdExKt.toAdConfig("time_welfare_jlsp_code", "", it ->
                        showRewardAd(activity, smAdTip, common, name, funcName, smshadvetseJson, it));
            }

            // Returns null to satisfy the Kotlin callback's Unit return type. A null switch result
            // only releases the helper.
            private Unit showRewardAd(Activity activity, SmAdTip smAdTip, ISmDBCommon<SmAdTip> common, String name, String funcName, SmWebAdvertJson smshadvetseJson, AdsSwitchResult it) {
                if (it != null) {
                    AdParam adParam = AdExKt.toAdParam(it);
                    new RewardVideoAdWrapper(adParam).loadAndShowAd(activity, new RewardVideoAdWrapper.OnRewardVideoListener() {
                        @Override
                        public void onPass() {
                            try {
                                // The timestamp is refreshed before saving, so the 24-hour window
                                // restarts from the moment the ad was passed.
                                smAdTip.setCreattime(System.currentTimeMillis());
                                if (smAdTip.getId() == null) {
                                    common.insert(smAdTip);
                                } else {
                                    common.update(smAdTip);
                                }
                            } catch (SQLException e) {
                                e.printStackTrace();
                            }
                            common.releaseHelper();
                            SmClickAgent.onEvent(SmApplication.getBaseContext(), "test_ad_finish_" + name,
                                    name + "_测试_激励视频_播完");
                            // 返回url
                            if (iSmWebView != null) {
                                iSmWebView.evaluateJavascript(funcName);
                            }
                            if (!TextUtils.isEmpty(smshadvetseJson.getResultUrl())) {
                                if (iSmWebView != null) {
                                    // Unlike the other continue paths, this one blanks the page
                                    // before loading the result URL.
                                    iSmWebView.loadUrl("about:blank");
                                    iSmWebView.loadUrl(smshadvetseJson.getResultUrl());
                                }
                            }
                        }
                    });
                } else {
                    common.releaseHelper();
                }
                return null;
            }
        };

        // A dialog value of exactly "0" plays the ad straight away. Any other value, null
        // included, shows the unlock dialog first.
        if ("0".equals(smshadvetseJson.getDialog())) {// 不弹框时直接播放
            listener.onSubmit();
            return;
        }
        WebVideoUnlockDialog webVideoUnlockDialog = new WebVideoUnlockDialog(activity);
        webVideoUnlockDialog.setOnSubmitListener(listener);
        webVideoUnlockDialog.setWebAdvert(smshadvetseJson);
        webVideoUnlockDialog.show();
    }
}
