package app.common.api.location;

/**
 * Finds where the user is; the callback hears once, and the task stops the lookup.
 */
public interface LocationProvider {
    LocationTask findMyLocation(LocationCallback callback);
}
