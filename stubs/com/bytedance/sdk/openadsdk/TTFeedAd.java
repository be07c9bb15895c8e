// Stand-in for the Pangle (穿山甲) ad SDK, com.bytedance.sdk.openadsdk, which no registry serves.
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTFeedAd extends TTNativeAd {
    /** The ad's media as a plain view. */
    View getAdView();
}
