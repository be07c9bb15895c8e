package com.galbedex.lib.net.loader.glide;

/**
 * Told how an image load ended.
 *
 * @param <T> what a successful load gives, e.g. a Drawable
 */
public abstract class ImageLoaderListener<T> {
    public abstract void onSuccess(T data);

    public abstract void onLoadFailed();
}
