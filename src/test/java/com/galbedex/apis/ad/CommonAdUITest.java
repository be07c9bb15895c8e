/*
 * Tests CommonAdUI.showBanner with a list holding two entities that have image urls and a plain
 * Object between them. A dynamic proxy registered with ServiceLocator serves as the AdService: it
 * returns null for every call and, on bindAdListener, reports a rendered view at once. The test
 * checks that only the entities' urls go to loadImage, that a click passes the entity back, and
 * which page holds the rendered view.
 */
package com.galbedex.apis.ad;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.galbedex.lib.db.entity.SmThirdTest;
import com.galbedex.lib.db.entity.Smmaintip;
import com.youth.banner.Banner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.common.api.ServiceLocator;
import app.common.api.ad.AdService;

@RunWith(RobolectricTestRunner.class)
public class CommonAdUITest {

    @Test
    public void bannerMixesOwnImagesWithRenderedExpressAds() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TextView rendered = new TextView(activity);
        // an ad service whose express ads render at once
        ServiceLocator.getInstance().register(Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{AdService.class}, (proxy, method, args) -> {
                    // Only bindAdListener calls whose third argument is an ExpressListener get the
                    // render callback; it receives the TextView with a size of 300 by 100.
                    if (method.getName().equals("bindAdListener") && args[2] instanceof AdService.ExpressListener) {
                        ((AdService.ExpressListener) args[2]).onRenderSuccess(rendered, 300, 100);
                    }
                    // Every call, including bindAdListener, returns null.
                    return null;
                }));
        Smmaintip tip = new Smmaintip();
        tip.setImgurl("https://img.example/tip.png");
        SmThirdTest test = new SmThirdTest();
        test.setImgurl("https://img.example/test.png");
        List<String> images = new ArrayList<>();
        List<Object> clicked = new ArrayList<>();
        Banner banner = new Banner(activity);
        // The plain Object in the middle has no image url, so nothing is passed to loadImage for
        // it.
        CommonAdUI.showBanner(activity, banner, new ArrayList<>(Arrays.asList(tip, new Object(), test)),
                new CommonAdUI.AdBannerListener() {
                    @Override
                    public void loadImage(String url, ImageView imageView) {
                        images.add(url);
                    }

                    @Override
                    public void onItemClick(ImageView imageView, Object obj) {
                        clicked.add(obj);
                    }
                });

        // Urls arrive in list order, first the tip's and then the test entity's.
        assertEquals(Arrays.asList("https://img.example/tip.png", "https://img.example/test.png"), images);
        ((FrameLayout) banner.getChildAt(0)).getChildAt(0).performClick();
        // The first page's image hands its own entity, the tip, to onItemClick.
        assertEquals(Arrays.asList(tip), clicked);
        View ad = ((FrameLayout) banner.getChildAt(1)).getChildAt(0);
        // The second page's FrameLayout holds the very view that the proxy reported as rendered.
        assertSame(rendered, ad);
        assertEquals(View.VISIBLE, banner.getChildAt(0).getVisibility());
        // The first page is visible and the second page is gone.
        assertEquals(View.GONE, banner.getChildAt(1).getVisibility());
    }
}
