/*
 * Stops one location lookup by stopping the Baidu LocationClient that runs it.
 */
package app.common.api.location;

import com.baidu.location.LocationClient;

public class LocationTaskImpl implements LocationTask {
    private final LocationClient client;

    public LocationTaskImpl(LocationClient client) {
        this.client = client;
    }

    @Override
    public void stop() {
        client.stop();
    }
}
