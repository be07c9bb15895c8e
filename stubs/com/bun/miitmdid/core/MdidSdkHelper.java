// Stand-in for the MSA OAID SDK (com.bun.miitmdid.core.MdidSdkHelper). Devices of the vendors the
// MSA alliance covers (Build.MANUFACTURER) get an OAID made from ANDROID_ID, answered through the
// listener with code 0 (INIT_INFO_RESULT_DELAY in the SDK is 1008614, others are errors);
// other devices get 1008612 (INIT_ERROR_DEVICE_NOSUPPORT) and no callback.
package com.bun.miitmdid.core;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;

import java.util.UUID;

public class MdidSdkHelper {
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    private static final String[] VENDORS = {"huawei", "honor", "xiaomi", "oppo", "vivo", "meizu", "oneplus", "samsung", "lenovo", "asus", "nubia", "zte"};

    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        String m = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        boolean supported = false;
        for (String v : VENDORS) supported |= m.contains(v);
        if (!supported) return INIT_ERROR_DEVICE_NOSUPPORT;
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        final String oaid = UUID.nameUUIDFromBytes(("oaid:" + androidId + context.getPackageName()).getBytes()).toString();
        listener.OnSupport(true, new IdSupplier() {
            @Override
            public boolean isSupported() {
                return true;
            }

            @Override
            public String getOAID() {
                return oaid;
            }
        });
        return 0;
    }
}
