/*
 * A Glide transformation that rounds a bitmap's corners. It paints the source through a
 * BitmapShader as an anti-aliased rounded rectangle into a pooled bitmap of the same size. The
 * corner radius is given in output pixels and rescaled to the source's height. The disk cache key
 * combines the class ID with that radius.
 */
package com.galbedex.lib.net.loader.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class GlideRoundTransform extends BitmapTransformation {
    private static final String ID = "com.galbedex.lib.net.loader.glide.GlideRoundTransform";
    float roundRadius;


    /**
     * A radius of 0 draws square corners.
     */
    public GlideRoundTransform(){
        this(0);
    }

    public GlideRoundTransform(float roundRadius){
        this.roundRadius = roundRadius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap bitmap, int outWidth, int outHeight) {
        // Converts the radius from output pixels to source pixels. For example, roundRadius 10
        // with a source height of 400 and an outHeight of 200 gives 20. An outHeight of 0 gives
        // square corners instead of dividing by zero.
        float radius = (outHeight == 0) ? 0 : (roundRadius*bitmap.getHeight()) / outHeight;

        Bitmap result = pool.get(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        // Retries until the pool returns a bitmap that can still be drawn into.
        while (result.isRecycled()){
            result = pool.get(bitmap.getWidth(),bitmap.getHeight(),Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // If the source is recycled, the pooled bitmap comes back with nothing drawn.
        if (!bitmap.isRecycled()) {
            // The rectangle matches the bitmap exactly, so the CLAMP edge repetition never shows
            // and only the rounded shape of the source is painted.
            paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            RectF rectf = new RectF(0f, 0f, bitmap.getWidth(), bitmap.getHeight());
            canvas.drawRoundRect(rectf, radius, radius, paint);
        }

        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        try {
            messageDigest.update(ID.getBytes("UTF-8"));

            // The radius goes in as its four float bytes, e.g. 12.5f keeps its fraction.
            ByteBuffer buffer = ByteBuffer.allocate(Float.BYTES);
            buffer.putFloat(0,roundRadius);
            messageDigest.update(buffer.array());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
