/*
 * Checks the live wallpaper pieces under Robolectric. The first test fakes the device maker
 * through Build's static fields, then checks RomUtils' brand detection, the live wallpaper support
 * check, and that LiveWallpaperService is declared for the wallpaper service action. The second
 * test drives LiveWallpaperView.drawFrame through a proxy SurfaceHolder and counts how often the
 * canvas is locked. Both tests call AppUtils.init with the application context before they touch
 * WallpaperHelper or the view.
 */
package com.galbedex.calendar.wall;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Build;
import android.view.SurfaceHolder;
import com.fz.ad.utils.AppUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperTest {

    /**
     * Writes the same name into both Build.MANUFACTURER and Build.BRAND, so a check on either
     * field sees the same maker.
     */
    private static void maker(String name) {
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", name);
        ReflectionHelpers.setStaticField(Build.class, "BRAND", name);
    }

    // Robolectric 4.18.1 cannot create a WallpaperManager on SDK 35 (its shadow needs
    // android.app.wallpaper.WallpaperDescription, absent from android-all 15), so no system
    // wallpaper can be read here: the support check must then answer false, never throw.
    @Test
    public void supportFollowsTheRomAndTheServiceIsDeclared() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        AppUtils.init(activity.getApplicationContext());
        maker("Google");
        assertFalse(RomUtils.isHuawei() || RomUtils.isXiaomi() || RomUtils.isVivo());
        assertFalse(WallpaperHelper.isLiveWallpaperSupported());
        // This maker must count as its own brand and not as the neighbouring family, so isHonor is
        // true while isHuawei stays false.
        maker("HONOR");
        assertTrue(RomUtils.isHonor());
        assertFalse(RomUtils.isHuawei());
        maker("Redmi");
        assertTrue(RomUtils.isXiaomi());
        assertFalse(WallpaperHelper.isLiveWallpaperSupported());
        // Support is false, so requestLiveWallpaper must start nothing, and the shadow's next
        // started activity is null.
        WallpaperHelper.requestLiveWallpaper(activity);
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Asks the package manager for services in this package that answer the wallpaper service
        // action. The manifest must declare LiveWallpaperService with that intent filter, or
        // get(0) throws on an empty list.
        Intent bind = new Intent("android.service.wallpaper.WallpaperService").setPackage(activity.getPackageName());
        assertEquals(LiveWallpaperService.class.getName(),
                activity.getPackageManager().queryIntentServices(bind, 0).get(0).serviceInfo.name);
    }

    @Test
    public void theViewDrawsTheDisplayBitmapOnce() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        AppUtils.init(activity.getApplicationContext());
        Bitmap shown = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        shown.eraseColor(Color.RED);
        // The view draws from the static WallpaperHelper.displayBitmap, so the test sets it
        // directly instead of reading a wallpaper.
        WallpaperHelper.displayBitmap = shown;
        Bitmap surface = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        int[] locks = {0};
        // A dynamic proxy implements SurfaceHolder. lockCanvas counts the call and returns a
        // canvas over an 8 by 8 bitmap, and every other method returns null.
        SurfaceHolder holder = (SurfaceHolder) java.lang.reflect.Proxy.newProxyInstance(
                SurfaceHolder.class.getClassLoader(), new Class<?>[]{SurfaceHolder.class}, (p, m, a) -> {
                    if (m.getName().equals("lockCanvas")) {
                        locks[0]++;
                        return new Canvas(surface);
                    }
                    return null;
                });
        LiveWallpaperView view = new LiveWallpaperView(activity);
        // The second drawFrame with the same bitmap must not lock the canvas again, because the
        // assertion expects exactly one lockCanvas across both calls.
        view.drawFrame(holder);
        view.drawFrame(holder);
        assertEquals(1, locks[0]);
    }
}
