/*
 * Decides whether this ROM can host the app's live wallpaper and opens the system live-wallpaper
 * picker with LiveWallpaperService preselected. Both paths branch on the RomUtils vendor checks,
 * require LiveWallpaperView.loadSystemWallpaper to return a bitmap, which also fills
 * systemWallpaper, and require a minimum SDK per vendor: O for Huawei, N for Xiaomi, Q for Oppo
 * and N for Vivo, Honor and Meizu, with named models exempted. The picker starts with
 * startActivityForResult, so the calling Activity gets the outcome in onActivityResult under
 * REQUEST_CODE. The two static bitmaps are shared slots that LiveWallpaperView reads when drawing.
 */
package com.galbedex.calendar.wall;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;

import com.fz.ad.utils.AppUtils;

public class WallpaperHelper {

    /**
     * Request code for the picker launch; compare it in onActivityResult to recognize that result.
     */
    public final static int REQUEST_CODE = 1500;

    /**
     * displayBitmap is drawn when the app's live wallpaper is not active; systemWallpaper caches
     * the system wallpaper for loadBitmap. Both stay null until assigned.
     */
    public static Bitmap displayBitmap, systemWallpaper;

    /**
     * The vendor checks run in order and the first match decides; ROMs matching none return false.
     * Example: a Xiaomi device below SDK N is supported only if its model equals "Redmi5A" or
     * "Redmi5Plus" and the wallpaper loads.
     */
    public static boolean isLiveWallpaperSupported() {
        boolean isSupport = false;
        int sdkVersion = Build.VERSION.SDK_INT;
        try {
            Context context = AppUtils.getAppContext();
            if (RomUtils.isHuawei()) {
                // The wallpaper load is evaluated before the SDK test, so it runs and fills
                // systemWallpaper even when the SDK check fails.
                isSupport = LiveWallpaperView.loadSystemWallpaper(context) != null && sdkVersion >= Build.VERSION_CODES.O;
            } else if (RomUtils.isXiaomi()) {
                isSupport = LiveWallpaperView.loadSystemWallpaper(context) != null && (sdkVersion >= Build.VERSION_CODES.N || (DeviceModel.getModel().equals("Redmi5A") || DeviceModel.getModel().equals("Redmi5Plus")));
            } else if (RomUtils.isOppo()) {
                isSupport = LiveWallpaperView.loadSystemWallpaper(context) != null && sdkVersion >= Build.VERSION_CODES.Q;
            } else if (RomUtils.isVivo()||RomUtils.isHonor()||RomUtils.isMeizu()) {

                // Models containing "V1986A" return false before any wallpaper is loaded.
                if (DeviceModel.getModel().contains("V1986A")) {
                    isSupport = false;
                    return  isSupport;
                }
                isSupport = LiveWallpaperView.loadSystemWallpaper(context) != null && (sdkVersion >= Build.VERSION_CODES.N || DeviceModel.getModel().contains("TAG-AL00"));
            }

        } catch (Throwable e) {
            // Any exception leaves isSupport false.
            e.printStackTrace();
        }
        return isSupport;
    }

    /**
     * Acts only on Vivo, Honor or Meizu ROMs; elsewhere nothing is launched. Its conditions mirror
     * isLiveWallpaperSupported, and nothing opens if this app's wallpaper is already active.
     */
    private static void requestLiveWallpaperAndroid7(Activity context) {
        try {
            Intent intent;
            if (RomUtils.isVivo()||RomUtils.isHonor()||RomUtils.isMeizu()) {
                if (DeviceModel.getModel().contains("V1986A")) {
                    return;
                }
                if(!LiveWallpaperView.isLiveWallpaperActive(context)) {
                    if (LiveWallpaperView.loadSystemWallpaper(context) != null && (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N || DeviceModel.getModel().contains("TAG-AL00"))) {
                        intent = new Intent();
                        intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                        // The extra preselects this app's LiveWallpaperService, named by the
                        // activity's package and the service's canonical class name.
                        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(context.getPackageName(),
                                LiveWallpaperService.class.getCanonicalName()));
                        context.startActivityForResult(intent, REQUEST_CODE);
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Has no vendor check of its own; requestLiveWallpaper calls it only for Xiaomi ROMs. SDK N or
     * later, or the models "Redmi5A" and "Redmi5Plus", qualify.
     */
    private static void requestLiveWallpaperRedmi(Activity context) {
        try {
            Intent intent;
            if(!LiveWallpaperView.isLiveWallpaperActive(context)) {
                if( LiveWallpaperView.loadSystemWallpaper(context) != null && (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N||(DeviceModel.getModel().equals("Redmi5A")||DeviceModel.getModel().equals("Redmi5Plus")))) {
                    intent = new Intent();
                    intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                    intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(context.getPackageName(),
                            LiveWallpaperService.class.getCanonicalName()));
                    context.startActivityForResult(intent, REQUEST_CODE);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Called for Oppo ROMs and requires SDK Q or later.
     */
    private static void requestLiveWallpaperAndroid10(Activity context) {
        try {
            Intent intent;
            if(!LiveWallpaperView.isLiveWallpaperActive(context)) {
                if( LiveWallpaperView.loadSystemWallpaper(context) != null && android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    intent = new Intent();
                    intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                    intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(context.getPackageName(),
                            LiveWallpaperService.class.getCanonicalName()));
                    context.startActivityForResult(intent, REQUEST_CODE);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Called for Huawei ROMs and requires SDK O or later.
     */
    private static void requestLiveWallpaperAndroid8(Activity context) {
        try {
            Intent intent;
            if(!LiveWallpaperView.isLiveWallpaperActive(context)) {
                if( LiveWallpaperView.loadSystemWallpaper(context) != null  && android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    intent = new Intent();
                    intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                    intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(context.getPackageName(),
                            LiveWallpaperService.class.getCanonicalName()));
                    context.startActivityForResult(intent, REQUEST_CODE);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes by vendor in the same order as isLiveWallpaperSupported; any other ROM falls through
     * to the Vivo, Honor and Meizu variant, which checks the vendor itself.
     */
    public static void requestLiveWallpaper(Activity context) {
        if (RomUtils.isHuawei()) {
            requestLiveWallpaperAndroid8(context);
        }else if(RomUtils.isXiaomi()){
            requestLiveWallpaperRedmi(context);
        }else if (RomUtils.isOppo()) {//Android 10

            requestLiveWallpaperAndroid10(context);
        }else {//Android 7
            requestLiveWallpaperAndroid7(context);
        }
    }

}
