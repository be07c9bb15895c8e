/*
 * Stand-in for the Baidu location SDK (com.baidu.location.LocationClient, not served by any
 * registry). It reports one fixed network fix, posted on the main thread after start(): the city
 * named by the system property "calendar.location.city" (default 北京市). An empty value reports a
 * failed fix (TypeServerError, no city).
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
                BDLocation location = city.isEmpty()
                        ? new BDLocation(BDLocation.TypeServerError, null)
                        : new BDLocation(BDLocation.TypeNetWorkLocation, option.isNeedAddress ? city : null);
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
