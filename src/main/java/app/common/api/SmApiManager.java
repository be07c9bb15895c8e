package app.common.api;

import android.content.Context;

/**
 * The app's services by type, as the ServiceLocator holds them: null when no module offers the type.
 */
public class SmApiManager {
    private static final SmApiManager INSTANCE = new SmApiManager();

    public static SmApiManager getInstance() {
        return INSTANCE;
    }

    public <T> T getApi(Context context, Class<T> type) {
        return ServiceLocator.getInstance().getApi(context, type);
    }
}
