package com.galbedex.calendar.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.i_2;
import com.bumptech.glide.n.h_2;
import com.bumptech.glide.n.m;
import com.bumptech.glide.request.g_2;

import java.io.File;
import java.net.URL;

/**
 * Request manager that hands out GlideRequest instead of the library's plain builder, so app code
 * gets the typed chain. All calls go through the superclass and only the return type is narrowed.
 */
public class GlideRequests extends i_2 {
    public GlideRequests(@NonNull com.bumptech.glide.c_2 glide, @NonNull h_2 lifecycle, @NonNull m requestTracker, @NonNull Context context) {
        super(glide, lifecycle, requestTracker, context);
    }

    @NonNull
    @Override
    public GlideRequests j(com.bumptech.glide.request.f_2<Object> listener) {
        return (GlideRequests) super.j(listener);
    }

    /**
     * Synchronized on this manager, so calls to k and N from different threads run one at a time.
     */
    @NonNull
    @Override
    public synchronized GlideRequests k(@NonNull g_2 options) {
        return (GlideRequests) super.k(options);
    }

    @NonNull
    @Override
    public synchronized GlideRequests N(@NonNull g_2 options) {
        return (GlideRequests) super.N(options);
    }

    /**
     * The one place in this file that constructs a GlideRequest, passing the inherited a and b
     * along with this manager. The casts in the methods below hold only while the superclass
     * builds its requests through this method.
     */
    @CheckResult
    @NonNull
    @Override
    public <ResourceType> GlideRequest<ResourceType> l(@NonNull Class<ResourceType> resourceClass) {
        return new GlideRequest<>(a, this, resourceClass, b);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Bitmap> m() {
        return (GlideRequest<Bitmap>) super.m();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> n() {
        return (GlideRequest<Drawable>) super.n();
    }

    /**
     * Like the other narrowed methods, this relies on the superclass building the request through
     * l above.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<File> o() {
        return (GlideRequest<File>) super.o();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<com.bumptech.glide.load.l.g.c_2> p() {
        return (GlideRequest<com.bumptech.glide.load.l.g.c_2>) super.p();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<File> s(@Nullable Object model) {
        return (GlideRequest<File>) super.s(model);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<File> t() {
        return (GlideRequest<File>) super.t();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> f(@Nullable Bitmap bitmap) {
        return (GlideRequest<Drawable>) super.f(bitmap);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> e(@Nullable Drawable drawable) {
        return (GlideRequest<Drawable>) super.e(drawable);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> b(@Nullable Uri uri) {
        return (GlideRequest<Drawable>) super.b(uri);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> d(@Nullable File file) {
        return (GlideRequest<Drawable>) super.d(file);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> h(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return (GlideRequest<Drawable>) super.h(resourceId);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> g(@Nullable Object model) {
        return (GlideRequest<Drawable>) super.g(model);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> i(@Nullable String source) {
        return (GlideRequest<Drawable>) super.i(source);
    }

    @Deprecated
    @CheckResult
    @Override
    public GlideRequest<Drawable> a(@Nullable URL url) {
        return (GlideRequest<Drawable>) super.a(url);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> c(@Nullable byte[] bytes) {
        return (GlideRequest<Drawable>) super.c(bytes);
    }

    /**
     * Ensures the superclass only ever receives AppRequestOptions. An instance already of that
     * type is passed as is, with no copy. Any other options are applied through j on top of a
     * fresh AppRequestOptions, so the app's own option type is always the base.
     */
    @Override
    protected void P(@NonNull g_2 options) {
        if (options instanceof AppRequestOptions) {
            super.P(options);
        } else {
            super.P(new AppRequestOptions().j(options));
        }
    }
}
