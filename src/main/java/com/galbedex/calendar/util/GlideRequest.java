package com.galbedex.calendar.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Priority;
import com.bumptech.glide.h_2;
import com.bumptech.glide.j_2;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.i_2;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import java.io.File;
import java.net.URL;

public class GlideRequest<TranscodeType> extends h_2<TranscodeType> implements Cloneable {
    /**
     * Both constructors are package-private, so only code in this package, such as GlideRequests,
     * creates instances directly.
     */
    GlideRequest(@NonNull Class<TranscodeType> transcodeClass, @NonNull h_2<?> requestBuilder) {
        super(transcodeClass, requestBuilder);
    }

    GlideRequest(@NonNull com.bumptech.glide.c_2 glide, @NonNull com.bumptech.glide.i_2 requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> G0(boolean enabled) {
        return (GlideRequest<TranscodeType>) super.G0(enabled);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> H0(@Nullable Resources.Theme theme) {
        return (GlideRequest<TranscodeType>) super.H0(theme);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> A1(float value) {
        return (GlideRequest<TranscodeType>) super.A1(value);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> B1(@Nullable h_2<TranscodeType> request) {
        return (GlideRequest<TranscodeType>) super.B1(request);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> S0(@Nullable com.bumptech.glide.request.f_2<TranscodeType> listener) {
        return (GlideRequest<TranscodeType>) super.S0(listener);
    }

    @SafeVarargs
    @CheckResult
    @NonNull
    @Override
    public final GlideRequest<TranscodeType> C1(@Nullable h_2<TranscodeType>... requests) {
        return (GlideRequest<TranscodeType>) super.C1(requests);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> j(@NonNull com.bumptech.glide.request.a<?> options) {
        return (GlideRequest<TranscodeType>) super.j(options);
    }

    /**
     * from = 0 is a lint check on constant arguments only. Nothing here rejects a negative value
     * at run time; it reaches the superclass unchanged.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> I0(@IntRange(from = 0) int value) {
        return (GlideRequest<TranscodeType>) super.I0(value);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> l() {
        return (GlideRequest<TranscodeType>) super.l();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> J0(@NonNull i_2<Bitmap> transformation) {
        return (GlideRequest<TranscodeType>) super.J0(transformation);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> m() {
        return (GlideRequest<TranscodeType>) super.m();
    }

    @CheckResult
    @NonNull
    @Override
    public <Y> GlideRequest<TranscodeType> M0(@NonNull Class<Y> type, @NonNull i_2<Y> transformation) {
        return (GlideRequest<TranscodeType>) super.M0(type, transformation);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> n() {
        return (GlideRequest<TranscodeType>) super.n();
    }

    /**
     * Generic varargs of Bitmap transformations. An empty call passes a zero-length array straight
     * to the superclass.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> O0(@NonNull i_2<Bitmap>... transformations) {
        return (GlideRequest<TranscodeType>) super.O0(transformations);
    }

    /**
     * Narrows clone so a copied builder stays a GlideRequest. The superclass call depends on this
     * class implementing Cloneable.
     */
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> clone() {
        return (GlideRequest<TranscodeType>) super.clone();
    }

    @Deprecated
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> P0(@NonNull i_2<Bitmap>... transformations) {
        return (GlideRequest<TranscodeType>) super.P0(transformations);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> p(@NonNull Class<?> type) {
        return (GlideRequest<TranscodeType>) super.p(type);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> D1(@NonNull j_2<?, ? super TranscodeType> options) {
        return (GlideRequest<TranscodeType>) super.D1(options);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> q() {
        return (GlideRequest<TranscodeType>) super.q();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> Q0(boolean enabled) {
        return (GlideRequest<TranscodeType>) super.Q0(enabled);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> r(@NonNull com.bumptech.glide.load.engine.h_2 strategy) {
        return (GlideRequest<TranscodeType>) super.r(strategy);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> R0(boolean enabled) {
        return (GlideRequest<TranscodeType>) super.R0(enabled);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> s() {
        return (GlideRequest<TranscodeType>) super.s();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> t() {
        return (GlideRequest<TranscodeType>) super.t();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> u(@NonNull DownsampleStrategy strategy) {
        return (GlideRequest<TranscodeType>) super.u(strategy);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> v(@NonNull Bitmap.CompressFormat format) {
        return (GlideRequest<TranscodeType>) super.v(format);
    }

    /**
     * Quality is limited by annotation to 0 through 100 inclusive. As with the other range
     * annotations, only lint enforces this.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> w(@IntRange(from = 0, to = 100) int quality) {
        return (GlideRequest<TranscodeType>) super.w(quality);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> x(@DrawableRes int resourceId) {
        return (GlideRequest<TranscodeType>) super.x(resourceId);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> y(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.y(drawable);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> a1(@Nullable h_2<TranscodeType> request) {
        return (GlideRequest<TranscodeType>) super.a1(request);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> z(@DrawableRes int resourceId) {
        return (GlideRequest<TranscodeType>) super.z(resourceId);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> A(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.A(drawable);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> B() {
        return (GlideRequest<TranscodeType>) super.B();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> C(@NonNull DecodeFormat format) {
        return (GlideRequest<TranscodeType>) super.C(format);
    }

    /**
     * The long value must not be negative, by annotation only.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> D(@IntRange(from = 0) long value) {
        return (GlideRequest<TranscodeType>) super.D(value);
    }

    /**
     * Starts a new File-typed request from this one, then applies h_2.F0 through j. Because j is
     * overridden above, the result is already a GlideRequest<File> and needs no cast.
     */
    @CheckResult
    @NonNull
    @Override
    protected GlideRequest<File> b1() {
        return new GlideRequest<>(File.class, this).j(h_2.F0);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> k1(@Nullable com.bumptech.glide.request.f_2<TranscodeType> listener) {
        return (GlideRequest<TranscodeType>) super.k1(listener);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> f(@Nullable Bitmap bitmap) {
        return (GlideRequest<TranscodeType>) super.f(bitmap);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> e(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.e(drawable);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> b(@Nullable Uri uri) {
        return (GlideRequest<TranscodeType>) super.b(uri);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> d(@Nullable File file) {
        return (GlideRequest<TranscodeType>) super.d(file);
    }

    /**
     * The id may be null and may name either a drawable or a raw resource, as the annotations
     * allow both.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> h(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return (GlideRequest<TranscodeType>) super.h(resourceId);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> g(@Nullable Object model) {
        return (GlideRequest<TranscodeType>) super.g(model);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> i(@Nullable String source) {
        return (GlideRequest<TranscodeType>) super.i(source);
    }

    /**
     * Deprecated and, unlike the other model setters, not marked NonNull.
     */
    @Deprecated
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> a(@Nullable URL url) {
        return (GlideRequest<TranscodeType>) super.a(url);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> c(@Nullable byte[] bytes) {
        return (GlideRequest<TranscodeType>) super.c(bytes);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> l0(boolean enabled) {
        return (GlideRequest<TranscodeType>) super.l0(enabled);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> m0() {
        return (GlideRequest<TranscodeType>) super.m0();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> n0() {
        return (GlideRequest<TranscodeType>) super.n0();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> o0() {
        return (GlideRequest<TranscodeType>) super.o0();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> p0() {
        return (GlideRequest<TranscodeType>) super.p0();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> r0(@NonNull i_2<Bitmap> transformation) {
        return (GlideRequest<TranscodeType>) super.r0(transformation);
    }

    @CheckResult
    @NonNull
    @Override
    public <Y> GlideRequest<TranscodeType> t0(@NonNull Class<Y> type, @NonNull i_2<Y> transformation) {
        return (GlideRequest<TranscodeType>) super.t0(type, transformation);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> u0(int value) {
        return (GlideRequest<TranscodeType>) super.u0(value);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> v0(int first, int second) {
        return (GlideRequest<TranscodeType>) super.v0(first, second);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> w0(@DrawableRes int resourceId) {
        return (GlideRequest<TranscodeType>) super.w0(resourceId);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> x0(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.x0(drawable);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> y0(@NonNull Priority priority) {
        return (GlideRequest<TranscodeType>) super.y0(priority);
    }

    @CheckResult
    @NonNull
    @Override
    public <Y> GlideRequest<TranscodeType> D0(@NonNull com.bumptech.glide.load.e_2<Y> option, @NonNull Y value) {
        return (GlideRequest<TranscodeType>) super.D0(option, value);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> E0(@NonNull com.bumptech.glide.load.c_2 key) {
        return (GlideRequest<TranscodeType>) super.E0(key);
    }

    /**
     * Value is limited by annotation to 0.0 through 1.0 inclusive. Out-of-range floats are not
     * clamped in this class.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> F0(@FloatRange(from = 0.0, to = 1.0) float value) {
        return (GlideRequest<TranscodeType>) super.F0(value);
    }
}
