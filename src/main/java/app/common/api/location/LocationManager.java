package app.common.api.location;

import com.galbedex.base.SmApplication;
import com.galbedex.base.UserDataManager;

/**
 * Finds where the user is through the app's location provider, UserDataManager: one fix per
 * lookup, on the main thread.
 */
public class LocationManager {
    private static LocationManager instance;
    private final LocationProvider provider;

    private LocationManager(LocationProvider provider) {
        this.provider = provider;
    }

    /** Null until the app's context is known (SmApplication.init). */
    public static synchronized LocationManager getInstance() {
        if (instance == null && SmApplication.getBaseContext() != null) {
            instance = new LocationManager(UserDataManager.getInstance());
        }
        return instance;
    }

    /** A new lookup stops the one still running, so only one answers. */
    public LocationTask findMyLocation(LocationCallback callback) {
        return provider.findMyLocation(callback);
    }
}
