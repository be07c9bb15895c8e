/*
 * Registers the weather module as a BaseClient service through AutoService, names WeatherModelImpl
 * as its WeatherRepository implementation and adds four smweather deep-link routes to activities.
 * Other code gets the shared instance by class from ModuleClientManager through getInstance. It
 * also turns an AQI reading into one of five levels, whose index reads a label and a color from
 * two parallel arrays, and holds a background URL and a selected-city LiveData.
 */
package com.galbedex.module.weather;

import android.graphics.Color;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.auto.service.AutoService;
import com.galbedex.base.model.module.BaseClient;
import com.galbedex.base.model.module.ModuleClientManager;
import com.galbedex.lib.db.entity.WeatherCityJson;
import com.galbedex.lib.net.retrofit.ResponseData;
import com.galbedex.module.weather.data.WeatherModelImpl;
import com.galbedex.module.weather.model.repository.WeatherRepository;
import com.galbedex.module.weather.view.CityHotListAndSearchActivity;
import com.galbedex.module.weather.view.WeatherCityManagerActivity;
import com.galbedex.module.weather.view.YuzhanDetailActivity;
import com.galbedex.module.weather.view.dangerous.DangerousNotifyActivity;

import java.util.Map;

@AutoService(BaseClient.class)
public class WeatherModule extends BaseClient<WeatherRepository> {
    /**
     * Parallel to QualityColor: both arrays must keep five entries in the same order, since one
     * index from getAirQuality reads both.
     */
    private static final String[] QualityName = {"优", "良", "轻度污染", "中度污染", "严重污染"};
    private static final int[] QualityColor = {
            Color.parseColor("#60d12f"),
            Color.parseColor("#f6ea31"),
            Color.parseColor("#f2aa2d"),
            Color.parseColor("#f73341"),
            Color.parseColor("#c628c4")};
    private String weatherBackGroundUrl;
    /**
     * Created as MutableLiveData but typed as LiveData, so holders of the getter can observe it
     * but not post to it.
     */
    private LiveData<ResponseData<WeatherCityJson>> changeSelectedCity = new MutableLiveData<>();
    @Override
    protected Class<? extends WeatherRepository> getModelIMPLClass() {
        return WeatherModelImpl.class;
    }

    @Override
    protected void injectPageRouter(Map<String, Class<?>> mapping) {
       mapping.put("smweather://sm.galbedex.com/weather/search", CityHotListAndSearchActivity.class);
       mapping.put("smweather://sm.galbedex.com/city/manager", WeatherCityManagerActivity.class);
       mapping.put("smweather://sm.galbedex.com/weather/yuzhan", YuzhanDetailActivity.class);
       mapping.put("smweather://sm.galbedex.com/weather/dangerous/notify", DangerousNotifyActivity.class);
    }

    public static WeatherModule getInstance() {
        return ModuleClientManager.of(WeatherModule.class);
    }

    /**
     * Example: aqi 120 passes the 100 check and stops at 150, giving index 2, so the third color
     * is returned.
     */
    public int getAirQualityColor(int aqi){
        int i = getAirQuality(aqi);

            return QualityColor[i];

    }

    /**
     * Inclusive bounds 50, 100, 150 and 200 split the range; zero or negative input gives 0 and
     * anything above 200 gives 4, so the index always fits both arrays.
     */
    public int getAirQuality(int aqi){
        if (aqi<=50){
            return 0;
        }else if (aqi<=100){
            return 1;
        }else if (aqi<=150){
            return 2;
        }else if (aqi<=200){
            return 3;
        }else{
            return 4;
        }
    }
    public String getAirQualityName(int aqi){
        int i = getAirQuality(aqi);

        return QualityName[i];
    }

    public LiveData<ResponseData<WeatherCityJson>> getChangeSelectedCity(){
        return changeSelectedCity;
    }

    public String getWeatherBackGroundUrl() {
        return weatherBackGroundUrl;
    }

    public void setWeatherBackGroundUrl(String weatherBackGroundUrl) {
        this.weatherBackGroundUrl = weatherBackGroundUrl;
    }
}
