/*
 * Pixel-level tests for GlideRoundTransform, GlideBlurTransformation and FastBlur, run in native
 * graphics mode so bitmaps hold real pixels. Each test feeds a known solid or half-black,
 * half-white bitmap and checks the output size and chosen pixels. BitmapPoolAdapter is a pool that
 * keeps nothing, so every bitmap a transform asks for is newly created.
 */
package com.galbedex.lib.net.loader.glide;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Color;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GlideTransformsTest {

    @Test
    public void roundTransformClearsCornersOnly() {
        Bitmap src = Bitmap.createBitmap(100, 60, Bitmap.Config.ARGB_8888);
        src.eraseColor(Color.BLUE);
        // radius 10 at an output height of 30 is 20 source pixels
        Bitmap out = new GlideRoundTransform(10).transform(new BitmapPoolAdapter(), src, 50, 30);
        // The output keeps the source's 100-pixel width, and only the corners change. Pixel (1, 1)
        // lies inside the 20-pixel corner arc and is transparent, while the top-edge midpoint and
        // the centre stay blue.
        assertEquals(100, out.getWidth());
        assertEquals(0, Color.alpha(out.getPixel(1, 1)));
        assertEquals(Color.BLUE, out.getPixel(50, 30));
        assertEquals(Color.BLUE, out.getPixel(50, 0));
    }

    /**
     * Builds an 80 by 40 bitmap whose columns 0 to 39 are black and 40 to 79 white, so the edge
     * sits between columns 39 and 40.
     */
    private static Bitmap blackLeftWhiteRight() {
        Bitmap src = Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888);
        src.eraseColor(Color.BLACK);
        for (int x = 40; x < 80; x++) {
            for (int y = 0; y < 40; y++) {
                src.setPixel(x, y, Color.WHITE);
            }
        }
        return src;
    }

    @Test
    public void blurTransformDownsamplesBySampling() {
        // Sampling 2 halves 80 by 40 to 40 by 20 before the radius 5 blur, and the white half then
        // starts at column 20. Column 37 is 17 pixels past that edge, outside the blur radius, so
        // it stays pure white.
        Bitmap out = new GlideBlurTransformation(RuntimeEnvironment.getApplication(), 5, 2)
                .transform(new BitmapPoolAdapter(), blackLeftWhiteRight(), 80, 40);
        assertEquals(40, out.getWidth());
        assertEquals(20, out.getHeight());
        assertEquals(Color.WHITE, out.getPixel(37, 10));
    }

    @Test
    public void fastBlurSoftensEdgesOnACopy() {
        Bitmap src = blackLeftWhiteRight();
        // With false the blur works on a copy, so the source keeps its hard edge.
        Bitmap out = FastBlur.blur(src, 5, false);
        assertNotSame(src, out);
        assertEquals(Color.WHITE, src.getPixel(40, 20));
        // first white pixel: 21 of the 36 stack weights are white
        assertEquals(255 * 21 / 36, Color.red(out.getPixel(40, 20)));
        // Columns 10 and 70 are 30 pixels from the edge, beyond radius 5, so they stay pure black
        // and pure white.
        assertEquals(0, Color.red(out.getPixel(10, 20)));
        assertEquals(255, Color.red(out.getPixel(70, 20)));
        // A radius below 1 gives null instead of a bitmap.
        assertNull(FastBlur.blur(src, 0, false));
    }
}
