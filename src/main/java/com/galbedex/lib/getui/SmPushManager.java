/*
 * Chooses one push client for the device, keeps it and the push configuration in static fields,
 * and forwards events to an IPushHandler. startService stores the configuration and picks the
 * client. On the non-Getui path it also registers a token callback and calls register, so each
 * token goes through bindToken to the handler. Alias, tag and URL helpers then act on that stored
 * client. setPushHandler must be called before any token arrives or clickAgent runs, because those
 * two call the handler without a null check.
 */
package com.galbedex.lib.getui;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.heytap.msp.push.HeytapPushManager;
import com.galbedex.lib.getui.platfom.GetuiPushClient;
import com.galbedex.lib.getui.platfom.IPushClient;
import com.galbedex.lib.getui.platfom.MEUIPushClient;
import com.galbedex.lib.getui.platfom.MiPushClient;
import com.galbedex.lib.getui.platfom.OPushClient;
import com.galbedex.lib.getui.platfom.VivoPushClient;
import com.galbedex.lib.getui.rom.Rom;
import com.vivo.push.PushClient;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Map;

public class SmPushManager {
    public static String TYPE_GETUI = "0";
    public static String TYPE_HUAWEI = "1";
    public static String TYPE_OPPO = "2";
    public static String TYPE_XIAOMI = "3";
    public static String TYPE_VIVO = "4";
    public static String TYPE_MEIZU = "5";
    public static String TYPE_APPLE = "6";

    private static Context mContext = null;
    private static String muid = "";
    private static String mNotificationChannelId;
    private static String mNotificationChannelName;
    private static int mSmallIcon = 0;


    public static boolean mDebug = false;

    private static IPushClient mPushClient = null;

    /**
     * The order of checks matters. EMUI is tested first, then HeytapPushManager.isSupportPush,
     * then MIUI, then vivo PushClient support, and the first match wins; everything else gets a
     * GetuiPushClient.
     */
    public static void startService(Context context, String uid, String notificationChannelId, String notificationChannelName, int smallIcon, boolean isGetui, boolean debug) {
        muid = uid;
        mNotificationChannelId = notificationChannelId;
        mNotificationChannelName = notificationChannelName;
        mSmallIcon = smallIcon;
        mDebug = debug;
        // The application context is kept so this static field does not hold on to the Activity
        // that was passed in.
        mContext = context.getApplicationContext();
        // On the Getui path only the client is created. No token callback is set and register is
        // not called here, unlike the other path.
        if (isGetui) {
            mPushClient = new GetuiPushClient();
        } else {
            // HeytapPushManager is initialized before any branch runs, because isSupportPush is
            // asked further down whenever the ROM is not EMUI.
            HeytapPushManager.init(context, mDebug);
            if (Rom.isEmui()) {
                mPushClient = new MEUIPushClient();
            } else {
                if (HeytapPushManager.isSupportPush()) {
                    OPushClient oPushClient = new OPushClient();
                    oPushClient.setAppKey(getAppMetaData(context, "OPPO_PUSH_APP_KEY"));
                    oPushClient.setAppSecret(getAppMetaData(context, "OPPO_PUSH_APP_SECRET"));
                    mPushClient = oPushClient;
                } else if (Rom.isMiui()) {
                    MiPushClient miPushClient = new MiPushClient();
                    miPushClient.setAppId(getAppMetaData(context, "XIAOMI_PUSH_APPID_KEY"));
                    miPushClient.setAppKey(getAppMetaData(context, "XIAOMI_PUSH_APPKEY_KEY"));
                    mPushClient = miPushClient;
                } else if (PushClient.getInstance(context).isSupport()) {
                    mPushClient = new VivoPushClient();
                } else if (Rom.isFlyme()) {
                    mPushClient = new GetuiPushClient();
                } else {
                    mPushClient = new GetuiPushClient();
                }
            }
            // New and existing tokens are handled the same way. Both are tagged with the chosen
            // client's getPlatform value and passed to bindToken.
            mPushClient.setTokenCallback(new IPushClient.OnTokenCallback() {
                @Override
                public void onNewToken(String s) {
                    bindToken(mContext, s, mPushClient.getPlatform());
                }

                @Override
                public void onToken(String s) {
                    bindToken(mContext, s, mPushClient.getPlatform());
                }
            });

            mPushClient.register(context);
        }
    }

    /**
     * Reuses the configuration stored by the full overload. Called before that overload has run,
     * it passes an empty uid, null channel id and name, and icon 0.
     */
    public static void startService(Context context, boolean isGetui) {
        startService(context, muid, mNotificationChannelId, mNotificationChannelName, mSmallIcon, isGetui, mDebug);
    }

    /**
     * Nothing happens unless a non-empty uid was stored and a client was chosen; delAccount
     * follows the same rule.
     */
    public static void addAccount(Context context) {
        if (!TextUtils.isEmpty(muid) && mPushClient != null) {
            mPushClient.bindAlias(context, muid);
        }
    }

    public static void delAccount(Context context) {
        if (!TextUtils.isEmpty(muid) && mPushClient != null) {
            mPushClient.unBindAlias(context, muid);
        }
    }

    private static IPushHandler pushHandler;

    public static void setPushHandler(IPushHandler onPushHandler) {
        pushHandler = onPushHandler;
    }

    public static void setTag(Context context, String[] strings) {
        if (mPushClient != null) mPushClient.setTag(context, strings);
    }

    public static void bindToken(Context context, String token, String type) {
        pushHandler.bindToken(context, token, type);
    }

    /**
     * Returns "" for a null context or empty key. It returns null if the package lookup throws or
     * the app has no metadata bundle. A string value has "value_" removed, so "value_123" becomes
     * "123", and any other value is converted with String.valueOf.
     */
    public static String getAppMetaData(Context context, String key) {
        if (context == null || TextUtils.isEmpty(key)) {
            return "";
        }
        String resultData = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null) {
                    if (applicationInfo.metaData != null) {
                        Object resultObj = applicationInfo.metaData.get(key);
                        if (resultObj instanceof String) {
                            resultData = (String) resultObj;
                            resultData = resultData.replace("value_", "");
                        } else {
                            resultData = String.valueOf(resultObj);
                        }
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return resultData;
    }

    public static IPushClient getPushClient() {
        return mPushClient;
    }

    public static Map<String, String> getParametersFromUrl(String url) {
        Map<String, String> paramsMap = new ArrayMap<>();
        if (url == null || "".equals(url.trim())) {
            return paramsMap;
        }
        int startIndex = url.indexOf("?");
        if (startIndex >= 0) {
            String paramsUrl = url.substring(startIndex + 1);
            String[] params = paramsUrl.split("&");
            for (String param : params) {
                int idx = param.indexOf("=");
                if (idx > 0) {
                    String key = param.substring(0, idx);
                    String value = null;
                    // ++idx moves past '='. Since idx was below the length, this test always
                    // passes and the value may be empty, which the next check filters out.
                    if (param.length() >= ++idx) {
                        value = param.substring(idx);
                        if (!TextUtils.isEmpty(value)) {
                            try {
                                // Key and value are decoded after splitting; UTF-8 is always supported.
                                paramsMap.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
        return paramsMap;
    }

    public interface IPushHandler {
        void handleUrl(String url);

        void bindToken(Context context, String token, String type);

        void onAgent(String type, String template_id);
    }

    /**
     * Safe to call before a handler is set, because a null handler makes this a no-op. bindToken
     * and clickAgent have no such check.
     */
    public static void handlerUrl(String url) {
        if (pushHandler != null) {
            pushHandler.handleUrl(url);
        }
    }

    public static void clickAgent(String code, String templateId) {
        pushHandler.onAgent(code, templateId);
    }


    public static void pushTest(Context context) {
    }
}
