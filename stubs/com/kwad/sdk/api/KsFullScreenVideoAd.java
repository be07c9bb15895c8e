// Stand-in for the Kuaishou (快手) ad SDK, com.kwad.sdk.api, which no registry serves.
// The video plays five seconds in a full-screen window: onVideoPlayStart, then onVideoPlayEnd;
// "跳过" before the end gives onSkippedVideo; closing the window gives onPageDismiss. An ad shows once.
package com.kwad.sdk.api;

import android.app.Activity;

public interface KsFullScreenVideoAd {
    boolean isAdEnable();

    void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener);

    void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config);

    interface FullScreenVideoAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedVideo();
    }
}
