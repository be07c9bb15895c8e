/*
 * A Glide library module that Glide finds through @GlideModule. Its registerComponents writes one
 * debug log line and adds nothing to the registry.
 */
package com.galbedex.lib.net.loader.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.LibraryGlideModule;

import com.galbedex.lib.common.util.SmLogger;

@GlideModule
public class NetGlideLibraryModule extends LibraryGlideModule {
    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        SmLogger.d("注册Glide AppCompatTextViewCacheDrawableModelLoader NetLib");
    }
}
