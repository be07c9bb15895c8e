package com.fz.ad.http;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.fz.ad.internal.FzCalendarPrefUtils;
import com.fz.ad.utils.AppUtils;

/**
 * The device identifiers sent with the uid request: oaid, imei (only with the phone-state
 * permission), android id, and the union id the server gave back.
 */
public class BaseHttpParamUtils {

    /** The oaid the OAID SDK reported (stored as "oaid" in the app prefs); empty without one. */
    public static String getOaid2() {
        Context context = AppUtils.getAppContext();
        if (context == null) return "";
        String oaid = context.getSharedPreferences("fz_calendar_pref", Context.MODE_PRIVATE).getString("oaid", "");
        return oaid == null ? "" : oaid;
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei2() {
        Context context = AppUtils.getAppContext();
        if (context == null || ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm == null ? null : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (SecurityException e) {
            return "";
        }
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId2() {
        Context context = AppUtils.getAppContext();
        if (context == null) return "";
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return TextUtils.isEmpty(id) ? "" : id;
    }

    public static String getDeviceUnionId() {
        return FzCalendarPrefUtils.INSTANCE.getReportInfoUnionId();
    }
}
