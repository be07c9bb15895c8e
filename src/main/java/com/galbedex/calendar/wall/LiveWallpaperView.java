/*
 * Paints one bitmap stretched over the whole canvas of a surface, choosing the source by whether
 * this app is the active live wallpaper. When it is, the bitmap comes from wallpaperBitmap, which
 * loadBitmap fills from WallpaperHelper.systemWallpaper or from WallpaperManager; otherwise
 * WallpaperHelper.displayBitmap is drawn, at most once per view. surfaceChanged and drawFrame
 * share this choice, so loadBitmap has to run first for the active case to draw anything. The
 * static loadSystemWallpaper and isLiveWallpaperActive are also called by WallpaperHelper. A
 * static bitmap cache sized in bytes is recycled when the surface is destroyed.
 */
package com.galbedex.calendar.wall;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.LruCache;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.galbedex.calendar.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LiveWallpaperView extends SurfaceView implements SurfaceHolder.Callback {
    private List<WallpaperModel> wallpapers = new ArrayList<>();
    private Context context;
    /**
     * Set after displayBitmap has been posted once; it stays false when lockCanvas returns null,
     * so a later call tries again.
     */
    private boolean drawn;
    private int selectedIndex;
    private Bitmap sourceBitmap;
    private Paint paint;
    /**
     * Shared by all instances; each constructor replaces it with a new, empty cache.
     */
    public static LruCache<String, Bitmap> bitmapCache;
    /**
     * Null until loadBitmap runs; while null or recycled, drawWallpaperBitmap draws nothing.
     */
    private Bitmap wallpaperBitmap;

    public LiveWallpaperView(Context context) {
        super(context);
        this.context = context;
        selectedIndex = 0;
        initWallpapers();
        initCache();
        initPaint();
    }

    private void drawDefaultBitmap(SurfaceHolder holder) {
        if( WallpaperHelper.displayBitmap != null &&!WallpaperHelper.displayBitmap.isRecycled() && !drawn) {
            Canvas canvas = holder.lockCanvas();
            if (canvas != null) {
                // A destination spanning the whole canvas with a null source rect scales the
                // entire bitmap to fill it, stretching if the aspect ratios differ.
                Rect dst = new Rect();
                dst.top = 0;
                dst.left = 0;
                dst.bottom = canvas.getHeight();
                dst.right = canvas.getWidth();
                canvas.drawBitmap(WallpaperHelper.displayBitmap, null, dst, paint);
                // Every successful lockCanvas must be matched by this call, which posts the frame
                // and releases the surface for the next lock.
                holder.unlockCanvasAndPost(canvas);
                drawn = true;
            }
        }
    }

    private void drawWallpaperBitmap(SurfaceHolder holder) {
        // Recycled bitmaps are skipped because drawing one throws.
        if(wallpaperBitmap != null && !wallpaperBitmap.isRecycled()){
            Canvas canvas = holder.lockCanvas();
            if (canvas != null) {
                Rect dst = new Rect();
                dst.top = 0;
                dst.left = 0;
                dst.bottom = canvas.getHeight();
                dst.right = canvas.getWidth();
                canvas.drawBitmap(wallpaperBitmap, null, dst, paint);
                holder.unlockCanvasAndPost(canvas);
            }
        }
    }

    /**
     * Casts the system wallpaper drawable to BitmapDrawable and stores its bitmap in
     * WallpaperHelper.systemWallpaper for reuse. A failed cast, a null drawable or any other error
     * is caught and yields null.
     */
    public static Bitmap loadSystemWallpaper(Context context){
        Bitmap bitmap = null;
        try {
            BitmapDrawable drawable = (BitmapDrawable) WallpaperManager.getInstance(context).getDrawable();
            WallpaperHelper.systemWallpaper = drawable.getBitmap();
            bitmap = drawable.getBitmap();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return bitmap;
    }


    private int getDefaultPicRes(boolean isBigRatio) {

        if (isBigRatio) {
            if ((ScreenUtils2.getScreenHeight() / ScreenUtils2.getScreenWidth()) > 1) {
                return R.mipmap.ic_pic_default;
            } else {
                return R.mipmap.ic_pic_default;
            }
        } else {
            if ((ScreenUtils2.getScreenHeight() / ScreenUtils2.getScreenWidth()) > 1) {
                return R.mipmap.ic_pic_default;
            } else {
                return R.mipmap.ic_pic_default;
            }
        }
    }

    private void initCache() {
        // The capacity is one eighth of the maximum heap, counted in bytes to match sizeOf: a
        // 268435456-byte heap gives 33554432.
        int memory = (int) Runtime.getRuntime().maxMemory();
        bitmapCache = new LruCache<String, Bitmap>(memory / 8) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // Bytes per bitmap: a 1080-pixel ARGB_8888 row is 4320 bytes, times 1920 rows
                // gives 8294400.
                return bitmap.getRowBytes() * bitmap.getHeight();
            }
        };
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5);
    }

    private void initWallpapers() {
        // ROMs that are neither Huawei nor Xiaomi, and the model "Redmi5A", build the entry with
        // false; other Huawei and Xiaomi devices pass true.
        if ( !RomUtils.isHuawei()&&!RomUtils.isXiaomi()) {
            wallpapers.add(new WallpaperModel("livewallpaper1", getDefaultPicRes(false)));
        } else {
            if("Redmi5A".equals(DeviceModel.getModel())){
                wallpapers.add(new WallpaperModel("livewallpaper1", getDefaultPicRes(false)));
            }else{
                wallpapers.add(new WallpaperModel("livewallpaper1", getDefaultPicRes(true)));
            }
        }
    }

    /**
     * Returns true only when a live wallpaper is set and its package equals this app's package; a
     * static wallpaper gives null info and false, as does any exception.
     */
    public static boolean isLiveWallpaperActive(Context context) {
        boolean b = false;
        try {
            WallpaperManager wpManager = WallpaperManager.getInstance(context);
            WallpaperInfo wpInfo = wpManager.getWallpaperInfo();
            if (null != wpInfo) {
                b = wpInfo.getPackageName().equals(context.getApplicationContext().getPackageName());
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return b;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Unregisters this view from the holder, so later changes to that surface reach it only
        // through explicit calls such as drawFrame.
        holder.removeCallback(this);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Errors while drawing are logged and swallowed so the surface callback never throws.
        try {
            if(isLiveWallpaperActive(context)){
                drawWallpaperBitmap(holder);
            }else{
                drawDefaultBitmap( holder);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void drawFrame(SurfaceHolder holder) {
        try {
            if (isLiveWallpaperActive(context)) {
                drawWallpaperBitmap(holder);
            } else {
                drawDefaultBitmap(holder);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Reuses the bitmap already held in WallpaperHelper and queries WallpaperManager only when it
     * is null; the result can still be null.
     */
    public void loadBitmap() {
        if (WallpaperHelper.systemWallpaper != null) {
            wallpaperBitmap = WallpaperHelper.systemWallpaper;
        } else {
            wallpaperBitmap = loadSystemWallpaper(context);
        }
    }

    public void recycleCache() {
        try {
            if (bitmapCache != null && bitmapCache.size() > 0) {
                // The snapshot is a copy taken before eviction, so the bitmaps can still be
                // reached and recycled after the cache drops them.
                Map<String, Bitmap> cacheMaps = bitmapCache.snapshot();
                bitmapCache.evictAll();
                if (cacheMaps != null && cacheMaps.size() > 0) {
                    for (Map.Entry<String, Bitmap> e : cacheMaps.entrySet()) {
                        if (e != null && e.getValue() != null && !e.getValue().isRecycled()) {
                            e.getValue().recycle();
                        }
                    }
                    // Clears only the copy; the cache itself is already empty.
                    cacheMaps.clear();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The cache is static, so this recycles bitmaps that every instance shares.
        recycleCache();
    }
}
