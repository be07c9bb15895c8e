package com.galbedex.module.weather;

import static com.galbedex.module.weather.WeatherTestSupport.await;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fz.ad.utils.DateUtils;
import com.galbedex.base.views.WeatherForecastActivity;
import com.galbedex.base.views.widget.rv.BaseRVAdapter;
import com.galbedex.lib.db.entity.MainWeatherDetailJson;
import com.galbedex.lib.db.entity.WeatherJson;
import com.galbedex.lib.net.retrofit.RetrofitManager;
import com.galbedex.module.weather.view.dangerous.DangerousNotifyActivity;
import com.galbedex.module.weather.view.weather.DangerousNotifyClickListener;
import com.galbedex.module.weather.view.weather.WeatherDetailFragment2;
import com.galbedex.weather.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WarningsAndVideoTest {

    @Test
    public void warningsOfTheCityShownOnTheWeatherPageOpenWithTheirPages() throws Exception {
        Application app = WeatherTestSupport.start();
        // The fragment is never attached; setting its weather with an area number is all the click
        // path needs.
        WeatherDetailFragment2 page = new WeatherDetailFragment2();
        MainWeatherDetailJson guangzhou = new MainWeatherDetailJson();
        guangzhou.setWeather(new WeatherJson());
        guangzhou.getWeather().setAreanum("101280101");
        page.setMWeather(guangzhou);
        android.view.View ticker = new android.view.View(app);
        // A bare View works as the clicked view, and the resulting start is recorded on the
        // application, not on an activity.
        new DangerousNotifyClickListener(new WeatherDetailFragment2.DangerousNotifyAdapter(page)).onClick(ticker);
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(DangerousNotifyActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("101280101", open.getStringExtra("city"));

        DangerousNotifyActivity warnings = Robolectric.buildActivity(DangerousNotifyActivity.class, open).setup().get();
        android.widget.TextView title = warnings.findViewById(R.id.tool_bar_layout).findViewById(R.id.title_tv);
        // The title appears only once the warnings have loaded, so it is awaited before the pager
        // is read.
        assertTrue(await(() -> "天气预警".contentEquals(title.getText())));
        ViewPager pager = warnings.findViewById(R.id.top_vp);
        // Two warnings give two pager pages and two indicator entries.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(2, ((BaseRVAdapter<?>) ((RecyclerView) warnings.findViewById(R.id.indicator_rv)).getAdapter()).getData().size());
        assertTrue(((android.widget.TextView) warnings.findViewById(R.id.against_content_tv)).getText().toString()
                .startsWith("未来6小时本市将出现雷电活动"));
        RecyclerView news = warnings.findViewById(R.id.rv);
        // The first news page holds four items; load-more adds two more, for six.
        assertEquals(4, ((BaseRVAdapter<?>) news.getAdapter()).getData().size());

        // The next page of news comes with load-more; the second warning with the pager.
        warnings.loadMore();
        assertTrue(await(() -> ((BaseRVAdapter<?>) news.getAdapter()).getData().size() == 6));
        // onNext moves the pager to index 1, and the content text switches to the second warning.
        warnings.onNext();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(await(() -> ((android.widget.TextView) warnings.findViewById(R.id.against_content_tv)).getText()
                .toString().startsWith("未来6小时本市大部分地区降雨量")));

        // Without a city there is nothing to ask for: the page says so and closes.
        DangerousNotifyActivity none = Robolectric.buildActivity(DangerousNotifyActivity.class).setup().get();
        assertTrue(none.isFinishing());
        assertEquals("预警信息获取异常", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void forecastVideoPlaysTheDaysAddressAndClosesOnAnError() throws Exception {
        WeatherTestSupport.start();
        WeatherForecastActivity video = Robolectric.buildActivity(WeatherForecastActivity.class).setup().get();
        VideoView player = video.findViewById(com.galbedex.base.R.id.videoView);
        String expected = RetrofitManager.resolve("https://video.weather.example/tianqiimg/video/"
                + DateUtils.getYearMonthDay() + "/video.mp4");
        assertEquals(expected, shadowOf(player).getVideoURIString());
        assertTrue(expected.startsWith(System.getProperty(RetrofitManager.SERVER)));

        // The error is raised with a null player, what 1 and extra 0; the page must show the
        // playback-error toast and finish.
        shadowOf(player).getOnErrorListener().onError(null, 1, 0);
        assertEquals("视频播放错误", ShadowToast.getTextOfLatestToast());
        assertTrue(video.isFinishing());
    }
}
