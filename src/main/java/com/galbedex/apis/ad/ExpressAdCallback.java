package com.galbedex.apis.ad;

import android.view.View;

/**
 * Hears how a third-party express ad rendered, and whether the user disliked it.
 */
public interface ExpressAdCallback {
    void onRenderSuccess(View view, float width, float height);

    void onRenderFail(View view, String msg, int code);

    void onDislike();
}
