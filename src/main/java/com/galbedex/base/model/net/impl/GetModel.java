/*
 * Declares the read calls in three result styles. Callback methods deliver into a SimpleSubscriber
 * or its UI subclasses and return nothing, Observable methods return a stream for the caller to
 * subscribe, and LiveData methods wrap the answer in ResponseData. HttpManager.getGetModeImpl
 * hands out the GetModelImpl behind it.
 */
package com.galbedex.base.model.net.impl;

import android.content.Context;
import androidx.lifecycle.LiveData;
import com.galbedex.base.model.net.callback.ResultListUICallback;
import com.galbedex.base.model.net.callback.ResultUICallback;
import com.galbedex.base.model.net.callback.SimpleSubscriber;
import com.galbedex.lib.db.ISmDBCommon;
import com.galbedex.lib.db.entity.MainFindJson;
import com.galbedex.lib.db.entity.MainInfoJson;
import com.galbedex.lib.db.entity.MainSchedulingBean;
import com.galbedex.lib.db.entity.MainViewInfoTabJson;
import com.galbedex.lib.db.entity.MainViewJson;
import com.galbedex.lib.db.entity.ReturnJson;
import com.galbedex.lib.db.entity.SkyDataJson;
import com.galbedex.lib.db.entity.SmLibraryPathJson;
import com.galbedex.lib.db.entity.SmMainMeJson;
import com.galbedex.lib.db.entity.UserSystem;
import com.galbedex.lib.db.entity.WeatherCityJson;
import com.galbedex.lib.db.entity.YellowMainAdJson;
import com.galbedex.lib.db.entity.YijiTypeJson;
import com.galbedex.lib.net.retrofit.ResponseData;
import io.reactivex.Observable;
import java.util.Date;
import java.util.List;

/**
 * The app's own data calls: cities, schedules, home and news data, sky data, user and push token.
 */
public interface GetModel {
    void addMyCity(long uid, String cityname, String citycode, SimpleSubscriber<ReturnJson> callback);

    /**
     * Neither returns a value nor takes a callback, so its outcome never reaches the caller;
     * uploadNetworkError is the same.
     */
    void checkCalendarDbVersion(Context context);

    void checkOnline(boolean cache, SimpleSubscriber<String> callback);

    /**
     * uid is a boxed Long that can be passed as null here, while addMyCity and getMyCities take a
     * primitive long.
     */
    Observable<List<MainSchedulingBean>> getCalendarScheduling(Context context, Date begin, Date end, Long uid, int kind, boolean preferNet);

    Observable<List<MainSchedulingBean>> getCalendarSchedulingFromSystem(Context context, Date begin, Date end);

    LiveData<ResponseData<List<MainViewInfoTabJson>>> getInfoTabs(boolean cache);

    /**
     * cache is a boxed Boolean here, unlike the boolean of getInfoTabs and the other cached calls.
     */
    LiveData<ResponseData<MainFindJson>> getMainFindData(Boolean cache);

    void getMainInfoList(int type, int page, SimpleSubscriber<List<MainInfoJson>> callback);

    void getMainMeToolList(SimpleSubscriber<SmMainMeJson> callback);

    LiveData<ResponseData<List<YijiTypeJson>>> getMainRecommendedYijiList(boolean cache);

    void getMainViewData(String area, boolean cache, SimpleSubscriber<MainViewJson> callback);

    /**
     * Takes the list callback, so failures toast unless unShowDefaultMessage was called on it.
     */
    void getMyCities(long uid, ResultListUICallback<List<WeatherCityJson>> callback);

    /**
     * The Observable's type matches common's type argument, both SkyDataJson.
     */
    Observable<SkyDataJson> getSkyData(ISmDBCommon<SkyDataJson> common, int year, int month, int day);

    void getUserInfo(Long uid, ResultUICallback<UserSystem> callback);

    void getYellowCalendarData(String time, ResultUICallback<YellowMainAdJson> callback);

    void loadPlayLibrary(String version, String cpu, ResultUICallback<List<SmLibraryPathJson>> callback);

    void postLocationCity(String province, String city, String district, String adcode, long uid, ResultUICallback<ReturnJson> callback);

    /**
     * callback is a raw ResultUICallback, so the compiler checks no result type for it.
     */
    void pushToken(long uid, String token, String mobilekind, String city, String channel, ResultUICallback callback);

    void searchCities(String city, SimpleSubscriber<List<WeatherCityJson>> callback);

    void uploadNetworkError(long uid, String content);
}
