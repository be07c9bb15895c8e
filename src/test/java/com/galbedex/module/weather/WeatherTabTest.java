/*
 * Drives WeatherMainFragment inside a Robolectric activity against StandInServer and checks what
 * the user sees. It covers the located city followed by the locally saved ones, and the current
 * page's weather, air badge, week rows and warning card. It also covers the page reached through
 * the pager, a cached page replaced by the server's reply, the refresh button, and native ad rows
 * inside the list. Tests poll with await, which idles the main looper, and read views through the
 * tab's binding and its current WeatherDetailFragment2. tearDown resets the server-data property
 * and the ad switch so a later test starts with ads off.
 */
package com.galbedex.module.weather;

import static com.galbedex.module.weather.WeatherTestSupport.await;
import static org.junit.Assert.*;

import android.app.Application;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fz.ad.http.AdExKt;
import com.fz.ad.internal.FzCalendarPrefUtils;
import com.fz.ad.utils.AppUtils;
import com.galbedex.module.weather.view.weather.WeatherDetailFragment2;
import com.galbedex.weather.R;
import com.galbedex.module.weather.view.weather.WeatherMainFragment;
import com.galbedex.weather.binding.WeatherDetailBinding;
import com.jaldalin.lib.oceanengine.TTAD;
import com.jaldalin.lib.oceanengine.TTADTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.common.api.ServiceLocator;
import com.galbedex.common.cache.ICommonRxCache;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;
import io.rx_cache2.RxCache;
import java.io.File;
import java.util.concurrent.TimeUnit;
import org.robolectric.shadows.ShadowLooper;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class WeatherTabTest {

    /**
     * False until the pager has created a page, its binding exists and its weather has arrived.
     * The shown temperature then tells which reply is on screen: cached or fresh, and for which
     * city.
     */
    private static boolean shows(WeatherMainFragment tab, String temperature) {
        WeatherDetailFragment2 page = tab.currentPage();
        WeatherDetailBinding b = page == null ? null : page.getMSubBinding();
        return b != null && page.getMWeather() != null && temperature.contentEquals(b.currentTempTv.getText());
    }

    /**
     * Advances the main looper by 50 ms of clock time so delayed work can run. Returning true lets
     * it lead an && chain inside await.
     */
    private static boolean ticks() {
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        return true;
    }

    @Test
    public void weatherTabShowsTheLocatedCityThenMyCities() throws Exception {
        Application app = WeatherTestSupport.start();
        // Saved at sort 0; the tab still lists it after the located city, as the next checks
        // expect.
        WeatherTestSupport.localCities(app, "上海", "101020100");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        WeatherMainFragment tab = new WeatherMainFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();

        assertTrue(await(() -> tab.getCities().size() == 2));
        assertEquals("北京市", tab.getCities().get(0).getName());
        assertEquals("上海", tab.getCities().get(1).getName());
        assertEquals("北京市", tab.mBinding.includeWeatherLoading.mainWeatherVpToolBarTitle.getText().toString());
        assertEquals(android.view.View.GONE, tab.mBinding.weatherTopBar.getRoot().getVisibility());

        // Now, air quality (band name and colour), today and tomorrow, warnings.
        assertTrue(await(() -> shows(tab, "31°")));
        WeatherDetailBinding b = tab.currentPage().getMSubBinding();
        assertEquals("晴", b.currentWeather.getText().toString());
        // 78 lies in air band 1, so the badge shows the index and the band name on two lines, and
        // the arc takes that band's colour.
        assertEquals("78\n良", b.currentAirTv.getText().toString());
        assertEquals(Color.parseColor("#f6ea31"), b.currentAirCircle.getArcColor());
        assertEquals("21/33°", b.todayBetweenTemp.getText().toString());
        assertEquals("多云", b.tomorrowWeather.getText().toString());
        assertEquals(android.view.View.VISIBLE, b.topTipCardLayout.getVisibility());

        // The list: one row of the 24 hours, the 7 days, 4 live indexes, sunrise/sunset, the picture.
        RecyclerView list = b.mainRv;
        // One hours row, seven day rows, four index rows, one sunrise/sunset row and one picture
        // row make 14.
        assertEquals(1 + 7 + 4 + 1 + 1, list.getAdapter().getItemCount());
        assertEquals(24, tab.currentPage().getMWeather().getWeather().getHours().size());
        assertEquals("04:46", tab.currentPage().getMWeather().getWeather().getSunrise());
        // the days start today by the server's clock, each later one with its weekday
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        java.time.LocalDate today = java.time.LocalDate.now();
        // Position 0 is the hours row, so position 1 is today. substring(5) of an ISO date keeps
        // only the MM-dd part.
        assertEquals(today.toString().substring(5), ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.week_date_tv)).getText().toString());
        View third = list.findViewHolderForAdapterPosition(3).itemView;
        assertEquals(today.plusDays(2).toString().substring(5), ((TextView) third.findViewById(R.id.week_date_tv)).getText().toString());
        // getDayOfWeek().getValue() runs from 1 for Monday to 7 for Sunday, so subtracting 1
        // indexes the seven weekday characters.
        assertEquals("周" + "一二三四五六日".charAt(today.plusDays(2).getDayOfWeek().getValue() - 1),
                ((TextView) third.findViewById(R.id.week_day_tv)).getText().toString());

        // Switching cities in the pager.
        ViewPager pager = tab.getWeatherPager();
        // Page 1 is the saved city. Its reply has an index in the lowest air band and no warning,
        // so the card is hidden.
        pager.setCurrentItem(1);
        assertTrue(await(() -> shows(tab, "27°")));
        assertEquals("上海", tab.mBinding.includeWeatherLoading.mainWeatherVpToolBarTitle.getText().toString());
        assertEquals("42\n优", tab.currentPage().getMSubBinding().currentAirTv.getText().toString());
        assertEquals(android.view.View.GONE, tab.currentPage().getMSubBinding().topTipCardLayout.getVisibility());
    }

    @Test
    public void aReturningUsersPageAsksTheServerOnShowAndOnTheRefreshButton() throws Exception {
        Application app = WeatherTestSupport.start();
        // the weather kept from an earlier day
        new RxCache.Builder().persistence(new File(app.getCacheDir(), "rxcache")).using(ICommonRxCache.class)
                .getWeather(Observable.just("{\"code\":1,\"msg\":\"\",\"data\":{\"weather\":{\"city\":\"北京\",\"wd\":\"12\"}}}"),
                        new DynamicKey("北京"), new EvictDynamicKey(true)).blockingFirst();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        WeatherMainFragment tab = new WeatherMainFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // the kept weather first, then the server's (the pull-to-refresh runs on the clock)
        assertTrue(await(() -> shows(tab, "12°")));
        assertTrue(await(() -> ticks() && shows(tab, "31°")));

        // Clearing the log means the awaited request can only come from the button click. The wait
        // also needs the refresh layout back in RefreshState.None, meaning the refresh has ended.
        StandInServer.REQUESTS.clear();
        tab.mBinding.includeWeatherLoading.weatherRefresh.performClick();
        assertTrue(await(() -> ticks() && StandInServer.REQUESTS.contains("/wnl-api.example/weather2")
                && tab.currentPage().getMSubBinding().refreshLayout.getState() == RefreshState.None));
    }

    @After
    public void tearDown() {
        System.clearProperty("calendar.server.data");
        AdExKt.setAdEnabled(false);
    }

    @Test
    public void withAdsOnThePagesTwoAdSlotsShowTheNativeAdsOfItsPosition() throws Exception {
        Application app = WeatherTestSupport.start();
        AppUtils.init(app);
        FzCalendarPrefUtils.INSTANCE.setAgreePrivacy(true);
        TTAD.initSDK(app);
        // Registers the ad service with ServiceLocator and turns the server's ad switch on before
        // the page opens, so the page can load ads.
        ServiceLocator.getInstance().register(TTAD.getInstance());
        TTADTest.adsOn();
        System.clearProperty("calendar.server.data");

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        WeatherMainFragment tab = new WeatherMainFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        assertTrue(await(() -> shows(tab, "31°")));
        WeatherDetailFragment2 page = tab.currentPage();
        // each slot gets the position's two ads (adCount 2), after the week and at the end
        assertTrue(await(() -> page.getThirdAdItemMultiAdapter().getItemCount() == 2
                && page.getThirdLstAdItemAdapter().getItemCount() == 2));
        RecyclerView list = page.getMSubBinding().mainRv;
        // One hours row and seven days, then 2 ad rows, 4 indexes, sunrise/sunset, picture and 2
        // ad rows at the end make 18. Position 8 is the first ad row, right after the hours row
        // and the seven days.
        assertEquals(1 + 7 + 2 + 4 + 1 + 1 + 2, list.getAdapter().getItemCount());
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        FrameLayout slot = (FrameLayout) list.findViewHolderForAdapterPosition(8).itemView;
        FrameLayout ad = (FrameLayout) slot.getChildAt(0);
        // The slot wraps the very view held first in the ad adapter's data. That view's first
        // child carries the ad's text.
        assertSame(page.getThirdAdItemMultiAdapter().getData().get(0), ad);
        assertEquals("广告 945000115 #1", ((TextView) ad.getChildAt(0)).getText().toString());
    }
}
