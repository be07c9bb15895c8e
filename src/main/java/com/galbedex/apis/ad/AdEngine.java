package com.galbedex.apis.ad;

import android.app.Activity;
import android.view.View;

import app.common.api.ServiceLocator;
import app.common.api.ad.AdService;

/**
 * The app's ad engine for its own UI pieces: renders third-party express ads through the ad
 * service that ServiceLocator hands out.
 */
public class AdEngine {
    private static final AdEngine INSTANCE = new AdEngine();
    private final LaunchAdImpl launchAd = new LaunchAdImpl();

    public static AdEngine getInstance() {
        return INSTANCE;
    }

    public LaunchAdImpl getLaunchAdImpl() {
        return launchAd;
    }

    public static class LaunchAdImpl {
        /** Renders the express ad; the callback hears of its render and a dislike. Without an ad service nothing happens. */
        public void bindAdListener(Activity activity, Object ad, ExpressAdCallback callback) {
            AdService service = ServiceLocator.getInstance().getAdService();
            if (service == null) {
                return;
            }
            service.bindAdListener(activity, ad, new AdService.ExpressListener() {
                @Override
                public void onAdClicked(View view, int type) {
                }

                @Override
                public void onAdShow(View view, int type) {
                }

                @Override
                public void onRenderFail(View view, String msg, int code) {
                    callback.onRenderFail(view, msg, code);
                }

                @Override
                public void onRenderSuccess(View view, float width, float height) {
                    callback.onRenderSuccess(view, width, height);
                }

                @Override
                public void onDislike() {
                    callback.onDislike();
                }
            });
        }
    }
}
