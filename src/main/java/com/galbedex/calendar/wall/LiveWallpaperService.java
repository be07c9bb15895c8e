/*
 * Runs the live wallpaper. Each engine owns one LiveWallpaperView: it loads the bitmap when the
 * engine is created, redraws whenever the surface changes or becomes visible, and recycles the
 * cache when the engine is destroyed.
 */
package com.galbedex.calendar.wall;

import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

/**
 * The app's live wallpaper: each engine draws through a LiveWallpaperView onto the wallpaper surface.
 */
public class LiveWallpaperService extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        return new WallpaperEngine();
    }

    class WallpaperEngine extends Engine {
        private LiveWallpaperView wallpaperView;

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            wallpaperView = new LiveWallpaperView(LiveWallpaperService.this);
            wallpaperView.loadBitmap();
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            // A size or format change draws a new frame right away instead of waiting for the next
            // visibility change.
            wallpaperView.drawFrame(holder);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            // A hidden engine draws nothing; the next frame comes when the wallpaper is shown
            // again.
            if (visible) {
                wallpaperView.drawFrame(getSurfaceHolder());
            }
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            wallpaperView.recycleCache();
        }
    }
}
