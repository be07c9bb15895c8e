package com.galbedex.module.weather;

import android.app.Application;

import com.galbedex.base.SmApplication;
import com.galbedex.base.cache.CacheProviderManager;
import com.galbedex.base.model.module.ModuleClientManager;
import com.galbedex.lib.db.ISmDBCommon;
import com.galbedex.lib.db.entity.WeatherCityJson;
import com.galbedex.lib.db.session.SessionFactory;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/** The app as the weather tests need it: the stand-in server, the modules and their routes. */
final class WeatherTestSupport {
    static Application start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        server.StandInServer.start();
        SmApplication.init(app);
        CacheProviderManager.init(app);
        ModuleClientManager.init(app);
        return app;
    }

    /** Waits (running the main looper) until the condition holds; false when it never did. */
    static boolean await(Supplier<Boolean> condition) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            ShadowLooper.idleMainLooper();
            if (Boolean.TRUE.equals(condition.get())) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    /** Puts cities into the local list (no login), in this order. */
    static void localCities(Application app, String... nameAndCode) throws Exception {
        ISmDBCommon<WeatherCityJson> session = SessionFactory.INSTANCE.getRoomSession(app, WeatherCityJson.class);
        for (int i = 0; i < nameAndCode.length; i += 2) {
            WeatherCityJson city = new WeatherCityJson();
            city.setName(nameAndCode[i]);
            city.setNamecode(nameAndCode[i + 1]);
            city.setSort(i / 2);
            session.insert(city);
        }
        session.releaseHelper();
    }

    /** Names of the local list by sort. */
    static List<String> localCityNames(Application app) throws Exception {
        ISmDBCommon<WeatherCityJson> session = SessionFactory.INSTANCE.getRoomSession(app, WeatherCityJson.class);
        List<WeatherCityJson> cities = new ArrayList<>(session.selectAll());
        session.releaseHelper();
        cities.sort((a, b) -> Integer.compare(a.getSort(), b.getSort()));
        List<String> names = new ArrayList<>();
        for (WeatherCityJson city : cities) {
            names.add(city.getName());
        }
        return names;
    }

    private WeatherTestSupport() {
    }
}
