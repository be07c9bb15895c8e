/*
 * Gives a request builder whose chained option and load calls keep the static type
 * GlideRequest<TranscodeType>, so a caller can mix options and load calls in one chain without
 * casting. Each override forwards to the same RequestBuilder method and casts what it returns. No
 * state is added here, so all settings live in the superclass. Instances come from two places:
 * GlideRequests.as builds new ones from the loader, the manager, the result class and a Context,
 * and getDownloadOnlyRequest copies an existing builder into a File-typed one. The casts assume
 * the superclass hands back this builder or a copy of the same runtime class.
 */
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
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import java.io.File;
import java.net.URL;

/**
 * TranscodeType is the class of the finished resource, such as Drawable, Bitmap or File, and is
 * fixed when the builder is constructed; getting a different result type means building a new
 * GlideRequest, as getDownloadOnlyRequest does.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    /**
     * Takes every setting of requestBuilder but retypes the result to transcodeClass;
     * getDownloadOnlyRequest calls it with File.class and this.
     */
    GlideRequest(@NonNull Class<TranscodeType> transcodeClass, @NonNull RequestBuilder<?> requestBuilder) {
        super(transcodeClass, requestBuilder);
    }

    /**
     * Starts an empty builder bound to a loader, the request manager that will track it, and a
     * Context; GlideRequests.as is the caller in this code.
     */
    GlideRequest(@NonNull com.bumptech.glide.Glide glide, @NonNull com.bumptech.glide.RequestManager requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> skipMemoryCache(boolean enabled) {
        // Like every override in this class, this only narrows the return type; the setting itself
        // is kept by the superclass, and the unchecked cast lets the next chained call see
        // GlideRequest's return types.
        return (GlideRequest<TranscodeType>) super.skipMemoryCache(enabled);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> theme(@Nullable Resources.Theme theme) {
        return (GlideRequest<TranscodeType>) super.theme(theme);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> thumbnail(float value) {
        // The factor is passed through unchanged and sizes a preview load of the same model, so
        // 0.25 asks for a thumbnail at a quarter of the target's width and height.
        return (GlideRequest<TranscodeType>) super.thumbnail(value);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType> request) {
        return (GlideRequest<TranscodeType>) super.thumbnail(request);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> addListener(@Nullable com.bumptech.glide.request.RequestListener<TranscodeType> listener) {
        // Adds to the listeners already set, whereas listener() further down replaces them.
        return (GlideRequest<TranscodeType>) super.addListener(listener);
    }

    @SafeVarargs
    @CheckResult
    @NonNull
    @Override
    public final GlideRequest<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType>... requests) {
        return (GlideRequest<TranscodeType>) super.thumbnail(requests);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> apply(@NonNull com.bumptech.glide.request.BaseRequestOptions<?> options) {
        return (GlideRequest<TranscodeType>) super.apply(options);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> timeout(@IntRange(from = 0) int value) {
        // Like the other range annotations in this class, @IntRange is checked by lint at build
        // time only; the value reaches the superclass as given, in milliseconds.
        return (GlideRequest<TranscodeType>) super.timeout(value);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> centerCrop() {
        return (GlideRequest<TranscodeType>) super.centerCrop();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequest<TranscodeType>) super.transform(transformation);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> centerInside() {
        return (GlideRequest<TranscodeType>) super.centerInside();
    }

    @CheckResult
    @NonNull
    @Override
    public <Y> GlideRequest<TranscodeType> transform(@NonNull Class<Y> type, @NonNull Transformation<Y> transformation) {
        // The class argument picks which decoded resource type the transformation is registered
        // for, which is why the type and the transformation share the parameter Y.
        return (GlideRequest<TranscodeType>) super.transform(type, transformation);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> circleCrop() {
        return (GlideRequest<TranscodeType>) super.circleCrop();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap>... transformations) {
        // Several transformations given here are applied in the order listed, each working on the
        // result of the one before.
        return (GlideRequest<TranscodeType>) super.transform(transformations);
    }

    @CheckResult
    @Override
    public GlideRequest<TranscodeType> clone() {
        // Covariant override so that a copied builder can be configured and chained as a
        // GlideRequest separately from the one it came from.
        return (GlideRequest<TranscodeType>) super.clone();
    }

    @Deprecated
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> transforms(@NonNull Transformation<Bitmap>... transformations) {
        return (GlideRequest<TranscodeType>) super.transforms(transformations);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> decode(@NonNull Class<?> type) {
        return (GlideRequest<TranscodeType>) super.decode(type);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> transition(@NonNull TransitionOptions<?, ? super TranscodeType> options) {
        // The bound ? super TranscodeType lets a transition written for a supertype be used on a
        // request whose result is a subclass of it.
        return (GlideRequest<TranscodeType>) super.transition(options);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> disallowHardwareConfig() {
        return (GlideRequest<TranscodeType>) super.disallowHardwareConfig();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> useAnimationPool(boolean enabled) {
        return (GlideRequest<TranscodeType>) super.useAnimationPool(enabled);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> diskCacheStrategy(@NonNull com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
        return (GlideRequest<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean enabled) {
        return (GlideRequest<TranscodeType>) super.useUnlimitedSourceGeneratorsPool(enabled);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> dontAnimate() {
        return (GlideRequest<TranscodeType>) super.dontAnimate();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> dontTransform() {
        return (GlideRequest<TranscodeType>) super.dontTransform();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> downsample(@NonNull DownsampleStrategy strategy) {
        return (GlideRequest<TranscodeType>) super.downsample(strategy);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> encodeFormat(@NonNull Bitmap.CompressFormat format) {
        return (GlideRequest<TranscodeType>) super.encodeFormat(format);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> encodeQuality(@IntRange(from = 0, to = 100) int quality) {
        return (GlideRequest<TranscodeType>) super.encodeQuality(quality);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> error(@DrawableRes int resourceId) {
        return (GlideRequest<TranscodeType>) super.error(resourceId);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> error(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.error(drawable);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> error(@Nullable RequestBuilder<TranscodeType> request) {
        // Unlike the two error overloads above, which show a fixed image, this one runs a whole
        // second request when the main load fails.
        return (GlideRequest<TranscodeType>) super.error(request);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> fallback(@DrawableRes int resourceId) {
        return (GlideRequest<TranscodeType>) super.fallback(resourceId);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> fallback(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.fallback(drawable);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> fitCenter() {
        return (GlideRequest<TranscodeType>) super.fitCenter();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> format(@NonNull DecodeFormat format) {
        return (GlideRequest<TranscodeType>) super.format(format);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> frame(@IntRange(from = 0) long value) {
        // The value is a frame time in microseconds and is used when the model is a video.
        return (GlideRequest<TranscodeType>) super.frame(value);
    }

    /**
     * Starts a new File-typed request from this one, then applies DOWNLOAD_ONLY_OPTIONS through
     * apply(). Because apply is overridden above, the result is already a GlideRequest<File> and
     * needs no cast.
     */
    @CheckResult
    @NonNull
    @Override
    protected GlideRequest<File> getDownloadOnlyRequest() {
        return new GlideRequest<>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> listener(@Nullable com.bumptech.glide.request.RequestListener<TranscodeType> listener) {
        return (GlideRequest<TranscodeType>) super.listener(listener);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable Bitmap bitmap) {
        // Each load overload only records the model to fetch; nothing runs until the chain is
        // ended, for example with into().
        return (GlideRequest<TranscodeType>) super.load(bitmap);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.load(drawable);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable Uri uri) {
        return (GlideRequest<TranscodeType>) super.load(uri);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable File file) {
        return (GlideRequest<TranscodeType>) super.load(file);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return (GlideRequest<TranscodeType>) super.load(resourceId);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable Object model) {
        return (GlideRequest<TranscodeType>) super.load(model);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable String source) {
        return (GlideRequest<TranscodeType>) super.load(source);
    }

    @Deprecated
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> load(@Nullable URL url) {
        return (GlideRequest<TranscodeType>) super.load(url);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable byte[] bytes) {
        return (GlideRequest<TranscodeType>) super.load(bytes);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean enabled) {
        // With true, the load fails instead of going to the source when no cached copy exists.
        return (GlideRequest<TranscodeType>) super.onlyRetrieveFromCache(enabled);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> optionalCenterCrop() {
        // The optional forms skip the transformation for resource types it cannot handle instead
        // of failing the load; the three below follow the same rule.
        return (GlideRequest<TranscodeType>) super.optionalCenterCrop();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> optionalCenterInside() {
        return (GlideRequest<TranscodeType>) super.optionalCenterInside();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> optionalCircleCrop() {
        return (GlideRequest<TranscodeType>) super.optionalCircleCrop();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> optionalFitCenter() {
        return (GlideRequest<TranscodeType>) super.optionalFitCenter();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> optionalTransform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequest<TranscodeType>) super.optionalTransform(transformation);
    }

    @CheckResult
    @NonNull
    @Override
    public <Y> GlideRequest<TranscodeType> optionalTransform(@NonNull Class<Y> type, @NonNull Transformation<Y> transformation) {
        return (GlideRequest<TranscodeType>) super.optionalTransform(type, transformation);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> override(int value) {
        // One value serves as both width and height, so override(100) asks for the same size as
        // override(100, 100).
        return (GlideRequest<TranscodeType>) super.override(value);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> override(int first, int second) {
        return (GlideRequest<TranscodeType>) super.override(first, second);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> placeholder(@DrawableRes int resourceId) {
        return (GlideRequest<TranscodeType>) super.placeholder(resourceId);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> placeholder(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.placeholder(drawable);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> priority(@NonNull Priority priority) {
        return (GlideRequest<TranscodeType>) super.priority(priority);
    }

    @CheckResult
    @NonNull
    @Override
    public <Y> GlideRequest<TranscodeType> set(@NonNull com.bumptech.glide.load.Option<Y> option, @NonNull Y value) {
        // Y ties the value's type to the option's type, so a mismatched value is rejected at
        // compile time.
        return (GlideRequest<TranscodeType>) super.set(option, value);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> signature(@NonNull com.bumptech.glide.load.Key key) {
        // A different key makes the caches treat the load as a new entry even for the same model.
        return (GlideRequest<TranscodeType>) super.signature(key);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float value) {
        // The factor scales the target size before decoding; for example, 0.5 on a 200x100 target
        // loads at 100x50.
        return (GlideRequest<TranscodeType>) super.sizeMultiplier(value);
    }
}
