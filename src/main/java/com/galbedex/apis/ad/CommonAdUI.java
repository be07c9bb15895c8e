/*
 * Shows a list of ads in a Banner, one page per item. Each item goes through the anonymous
 * ImageLoaderInterface in one of two ways. Smmaintip and SmThirdTest items become a full-size,
 * center-cropped ImageView whose image loading and clicks are handed to the caller's
 * AdBannerListener. Any other object is passed to the AdEngine launch-ad implementation, which
 * renders its own view into the page container through ExpressAdCallback. When such an ad is
 * disliked, showBanner calls itself again on the same list to rebuild the banner.
 */
package com.galbedex.apis.ad;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.galbedex.base.R;
import com.galbedex.lib.db.entity.SmThirdTest;
import com.galbedex.lib.db.entity.Smmaintip;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.List;

public class CommonAdUI {


    /**
     * Configures and starts the banner in one call: style, image loader, a 5000 ms page delay, the
     * data list and an offscreen page limit of 5. The list is not copied, so the onDislike rebuild
     * works on the caller's own list.
     */
    public static void showBanner(Activity activity, Banner banner, List<Object> data, AdBannerListener listener) {
        banner.setIndicatorGravity(BannerConfig.RIGHT);
        // Exactly one item gets no indicator and no autoplay, so a single ad does not cycle onto
        // itself. An empty list takes the other branch and gets a circle indicator with autoplay.
        if (data.size() == 1) {
            banner.setBannerStyle(BannerConfig.NOT_INDICATOR).isAutoPlay(false);
        } else {
            banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR).isAutoPlay(true);
        }
        banner.setImageLoader(new ImageLoaderInterface<FrameLayout>() {
            @Override
            public FrameLayout createImageView(Context context) {
                int resId = R.layout.ad_item_normal_banner;
                // Inflated without a parent, so the layout's root layout params are not applied;
                // the banner sizes the returned view itself.
                View itemView = LayoutInflater.from(context).inflate(resId, null);
                FrameLayout container = null;
                // If the layout's root is not a FrameLayout, the inflated view is discarded and an
                // empty FrameLayout is used instead, so displayImage always gets a container it
                // can fill.
                if (itemView instanceof FrameLayout) {
                    container = (FrameLayout) itemView;
                } else {
                    container = new FrameLayout(context);
                }
                return container;
            }

            @Override
            public void displayImage(Context context, Object o, FrameLayout layout) {
                // The Smmaintip and SmThirdTest branches do the same work; they differ only in the
                // cast needed to call getImgurl.
                if (o instanceof Smmaintip) {
                    ImageView imageView = new ImageView(context);
                    imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    Smmaintip ad = (Smmaintip) o;
                    // With no listener, the ImageView is still added but nothing loads into it and
                    // it ignores clicks.
                    if (listener != null) {
                        listener.loadImage(ad.getImgurl(), imageView);
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                listener.onItemClick(imageView, ad);
                            }
                        });
                    }
                    // Cleared first so the container holds only the new ImageView and not a view
                    // from an earlier bind.
                    layout.removeAllViews();
                    layout.addView(imageView);
                } else if (o instanceof SmThirdTest) {
                    ImageView imageView = new ImageView(context);
                    imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    SmThirdTest ad = (SmThirdTest) o;
                    if (listener != null) {
                        listener.loadImage(ad.getImgurl(), imageView);
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                listener.onItemClick(imageView, ad);
                            }
                        });
                    }
                    layout.removeAllViews();
                    layout.addView(imageView);
                } else {
                    // Third-party express ad: rendered by the ad engine into the container
                    AdEngine.getInstance().getLaunchAdImpl().bindAdListener(activity, o, new ExpressAdCallback() {
                        // Remembers the rendered view so onDislike can tell whether this ad ever
                        // rendered.
                        View adView;

                        @Override
                        public void onRenderSuccess(@NonNull View view, float width, float height) {
                            adView = view;
                            layout.removeAllViews();
                            layout.addView(view);
                        }

                        @Override
                        public void onRenderFail(@NonNull View view, @NonNull String msg, int code) {
                            // A failed render leaves the page empty rather than showing a partial
                            // view.
                            layout.removeAllViews();
                        }

                        @Override
                        public void onDislike() {
                            // Runs only after a successful render. It removes adView from the list
                            // and rebuilds the whole banner by calling showBanner with the same
                            // activity, banner, list and listener.
                            if (adView != null) {
                                data.remove(adView);
                                showBanner(activity, banner, data, listener);
                            }
                        }
                    });
                }
            }
        }).setDelayTime(5000).setImages(data).setOffscreenPageLimit(5).start();
    }

    /**
     * Implemented by the caller: loadImage fetches the URL into the given view, and onItemClick
     * gets the clicked view together with the Smmaintip or SmThirdTest item behind it.
     */
    public interface AdBannerListener {
        void loadImage(String url, ImageView imageView);

        void onItemClick(ImageView imageView, Object obj);
    }


}
