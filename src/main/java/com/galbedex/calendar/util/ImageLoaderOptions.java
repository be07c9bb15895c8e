package com.galbedex.calendar.util;

import com.galbedex.lib.net.loader.ImageLoader;

/** The app's default image loader for NetLib (Glide, bound to the caller's lifecycle). */
public class ImageLoaderOptions {
    public static ImageLoader getImageLoader() {
        return ImageLoader.getInstance();
    }
}
