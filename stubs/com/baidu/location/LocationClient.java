/*
 * Stand-in for the Baidu location SDK (com.baidu.location.LocationClient, not served by any
 * registry). It reports one network fix, posted on the main thread after start(): the place named by
 * the system properties "calendar.location.province", "calendar.location.city" (default 北京市),
 * "calendar.location.district" and "calendar.location.adcode". An empty city reports a failed fix
 * (a diagnostic message, TypeServerError).
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class LocationClient {
    public static final String CITY_PROPERTY = "calendar.location.city";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        started = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                String city = System.getProperty(CITY_PROPERTY, "北京市");
                if (city.isEmpty()) {
                    for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                        listener.onLocDiagnosticMessage(BDLocation.TypeServerError, 4, "定位失败，请检查网络");
                    }
                    return;
                }
                BDLocation location = option.isNeedAddress
                        ? new BDLocation(BDLocation.TypeNetWorkLocation, System.getProperty("calendar.location.province", "北京市"),
                        city, System.getProperty("calendar.location.district", "东城区"), System.getProperty("calendar.location.adcode", "110101"))
                        : new BDLocation(BDLocation.TypeNetWorkLocation, null);
                for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    public void stop() {
        started = false;
    }
}
