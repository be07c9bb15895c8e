package com.fz.ad.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.fz.ad.http.bean.DeviceParamDto;
import com.fz.ad.internal.FzCalendarPrefUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * The device and app values the ad and push servers are sent. Values an app may not read on newer
 * systems (IMEI, IMSI) fall back as each method says.
 */
public final class PhoneUtils {

    private PhoneUtils() {
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    @SuppressWarnings("deprecation")
    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    /**
     * The IMEI where the system still lets the app read it (before Android 10, with the phone
     * permission); otherwise a made-up id, "fake" and 15 random digits, made once and kept.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    @SuppressWarnings("deprecation")
    public static String getImei() {
        Context context = AppUtils.getAppContext();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && canReadPhoneState(context)) {
            try {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                String imei = tm == null ? null : tm.getDeviceId();
                if (!TextUtils.isEmpty(imei)) {
                    return imei;
                }
            } catch (SecurityException ignored) {
                // the permission was taken back meanwhile
            }
        }
        String fake = FzCalendarPrefUtils.INSTANCE.getFakeImei();
        if (TextUtils.isEmpty(fake)) {
            StringBuilder digits = new StringBuilder("fake");
            Random random = new Random();
            for (int i = 0; i < 15; i++) {
                digits.append(random.nextInt(10));
            }
            fake = digits.toString();
            FzCalendarPrefUtils.INSTANCE.setFakeImei(fake);
        }
        return fake;
    }

    /** The IMSI where the system lets the app read it, else "". */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMSI(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || !canReadPhoneState(context)) {
            return "";
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imsi = tm == null ? null : tm.getSubscriberId();
            return imsi == null ? "" : imsi;
        } catch (SecurityException e) {
            return "";
        }
    }

    private static boolean canReadPhoneState(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED;
    }

    /** The OAID of the saved device values, or "" before it is known. */
    public static String getOaid() {
        DeviceParamDto dto = FzCalendarPrefUtils.INSTANCE.getDeviceParamDto();
        return dto == null || dto.getOaid() == null ? "" : dto.getOaid();
    }

    /** When the app first ran ("yyyy-MM-dd HH:mm:ss"); the first call records it. */
    public static String getFirstLinkTime() {
        String time = FzCalendarPrefUtils.INSTANCE.getFirstLinkTime();
        if (TextUtils.isEmpty(time)) {
            time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
            FzCalendarPrefUtils.INSTANCE.setFirstLinkTime(time);
        }
        return time;
    }

    /** True during a phone call or a voice/video chat. */
    public static boolean phoneIsInUse(Context context) {
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audio == null) {
            return false;
        }
        int mode = audio.getMode();
        return mode == AudioManager.MODE_IN_CALL || mode == AudioManager.MODE_IN_COMMUNICATION;
    }

    /** True while the lock screen is up. */
    public static boolean isLockScreenOn(Context context) {
        KeyguardManager keyguard = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return keyguard != null && keyguard.isKeyguardLocked();
    }

    public static boolean isInstallApp(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
