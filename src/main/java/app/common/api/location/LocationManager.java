package app.common.api.location;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.galbedex.base.SmApplication;
import com.galbedex.lib.db.entity.SmLocationJson;

/**
 * Finds where the user is through the Baidu location client: one fix per lookup, on the main
 * thread.
 */
public class LocationManager {

    private static LocationManager instance;

    private final Context context;
    private LocationClient client;

    private LocationManager(Context context) {
        this.context = context;
    }

    /** Null until the app's context is known (SmApplication.init). */
    public static synchronized LocationManager getInstance() {
        if (instance == null && SmApplication.getBaseContext() != null) {
            instance = new LocationManager(SmApplication.getBaseContext());
        }
        return instance;
    }

    /** A new lookup stops the one still running, so only one answers. */
    public void findMyLocation(final LocationCallback callback) {
        if (client != null) {
            client.stop();
        }
        final LocationClient locationClient = new LocationClient(context);
        client = locationClient;
        locationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                locationClient.stop();
                if (location == null || location.getLocType() != BDLocation.TypeNetWorkLocation
                        && location.getLocType() != BDLocation.TypeGpsLocation) {
                    callback.onFailed(new IllegalStateException("location failed: "
                            + (location == null ? "no fix" : location.getLocType())));
                    return;
                }
                SmLocationJson json = new SmLocationJson();
                json.setCity(location.getCity());
                callback.onFind(json);
            }
        });
        LocationClientOption option = new LocationClientOption();
        // Without the address the fix carries no city.
        option.setIsNeedAddress(true);
        locationClient.setLocOption(option);
        locationClient.start();
    }
}
