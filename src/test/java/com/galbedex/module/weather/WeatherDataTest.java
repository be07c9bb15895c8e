/*
 * Checks the weather module's data layer against StandInServer under Robolectric: the air-quality
 * bands, the repository's weather, hot-city and city-switch calls, the almanac LiveData and the
 * daylight share. Each test starts the server and modules through WeatherTestSupport.start, fires
 * an asynchronous call whose subscriber stores its result in an AtomicReference, and polls that
 * reference with await, which idles the main looper between tries. Request counts read from
 * StandInServer.REQUESTS show whether the repository answered from its cache or from the server.
 */
package com.galbedex.module.weather;

import static com.galbedex.module.weather.WeatherTestSupport.await;
import static org.junit.Assert.*;

import android.graphics.Color;

import com.galbedex.base.model.net.callback.SimpleSubscriber;
import com.galbedex.lib.db.entity.HuangLiJson;
import com.galbedex.lib.db.entity.MainViewWeatherJson;
import com.galbedex.lib.db.entity.MainWeatherDetailJson;
import com.galbedex.lib.db.entity.ReturnJson;
import com.galbedex.lib.db.entity.SmLocationJson;
import com.galbedex.lib.db.entity.WeatherCityJson;
import com.galbedex.module.weather.data.HuangLiLiveData;
import com.galbedex.module.weather.model.repository.WeatherRepository;
import com.galbedex.module.weather.view.weather.WeatherDetailFragment2;

import org.joda.time.LocalDate;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class WeatherDataTest {
    /**
     * Taken from the module singleton after start has set up the module clients, and set again
     * before each test.
     */
    private WeatherRepository repository;

    @Before
    public void setUp() throws Exception {
        WeatherTestSupport.start();
        repository = WeatherModule.getInstance().getModelClient();
    }

    /**
     * Stores either the value or the error in the same reference, so a test waits only for
     * non-null and then casts. A failed call surfaces as a ClassCastException on that cast unless
     * the test expects a Throwable, as it does for the unknown city.
     */
    private static <T> SimpleSubscriber<T> into(AtomicReference<Object> result) {
        return new SimpleSubscriber<T>() {
            @Override
            public void onNext(T t) {
                result.set(t);
            }

            @Override
            public void onError(Throwable e) {
                result.set(e);
            }
        };
    }

    @Test
    public void airQualityBandsNamesAndColours() {
        WeatherModule module = WeatherModule.getInstance();
        // Pairs each index with its band. The edges 50/51, 100/101, 150/151 and 200/201 check that
        // each upper bound stays in its band, so 0–50 is band 0 and 201–500 is band 4.
        int[] aqi = {0, 50, 51, 100, 101, 150, 151, 200, 201, 500};
        int[] band = {0, 0, 1, 1, 2, 2, 3, 3, 4, 4};
        for (int i = 0; i < aqi.length; i++) {
            assertEquals("aqi " + aqi[i], band[i], module.getAirQuality(aqi[i]));
        }
        // 78 lies in band 1 and 320 in band 4. 120 in band 2 picks the colour below, and -3, under
        // the lowest edge, still gets a colour instead of failing.
        assertEquals("良", module.getAirQualityName(78));
        assertEquals("严重污染", module.getAirQualityName(320));
        assertEquals(Color.parseColor("#f2aa2d"), module.getAirQualityColor(120));
        assertEquals(Color.parseColor("#60d12f"), module.getAirQualityColor(-3));
    }

    @Test
    public void weatherIsAskedByCityAndKeptInTheCache() throws Exception {
        SmLocationJson beijing = new SmLocationJson();
        beijing.setCity("北京市");
        AtomicReference<Object> detail = new AtomicReference<>();
        // The true flag lets the repository answer from its cache. On this first call the server
        // fills the city's entry.
        repository.getWeatherDetail(beijing, true, into(detail));
        assertTrue(await(() -> detail.get() != null));
        MainWeatherDetailJson weather = (MainWeatherDetailJson) detail.get();
        assertEquals("101010100", weather.getWeather().getAreanum());
        assertEquals(24, weather.getWeather().getHours().size());
        assertEquals(7, weather.getWeather().getWeek().size());
        assertEquals(1, weather.getAdvisories().size());

        // The first show of a city answers from the cache once it holds the city.
        int asked = countRequests("/wnl-api.example/weather2");
        AtomicReference<Object> again = new AtomicReference<>();
        repository.getWeatherDetail(beijing, true, into(again));
        assertTrue(await(() -> again.get() != null));
        assertEquals("31", ((MainWeatherDetailJson) again.get()).getWeather().getWd());
        // Equal counts mean the second true call never reached the server. The false call that
        // follows adds exactly one request.
        assertEquals(asked, countRequests("/wnl-api.example/weather2"));
        AtomicReference<Object> fresh = new AtomicReference<>();
        repository.getWeatherDetail(beijing, false, into(fresh));
        assertTrue(await(() -> fresh.get() != null));
        assertEquals(asked + 1, countRequests("/wnl-api.example/weather2"));

        AtomicReference<Object> now = new AtomicReference<>();
        SmLocationJson shanghai = new SmLocationJson();
        shanghai.setCity("上海");
        repository.getMainViewWeather(shanghai, new com.galbedex.base.model.net.callback.ResultUICallback<MainViewWeatherJson>() {
            @Override
            public void onNext(MainViewWeatherJson json) {
                now.set(json);
            }
        });
        assertTrue(await(() -> now.get() != null));
        assertEquals("23~29℃", ((MainViewWeatherJson) now.get()).getWdqj());

        AtomicReference<Object> unknown = new AtomicReference<>();
        SmLocationJson mars = new SmLocationJson();
        mars.setCity("火星");
        // A city the server does not know arrives through onError, so the reference holds a
        // Throwable carrying the server's message.
        repository.getWeatherDetail(mars, false, into(unknown));
        assertTrue(await(() -> unknown.get() != null));
        assertEquals("暂无该城市天气", ((Throwable) unknown.get()).getMessage());

        AtomicReference<Object> hot = new AtomicReference<>();
        repository.getHotCities(into(hot));
        assertTrue(await(() -> hot.get() != null));
        assertEquals("北京", ((List<WeatherCityJson>) hot.get()).get(0).getName());

        AtomicReference<Object> deleted = new AtomicReference<>();
        repository.switchCity(10001L, 2L, into(deleted));
        assertTrue(await(() -> deleted.get() != null));
        assertEquals("删除成功", ((ReturnJson) deleted.get()).getMsg());
    }

    /**
     * Counts exact matches only, so the same path with a query string or another prefix is not
     * counted.
     */
    private static int countRequests(String path) {
        int n = 0;
        for (String p : StandInServer.REQUESTS) {
            if (p.equals(path)) n++;
        }
        return n;
    }

    @Test
    public void almanacHeaderIsLocalFirstThenTheServers() throws Exception {
        List<HuangLiJson> posted = new ArrayList<>();
        // A day's LiveData posts a locally built header first, then the server's header when the
        // server has one.
        HuangLiLiveData day = new HuangLiLiveData(new LocalDate(2024, 6, 15));
        day.observeForever(posted::add);
        assertTrue(await(() -> posted.size() == 2));
        HuangLiJson local = posted.get(0);
        assertEquals("2024年6月15日", local.getTime());
        assertEquals("星期六", local.getWeekday());
        assertEquals("", local.getJrsy());
        // The server's header for the day agrees with the local gan-zhi and adds the day's yi/ji.
        assertEquals(local.getBznf(), posted.get(1).getBznf());
        assertEquals("祭祀 祈福 求嗣 出行", posted.get(1).getJrsy());

        List<HuangLiJson> other = new ArrayList<>();
        HuangLiLiveData unknown = new HuangLiLiveData(new LocalDate(2024, 6, 16));
        unknown.observeForever(other::add);
        // REQUESTS still holds the earlier day's request, so at least two means this day's request
        // went out. The sleep and idle give a late server post time to arrive before the test
        // checks that only the local header came.
        assertTrue(await(() -> StandInServer.REQUESTS.stream().filter(p -> p.endsWith("/mainhydata")).count() >= 2));
        Thread.sleep(300);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(1, other.size());
        assertEquals("2024年6月16日", other.get(0).getTime());
    }

    @Test
    public void daylightShareFollowsSunriseAndSunset() {
        // 3*60 is 03:00, before the 04:46 sunrise, so 0. 12:00 is 360 of the 720 minutes between
        // 06:00 and 18:00, so 50. 23:00 is past sunset and stays at 100. A missing sunrise gives
        // 0.
        assertEquals(0, WeatherDetailFragment2.daylightPercent("04:46", "19:44", 3 * 60));
        assertEquals(50, WeatherDetailFragment2.daylightPercent("06:00", "18:00", 12 * 60));
        assertEquals(100, WeatherDetailFragment2.daylightPercent("06:00", "18:00", 23 * 60));
        assertEquals(0, WeatherDetailFragment2.daylightPercent(null, "18:00", 12 * 60));
    }
}
