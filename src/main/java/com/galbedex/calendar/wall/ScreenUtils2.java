/*
 * Reports the default display size in pixels, read through the window service of the app-wide
 * context from AppUtils. Both methods return -1 when that service is unavailable.
 */
package com.galbedex.calendar.wall;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.WindowManager;

import com.fz.ad.utils.AppUtils;

/**
 * 屏幕常用的属性
 */
public class ScreenUtils2 {

    /**
     * The same lookup as getScreenWidth, returning the y component of the size.
     */
    public static int getScreenHeight() {
        WindowManager wm = (WindowManager) AppUtils
                .getAppContext()
                .getSystemService(Context.WINDOW_SERVICE);
        if(wm==null){
            return -1;
        }
        Point size = new Point();
        // From JELLY_BEAN_MR1 on, getRealSize measures the full display including system bars;
        // older versions use getSize, which leaves some of that area out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            wm.getDefaultDisplay().getRealSize(size);
        } else {
            wm.getDefaultDisplay().getSize(size);
        }
        return size.y;
    }

    public static int getScreenWidth() {

        WindowManager wm = (WindowManager) AppUtils
                .getAppContext()
                .getSystemService(Context.WINDOW_SERVICE);
        if(wm==null){
            return -1;
        }
        Point size = new Point();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            wm.getDefaultDisplay().getRealSize(size);
        } else {
            wm.getDefaultDisplay().getSize(size);
        }
        return size.x;
    }
}
