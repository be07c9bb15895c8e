/*
 * Callbacks for the city management list: deletion success with its message and position, or
 * failure, a city's weather, the user's cities and the result of a sort.
 */
package com.galbedex.module.weather.view.mvp;

import com.galbedex.base.views.impl.IBaseListView;
import com.galbedex.lib.db.entity.WeatherCityJson;

import support.nullness.annotations.Nullable2;
import support.nullness.annotations.NonNull2;

import java.util.List;

public interface ICityManagerView extends IBaseListView {
    void onDeletedMyCitySuccess(@NonNull2 String msg, int pos);

    void onDeletedMyCityFailed(@Nullable2 Throwable e);

    void onCityWeatherResult(@Nullable2 WeatherCityJson weatherCityJson);

    void onGetMyCitiesResult(List<WeatherCityJson> list, boolean is);

    void onSortCityResult(boolean isSuccess);
}
