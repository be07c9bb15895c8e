/*
 * Defines the asynchronous data operations of the weather module: hot and searched cities, the
 * user's own city list, adding, switching and deleting cities, main and detailed weather,
 * advisories and HuangLi data. Most methods return nothing and deliver results through a
 * SimpleSubscriber or UI callback, while getAdvisoryDetail and getHuangLi hand back LiveData to
 * observe. WeatherModule names WeatherModelImpl as the implementation.
 */
package com.galbedex.module.weather.model.repository;

import androidx.lifecycle.LiveData;

import com.galbedex.base.model.net.callback.ResultListUICallback;
import com.galbedex.base.model.net.callback.ResultUICallback;
import com.galbedex.base.model.net.callback.SimpleSubscriber;
import com.galbedex.lib.db.entity.AdvisoryDetail;
import com.galbedex.lib.db.entity.HuangLiJson;
import com.galbedex.lib.db.entity.MainViewWeatherJson;
import com.galbedex.lib.db.entity.MainWeatherDetailJson;
import com.galbedex.lib.db.entity.ReturnJson;
import com.galbedex.lib.db.entity.SmLocationJson;
import com.galbedex.lib.db.entity.WeatherCityJson;
import com.galbedex.lib.net.retrofit.ResponseData;

import support.nullness.annotations.Nullable2;
import support.nullness.annotations.NonNull2;

import java.util.List;

import org.joda.time.LocalDate;

public interface WeatherRepository {

    /**
     * Callbacks marked Nullable2 may be passed as null, so implementations must still run the
     * request without one.
     */
    void getHotCities(@Nullable2 SimpleSubscriber<List<WeatherCityJson>> subscriber);

    void addMyCity(long userId, @NonNull2 String cityCode, String unit, @Nullable2 SimpleSubscriber<ReturnJson> subscriber);

    /**
     * The returned LiveData itself may be null, so callers check it before observing.
     */
    @Nullable2
    LiveData<ResponseData<AdvisoryDetail>> getAdvisoryDetail(@Nullable2 String advisoryType, int pageIndex);

    void getMainViewWeather(@Nullable2 SmLocationJson smLocationJson, @Nullable2 ResultUICallback<MainViewWeatherJson> callback);

    void switchCity(long userId, long cityId, @Nullable2 SimpleSubscriber<ReturnJson> subscriber);

    /**
     * 获取天气详情
     *
     * @param callback
     */
    void getWeatherDetail(@NonNull2 SmLocationJson location, boolean isMain, @Nullable2 SimpleSubscriber<MainWeatherDetailJson> callback);

    LiveData<HuangLiJson> getHuangLi(@Nullable2 LocalDate day);

    /**
     * ICityManagerView.onDeletedMyCitySuccess also carries an int pos alongside its message.
     */
    void deleteCity(long userId, int cityId, int pos, SimpleSubscriber<ReturnJson> subscriber);

    void getMyCities(long userId, @Nullable2 ResultListUICallback<List<WeatherCityJson>> callback);

    void searchCities(@NonNull2 String cityName, @Nullable2 SimpleSubscriber<List<WeatherCityJson>> subscriber);
}
