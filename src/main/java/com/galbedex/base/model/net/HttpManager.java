/*
 * Lazily builds and keeps one GetModelImpl and one PostModelImpl in static fields. Both getters
 * synchronize on the class, so first calls racing from several threads still create a single
 * instance each.
 */
package com.galbedex.base.model.net;

import com.galbedex.base.model.net.impl.GetModel;
import com.galbedex.base.model.net.impl.GetModelImpl;
import com.galbedex.base.model.net.impl.PostModel;
import com.galbedex.base.model.net.impl.PostModelImpl;

/**
 * The app's data calls, one instance for the process.
 */
public class HttpManager {
    private static GetModel getModel;
    private static PostModel postModel;

    public static synchronized GetModel getGetModeImpl() {
        if (getModel == null) {
            getModel = new GetModelImpl();
        }
        return getModel;
    }

    public static synchronized PostModel getPostModelImpl() {
        if (postModel == null) {
            postModel = new PostModelImpl();
        }
        return postModel;
    }
}
