package com.galbedex.base.model.net;

import com.galbedex.base.model.net.impl.GetModel;
import com.galbedex.base.model.net.impl.GetModelImpl;

/**
 * The app's data calls, one instance for the process.
 */
public class HttpManager {
    private static GetModel getModel;

    public static synchronized GetModel getGetModeImpl() {
        if (getModel == null) {
            getModel = new GetModelImpl();
        }
        return getModel;
    }
}
