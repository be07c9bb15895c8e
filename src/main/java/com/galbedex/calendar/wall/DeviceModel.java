/*
 * Returns Build.MODEL, keeping the first value read in a static field so later calls skip the
 * lookup.
 */
package com.galbedex.calendar.wall;

import android.os.Build;
import android.text.TextUtils;

public class DeviceModel {
    private static String cachedModel;
    public static String getModel(){
        String model = "";
        // An empty cached value counts as not cached, so an empty model string is read again on
        // the next call.
        if(!TextUtils.isEmpty(cachedModel)){
            return cachedModel;
        }
        try {
            model =  Build.MODEL;//获取android当前系统的model eg:LG-D508
        } catch (Exception e) {
        }
        cachedModel = model;
        return model;
    }
}
