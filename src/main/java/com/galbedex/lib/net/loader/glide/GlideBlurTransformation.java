/*
 * A Glide transformation that blurs a bitmap after shrinking it. transform draws the source into a
 * pooled bitmap reduced by the sampling factor. It then blurs that copy with RSBlur on API 18 and
 * up, falling back to FastBlur when RenderScript throws or the API is older. updateDiskCacheKey
 * mixes in the class ID, the radius and the sampling, so results with different settings are
 * cached apart.
 */
package com.galbedex.lib.net.loader.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.renderscript.RSRuntimeException;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class GlideBlurTransformation extends BitmapTransformation {
    private static final String ID = "com.galbedex.lib.net.loader.glide.GlideBlurTransformation";
    /**
     * The default radius for the one- and two-argument paths; with DEFAULT_DOWN_SAMPLING of 1 the
     * image keeps its full size.
     */
    private static  int MAX_RADIUS = 25;
    private static  int DEFAULT_DOWN_SAMPLING = 1;

    private Context mContext;
    /** 模糊半径 **/
    private int mRadius;
    /** 缩放比例 **/
    private int mSampling;

    public GlideBlurTransformation(Context context){
        this(context, MAX_RADIUS, DEFAULT_DOWN_SAMPLING);
    }
    public GlideBlurTransformation(Context context,int radius){
        this(context,radius,DEFAULT_DOWN_SAMPLING);
    }
    public GlideBlurTransformation(Context context,int radius,int  sampling){
        // Only the application context is kept, so the transformation holds no activity.
        mContext = context.getApplicationContext();
        mRadius = radius;
        mSampling = sampling;

    }
    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap bitmap, int outWidth, int outHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Integer division: for example, 1080x720 with sampling 4 gives 270x180, and the canvas
        // scale of 0.25 below fits the whole source into it.
        int scaledWidth = width / mSampling;
        int scaledHeight = height / mSampling;

        Bitmap bmp = pool.get(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
        while (bmp.isRecycled()) {
            bmp = pool.get(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(bmp);
        canvas.scale(1 / (float) mSampling, 1 / (float) mSampling);
        Paint paint = new Paint();
        // Bitmap filtering smooths the downscaled pixels before the blur.
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        // If the source is already recycled, the pooled bitmap is returned with nothing drawn and
        // no blur applied.
        if (!bitmap.isRecycled()) {
            canvas.drawBitmap(bitmap, 0, 0, paint);
            if (Build.VERSION.SDK_INT >= 18) {
                try {
                    bmp = RSBlur.blur(mContext, bmp, mRadius);
                } catch (RSRuntimeException e) {
                    // Falls back to the Java blur when the RenderScript call throws.
                    bmp = FastBlur.blur(bmp, mRadius, false);
                }
            } else {
                bmp = FastBlur.blur(bmp, mRadius, false);
            }
        }
        return bmp;
    }
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        try {
            messageDigest.update(ID.getBytes("UTF-8"));
            ByteBuffer buffer = ByteBuffer.allocate(2);
            // Each setting adds one byte after the ID; for example, radius 25 and sampling 4 add
            // bytes 25 and 4.
            buffer.put(0,(byte) mRadius);
            buffer.put(1,(byte)mSampling);
            messageDigest.update(buffer.array());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

}
