package com.galbedex.base.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Colour helpers for drawables.
 */
public class ColorUtils {
    /**
     * A tinted copy of a drawable resource; the resource's other users keep their colour.
     */
    public static Drawable setTintColorRes(Context context, int resId, int colorRes) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        if (drawable == null) {
            return null;
        }
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(wrapped, ContextCompat.getColor(context, colorRes));
        return wrapped;
    }
}
