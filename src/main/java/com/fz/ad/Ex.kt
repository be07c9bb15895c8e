/*
 * Holds small View helpers: visibility setters, a click listener that ignores rapid repeat taps,
 * and Glide image loaders on a nullable ImageView. Each loader returns early when the view or its
 * context is null, or when isValidContextForGlide rejects the context. Otherwise it builds one
 * Glide request with placeholder and error drawables and an optional crop transform, then loads
 * into the view. Rounded corners turn a dp value into pixels using the system display density.
 */
package com.fz.ad

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

fun View.gone() {
    this.visibility = View.GONE
}

fun View.invisible() {
    this.visibility = View.INVISIBLE
}

/**
 * 点击事件
 */
fun View.onSingleClick(block: (()->Unit)?) {
    // A null block removes any existing click listener instead of installing one.
    if (block == null) {
        setOnClickListener(null)
        return
    }
    // Captured only by this listener, so each call starts with a fresh timestamp for this view.
    var lastClickTime = 0L
    setOnClickListener {
        val time = System.currentTimeMillis()
        // The time is updated even for ignored taps, so taps at 0, 400 and 800 ms after a handled
        // tap are all ignored, because each gap is only 400 ms.
        if (time - lastClickTime > 500L) {
            lastClickTime = time
            block()
        } else {
            lastClickTime = time
        }
    }
}

fun View.visible() {
    this.visibility = View.VISIBLE
}

/**
 * shape_default_bg is shown while loading and again if the load fails.
 */
fun ImageView?.loadImage(url: String) {
    this ?: return
    val context = this.context ?: return
    if (!isValidContextForGlide(context)) return
    Glide.with(context)
        .load(url)
        .placeholder(R.drawable.shape_default_bg)
        .error(R.drawable.shape_default_bg)
        .into(this)
}

/**
 * Loads a drawable resource id instead of a URL string.
 */
fun ImageView?.loadImage(url: Int) {
    this ?: return
    val context = this.context ?: return
    if (!isValidContextForGlide(context)) return
    Glide.with(context)
        .load(url)
        .placeholder(R.drawable.shape_default_bg)
        .error(R.drawable.shape_default_bg)
        .into(this)
}

fun ImageView?.loadRoundRect(url: String) {
    this ?: return
    val context = this.context ?: return
    if (!isValidContextForGlide(context)) return
    // The radius is 10 dp times the density, truncated by toInt, so a density of 2.625 gives 26
    // px.
    Glide.with(context)
        .load(url)
        .placeholder(R.drawable.shape_default_bg)
        .error(R.drawable.shape_default_bg)
        .transform(
            MultiTransformation(
                CenterCrop(),
                RoundedCorners((10 * (Resources.getSystem().displayMetrics.density)).toInt())
            )
        )
        .into(this)
}

fun ImageView?.loadRoundRect(url: Int) {
    this ?: return
    val context = this.context ?: return
    if (!isValidContextForGlide(context)) return
    Glide.with(context)
        .load(url)
        .placeholder(R.drawable.shape_default_bg)
        .error(R.drawable.shape_default_bg)
        .transform(
            MultiTransformation(
                CenterCrop(),
                RoundedCorners((10 * (Resources.getSystem().displayMetrics.density)).toInt())
            )
        )
        .into(this)
}

/**
 * Same as the 10 dp overload, but the radius comes from dpValue.
 */
fun ImageView?.loadRoundRect(url: String, dpValue: Int) {
    this ?: return
    val context = this.context ?: return
    if (!isValidContextForGlide(context)) return
    Glide.with(context)
        .load(url)
        .placeholder(R.drawable.shape_default_bg)
        .error(R.drawable.shape_default_bg)
        .transform(
            MultiTransformation(
                CenterCrop(),
                RoundedCorners((dpValue * (Resources.getSystem().displayMetrics.density)).toInt())
            )
        )
        .into(this)
}

/**
 * defaultResId replaces shape_default_bg as both the placeholder and the error image.
 */
fun ImageView?.loadRoundRect(url: String, defaultResId: Int, dpValue: Int) {
    this ?: return
    val context = this.context ?: return
    if (!isValidContextForGlide(context)) return
    Glide.with(context)
        .load(url)
        .placeholder(defaultResId)
        .error(defaultResId)
        .transform(
            MultiTransformation(
                CenterCrop(),
                RoundedCorners((dpValue * (Resources.getSystem().displayMetrics.density)).toInt())
            )
        )
        .into(this)
}

/**
 * Resource id version of the dpValue overload.
 */
fun ImageView?.loadRoundRect(url: Int, dpValue: Int) {
    this ?: return
    val context = this.context ?: return
    if (!isValidContextForGlide(context)) return
    Glide.with(context)
        .load(url)
        .placeholder(R.drawable.shape_default_bg)
        .error(R.drawable.shape_default_bg)
        .transform(
            MultiTransformation(
                CenterCrop(),
                RoundedCorners((dpValue * (Resources.getSystem().displayMetrics.density)).toInt())
            )
        )
        .into(this)
}

/**
 * 检查Glide的上下文
 */
fun isValidContextForGlide(context: Context?): Boolean {
    // A null context is rejected before any Activity check.
    if (context == null) {
        return false
    }
    // Contexts that are not an Activity, such as the application context, always pass.
    if (context is Activity) {
        // isDestroyed exists only from API 17, so older devices can check isFinishing alone.
        if (Build.VERSION.SDK_INT >= 17 && (context.isDestroyed || context.isFinishing)) {
            return false
        } else if (Build.VERSION.SDK_INT < 17 && context.isFinishing) {
            return false
        }
    }
    return true
}

/**
 * 加载图片
 */
fun ImageView?.loadImage2(url: String){
    // Sets no placeholder, no error drawable and no transform.
    this ?: return
    val context = this.context ?: return
    if (!isValidContextForGlide(context)) return
    Glide.with(context)
        .load(url)
        .into(this)
}

/**
 * 加载图片 圆形图
 */
fun ImageView?.loadCircleImage(url: String) {
    this ?: return
    val context = this.context ?: return
    if (!isValidContextForGlide(context)) return
    // CircleCrop is applied through RequestOptions and crops the image to a circle.
    Glide.with(context)
        .load(url)
        .apply(RequestOptions.bitmapTransform(CircleCrop()))
        .into(this)
}
