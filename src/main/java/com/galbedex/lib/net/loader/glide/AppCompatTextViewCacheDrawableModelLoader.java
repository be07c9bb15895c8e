/*
 * A Glide model loader that turns an AppCompatTextView into a Bitmap by drawing the view into a
 * bitmap taken from Glide's pool. buildLoadData pairs a key made from the view with a fetcher. The
 * fetcher reads the view's current width and height, draws the view and hands the bitmap to
 * Glide's callback. The fetcher holds the view only until it has delivered, been cancelled or been
 * cleaned up. Factory returns a new loader on each build call.
 */
package com.galbedex.lib.net.loader.glide;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.galbedex.lib.net.NetLib;

import com.galbedex.lib.common.util.SmLogger;

import java.io.IOException;

public class AppCompatTextViewCacheDrawableModelLoader implements ModelLoader<AppCompatTextView, Bitmap> {


    @Nullable
    @Override
    public ModelLoader.LoadData<Bitmap> buildLoadData(@NonNull AppCompatTextView model, int width, int height, @NonNull Options options) {
        // The cache key is the view object itself, so two different TextView instances never share
        // an entry. Drawing the same instance again may be served from the cache even if its text
        // has changed.
        return new ModelLoader.LoadData<>(new ObjectKey(model), new ViewCacheDrawableFetcher(model));
    }

    @Override
    public boolean handles(@NonNull AppCompatTextView model) {
        // Accepts every text view; size and options play no part in the decision.
        return true;
    }

    private static class ViewCacheDrawableFetcher implements DataFetcher<Bitmap> {
        private static final String TAG = ViewCacheDrawableFetcher.class.getName();

        private AppCompatTextView view;
        Bitmap result = null;

        ViewCacheDrawableFetcher(AppCompatTextView view) {
            this.view = view;
        }

        @Override
        public void cancel() {
            // Dropping the reference makes any later loadData report failure instead of drawing.
            view = null;
        }

        @Override
        public void cleanup() {
            view = null;
        }

        @NonNull
        @Override
        public Class<Bitmap> getDataClass() {
            return Bitmap.class;
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            return DataSource.LOCAL;
        }

        @Override
        public void loadData(Priority priority, @NonNull DataFetcher.DataCallback<? super Bitmap> callback) {
            // A fetcher that was already cancelled, cleaned up or used once fails with an
            // IOException.
            if(view == null){
                callback.onLoadFailed(new IOException("null"));
                return;
            }
            Bitmap bitmap;
            try {
                BitmapPool bitmapPool = Glide.get(NetLib.getContext()).getBitmapPool();
                // The view's current laid-out width and height are used as they are; the requested
                // width and height passed to buildLoadData are ignored.
                bitmap = bitmapPool.get(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                // Keeps asking the pool until it supplies a bitmap that has not been recycled,
                // since a recycled bitmap cannot back a Canvas.
                while (bitmap.isRecycled()) {
                    bitmap = bitmapPool.get(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                }
                Canvas canvas = new Canvas(bitmap);
                // Below API 18 the canvas is first filled white, so the view is drawn over an
                // opaque background; from 18 on no fill is applied.
                if (Build.VERSION.SDK_INT < 18) {
                    canvas.drawColor(Color.parseColor("#ffffff"));
                }
                view.draw(canvas);
                result = bitmap;
            } catch (Exception e) {
                if (Log.isLoggable(TAG, Log.DEBUG))
                    SmLogger.e("view转图像：" + e.getMessage());
                callback.onLoadFailed(e);
                return;
            }
            callback.onDataReady(bitmap);
            // Clearing the view after delivery makes the fetcher single use.
            view = null;
        }
    }

    public static class Factory implements ModelLoaderFactory<AppCompatTextView, Bitmap>{
        @Override
        public ModelLoader<AppCompatTextView, Bitmap> build(MultiModelLoaderFactory multiFactory) {
            return new AppCompatTextViewCacheDrawableModelLoader();
        }
        @Override
        public void teardown() {

        }
    }
}
