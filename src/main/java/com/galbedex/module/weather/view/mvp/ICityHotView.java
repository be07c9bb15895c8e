/*
 * Callbacks a city search and hot-city screen implements to receive search results, the hot-city
 * list, the user's cities and the outcome of adding a city, with failures reported as a possibly
 * null Throwable.
 */
package com.galbedex.module.weather.view.mvp;

import com.galbedex.base.views.impl.IBaseView;
import com.galbedex.lib.db.entity.WeatherCityJson;

import support.nullness.annotations.Nullable2;
import support.nullness.annotations.NonNull2;

import java.util.List;

public interface ICityHotView extends IBaseView {
    void onSearchCitiesResult(@Nullable2 List<WeatherCityJson> cityJsons);

    void onGetHotCitiesResult(@Nullable2 List<WeatherCityJson> cityJsons);

    void ongetMyCitiesResult(@Nullable2 WeatherCityJson addedCity, @NonNull2 List<WeatherCityJson> cityJsons);

    void onAddCitySuccess(WeatherCityJson weatherCityJson, @NonNull2 String msg);

    void onAddCityFailed(@Nullable2 Throwable e);

    void onSearchCitiesFailed(@Nullable2 Throwable throwable);
}
