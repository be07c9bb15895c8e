package com.galbedex.lib.net.loader;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.galbedex.lib.db.entity.SmContextWrap;

/**
 * Loads images with Glide, bound to the lifecycle of the Fragment, Activity or Context held by a
 * SmContextWrap. Calls for a detached fragment or a finishing/destroyed activity do nothing.
 */
public class ImageLoader {
    private static volatile ImageLoader sInstance;

    public static ImageLoader getInstance() {
        if (sInstance == null) {
            synchronized (ImageLoader.class) {
                if (sInstance == null) {
                    sInstance = new ImageLoader();
                }
            }
        }
        return sInstance;
    }

    /** Replaces the loader getInstance() returns (NetLib.initImageLoader). */
    public static void setInstance(ImageLoader loader) {
        sInstance = loader;
    }

    /**
     * url may be a web address or a local path. placeholder 0 means none; otherwise it shows while
     * loading and when the load fails.
     */
    public void load(SmContextWrap wrap, String url, @DrawableRes int placeholder, ImageView imageView) {
        RequestManager manager = with(wrap);
        if (manager == null || imageView == null) {
            return;
        }
        request(manager, url, placeholder).into(imageView);
    }

    /** Like load, cropped to a circle. */
    public void loadCircle(SmContextWrap wrap, String url, ImageView imageView, @DrawableRes int placeholder) {
        RequestManager manager = with(wrap);
        if (manager == null || imageView == null) {
            return;
        }
        request(manager, url, placeholder).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    /** Holds back the loads of this page, e.g. while its list scrolls. */
    public void pause(SmContextWrap wrap) {
        RequestManager manager = with(wrap);
        if (manager != null) {
            manager.pauseRequests();
        }
    }

    public void resume(SmContextWrap wrap) {
        RequestManager manager = with(wrap);
        if (manager != null) {
            manager.resumeRequests();
        }
    }

    private RequestBuilder<Drawable> request(RequestManager manager, String url, @DrawableRes int placeholder) {
        RequestBuilder<Drawable> builder = manager.load(url);
        if (placeholder != 0) {
            builder = builder.placeholder(placeholder).error(placeholder);
        }
        return builder;
    }

    @Nullable
    private RequestManager with(SmContextWrap wrap) {
        if (wrap == null) {
            return null;
        }
        Fragment fragment = wrap.getFragment();
        if (fragment != null) {
            return fragment.getContext() != null && isAlive(fragment.getActivity()) ? Glide.with(fragment) : null;
        }
        Activity activity = wrap.getActivity();
        if (activity != null) {
            return isAlive(activity) ? Glide.with(activity) : null;
        }
        Context context = wrap.getContext();
        if (context == null || (context instanceof Activity && !isAlive((Activity) context))) {
            return null;
        }
        return Glide.with(context);
    }

    private static boolean isAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
