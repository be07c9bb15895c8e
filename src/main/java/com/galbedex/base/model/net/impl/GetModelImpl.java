/*
 * Serves the GetModel data calls by combining Retrofit requests, an rx-cache layer
 * (CacheProviderManager with ICommonRxCache proxies keyed by DynamicKey) and local database
 * sessions from SessionFactory. Calendar scheduling zips two day-grouped lists and merges them by
 * date. One list comes from the system calendar provider. The other comes from the app's own
 * schedules, either synced from the server into the local table and then read back, or read
 * straight from that table. Sky data is looked up in the database by year and month, with a
 * network fetch that rewrites the month's rows as the fallback. One mutable field, the
 * network-sync flag, is shared by every scheduling sync started on this instance.
 */
package com.galbedex.base.model.net.impl;

import android.content.ContentResolver;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;

import com.google.gson.reflect.TypeToken;
import com.galbedex.base.SmApplication;
import com.galbedex.base.cache.CacheProviderManager;
import com.galbedex.base.model.cacheproviders.SmDataProvider;
import com.galbedex.base.model.net.SmHttpClient;
import com.galbedex.base.model.net.callback.ResultListUICallback;
import com.galbedex.base.model.net.callback.ResultUICallback;
import com.galbedex.base.model.net.callback.SimpleSubscriber;
import com.galbedex.base.model.net.retrofitapi.GetService;
import com.galbedex.base.util.CalendarScheduleUtil;
import com.galbedex.base.util.MyTimeUtils;
import com.galbedex.common.GsonSingleton;
import com.galbedex.common.cache.ICommonRxCache;
import com.galbedex.lib.common.util.AppUtil;
import com.galbedex.lib.common.util.SmLogger;
import com.galbedex.lib.common.util.StringUtil;
import com.galbedex.lib.db.ISmDBCommon;
import com.galbedex.lib.db.entity.CalendarEvent;
import com.galbedex.lib.db.entity.CalendarServerJson;
import com.galbedex.lib.db.entity.MainFindJson;
import com.galbedex.lib.db.entity.MainInfoJson;
import com.galbedex.lib.db.entity.MainSchedulingBean;
import com.galbedex.lib.db.entity.MainViewInfoTabJson;
import com.galbedex.lib.db.entity.MainViewJson;
import com.galbedex.lib.db.entity.ReturnJson;
import com.galbedex.lib.db.entity.ScheduleDetailJson;
import com.galbedex.lib.db.entity.SelectArg;
import com.galbedex.lib.db.entity.SkyDataJson;
import com.galbedex.lib.db.entity.SmCalendarUpdate;
import com.galbedex.lib.db.entity.SmLibraryPathJson;
import com.galbedex.lib.db.entity.SmLocationJson;
import com.galbedex.lib.db.entity.SmMainMeJson;
import com.galbedex.lib.db.entity.UserSystem;
import com.galbedex.lib.db.entity.WeatherCityJson;
import com.galbedex.lib.db.entity.YellowMainAdJson;
import com.galbedex.lib.db.entity.YijiTypeJson;
import com.galbedex.lib.db.exception.ExceptionUtl;
import com.galbedex.lib.db.exception.ReturnJsonCodeException;
import com.galbedex.lib.db.session.SessionFactory;
import com.galbedex.lib.net.retrofit.ResponseData;
import com.galbedex.lib.net.retrofit.RetrofitManager;
import com.galbedex.lib.net.retrofit.SmUrlConfiguration;

import lib.calendar.db.helper.CalendarDbUpdater;
import app.db.helper.LunarDatabase;
import lib.logging.core.AppLog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;

import org.jetbrains.annotations.NotNull;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Response;

/**
 * 实现 GetModel
 *
 */
public class GetModelImpl implements GetModel {

    /**
     * Decides whether the local lunar calendar database needs a fresh download. It reads the
     * "version" rows from the opened database, parses the first row as a JSON map and compares its
     * "versioncode" with the server's. Example: local 3 and server 5 starts a download of the
     * server URL. Local 5 and server 5, or a null server version, does nothing.
     */
    private void checkCalendarVersionInternal(SmCalendarUpdate cauUp, LunarDatabase lunarDatabase) {
        List<String> versions = lunarDatabase.query("version", null, null);
        if (versions != null && !versions.isEmpty()) {
            String res = versions.get(0);
            // The stored value goes through toString and is parsed by StringUtil.integerValueOf
            // with 0 as its second argument, so the comparison below is always done on an int.
            int curVersion = StringUtil.integerValueOf(GsonSingleton.getInstance()
                    .<Map<String, Object>>fromJson(res, new TypeToken<Map<String, Object>>() {
                    }.getType()).get("versioncode").toString(), 0);
            // A null server version code never triggers a download, even when the local version is
            // old.
            if (cauUp.getVersioncode() != null && curVersion < cauUp.getVersioncode()) {
                CalendarDbUpdater.getInstance(SmApplication.getBaseContext()).openDownload(cauUp.getUrl());
            }
            // Returning here keeps a database that already has a version row from reaching the
            // unconditional download below.
            return;
        }
        // A null or empty version query means no version is known locally, so the download always
        // starts.
        CalendarDbUpdater.getInstance(SmApplication.getBaseContext()).openDownload(cauUp.getUrl());
    }

    /**
     * Picks the source of app schedules: the server sync runs only when preferNet is set and uid
     * is positive. Example: preferNet true with uid 0 reads only the local database.
     */
    private Observable<List<MainSchedulingBean>> getCalendarSchedulingFromApp(Context context, Date begin, Date end, Long uid, int kind, boolean preferNet) {
        boolean net = preferNet && uid > 0;
        if (net) {
            return getCalendarSchedulingFromNet(context, uid, begin, end, kind);
        }
        return getScheduleFromDb(context, begin, end, uid);
    }

    /**
     * True while a server sync is running on this instance. A second subscription that finds it
     * set skips its own sync and waits for the first to finish before reading the database.
     */
    private boolean isLoadingSchedulingFromNet;
    /**
     * Posts the uid, plus kind when it is non-negative, and reconciles the returned server list
     * with the local ScheduleDetailJson rows of that uid. It then emits the database view for
     * begin..end through checkHasFinishLoad. The work runs on the io scheduler and results arrive
     * on the main thread.
     */
    private Observable<List<MainSchedulingBean>> getCalendarSchedulingFromNet(Context context, Long uid, Date begin, Date end, int kind) {
        return Observable.create(new ObservableOnSubscribe<List<MainSchedulingBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<MainSchedulingBean>> emitter) throws Exception {
                // Another sync is already in flight, so this subscription only waits for it and
                // then reads whatever that sync wrote.
                if(isLoadingSchedulingFromNet) {
                    checkHasFinishLoad(emitter);
                    return;
                }
                // The flag is set before the try so the finally block clears it even when the
                // request or a database call throws.
                isLoadingSchedulingFromNet = true;
                try {
                    FormBody.Builder builder = SmHttpClient.getInitParamsRequestBuilder();
                    builder.add("uid", ""+uid);
                    if(kind>=0)builder.add("kind", ""+kind);
                    Response response = SmHttpClient.executePost("http://api.example/userdatalist", builder.build());
                    // A non-successful HTTP response skips reconciliation entirely, but the local
                    // rows are still read and emitted below.
                    if(response.isSuccessful()) {
                        String json = response.body().string();
                        List<CalendarServerJson> serverJsonList;
                        // A ReturnJsonCodeException from parsing is treated as "the server has no
                        // schedules" (an empty list). Any other parse failure yields null, which
                        // leaves local data untouched.
                        try {
                            serverJsonList = RetrofitManager.<List<CalendarServerJson>>dispatchTransformer2(json, new TypeToken<List<CalendarServerJson>>(){}.getType());
                        } catch (Throwable e) {
                            SmLogger.i(e.getMessage());
                            if(e instanceof ReturnJsonCodeException) {
                                serverJsonList = new ArrayList<>();
                            } else {
                                serverJsonList = null;
                            }
                        }
                        ISmDBCommon<ScheduleDetailJson> common = SessionFactory.INSTANCE.getRoomSession(context, ScheduleDetailJson.class);
                        Map<String, Object> arg = new ArrayMap<>();
                        arg.put("uid", uid);
                        // The local rows, ordered by idfromserver ascending, act as a working set.
                        // Each row matched to a server item is removed from it, so whatever
                        // remains at the end is deleted.
                        List<ScheduleDetailJson> scheduleDetailJsonList = common.select(arg, " idfromserver asc ");

                        //清空所有现有日程
                        if(serverJsonList!=null && serverJsonList.isEmpty()) {
                            common.deleteAll();
                        } else if(serverJsonList!=null){
                            //更新修改或新增日程
                            if(scheduleDetailJsonList!=null){
                                Iterator<CalendarServerJson> serverJsonIterator = serverJsonList.iterator();
                                while (serverJsonIterator.hasNext()) {
                                    CalendarServerJson next = serverJsonIterator.next();
                                    Iterator<ScheduleDetailJson> scheduleDetailJsonIterator = scheduleDetailJsonList.iterator();
                                    boolean hasFound = false;
                                    while (scheduleDetailJsonIterator.hasNext()) {
                                        ScheduleDetailJson scheduleDetailJson = scheduleDetailJsonIterator.next();
                                        // A match needs the same server id and a server kind of
                                        // exactly 1. Example: server item 42 with kind 1 and local
                                        // row idfromserver 42 updates that row. With kind 2, the
                                        // item is inserted as new and local row 42 stays in the
                                        // working set, so it is deleted below.
                                        if (next.getId() != null && next.getId().equals(scheduleDetailJson.getIdfromserver()) &&
                                                next.getKind()!=null && next.getKind()==1) {
                                            hasFound = true;
                                            // Removing the matched local row through the iterator
                                            // keeps it out of the final delete and avoids a
                                            // concurrent-modification error.
                                            scheduleDetailJsonIterator.remove();
                                            ScheduleDetailJson scheduleDetailJsonNew = GsonSingleton.getInstance().fromJson(next.getData(), ScheduleDetailJson.class);
                                            // The new object is built from the server's data
                                            // payload but keeps the local primary key, server id
                                            // and uid, so the update targets the existing row.
                                            scheduleDetailJsonNew.set_id(scheduleDetailJson.get_id());
                                            scheduleDetailJsonNew.setIdfromserver(scheduleDetailJson.getIdfromserver());
                                            scheduleDetailJsonNew.setUid(scheduleDetailJson.getUid());
                                            common.update(scheduleDetailJsonNew);
                                            break;
                                        } else {
                                            continue;
                                        }
                                    }
                                    //新插入的日程
                                    if(!hasFound) {
                                        ScheduleDetailJson scheduleDetailJsonNew = GsonSingleton.getInstance().fromJson(next.getData(), ScheduleDetailJson.class);
                                        scheduleDetailJsonNew.setIdfromserver(next.getId());
                                        scheduleDetailJsonNew.setUid(uid);
                                        common.insert(scheduleDetailJsonNew);
                                    }
                                }
                            }
                            //剩余的本地日程在服务器中不存在，所以删除
                            if(scheduleDetailJsonList!=null) {
                                common.deleteList(scheduleDetailJsonList.toArray(new ScheduleDetailJson[scheduleDetailJsonList.size()]));
                            }
                        }
                        if(common!=null) common.releaseHelper();
                    }
                } finally {
                    // Clearing the flag releases any subscription polling in checkHasFinishLoad.
                    isLoadingSchedulingFromNet = false;
                }
                // The read happens after the flag is cleared, so it sees the rows this sync just
                // wrote.
                checkHasFinishLoad(emitter);
            }

            // Polls every 200 ms until no sync is running, then reads the day-grouped schedules
            // for the window. A database exception becomes an empty list. An interrupt during the
            // wait ends the method without calling onNext or onComplete.
            private void checkHasFinishLoad(ObservableEmitter<List<MainSchedulingBean>> emitter) {
                try {
                    while (isLoadingSchedulingFromNet) {
                        Thread.sleep(200);
                    }
                    ISmDBCommon<ScheduleDetailJson> common = null;
                    List<MainSchedulingBean> beanList;
                    try {
                        common = SessionFactory.INSTANCE.getRoomSession(context, ScheduleDetailJson.class);
                        beanList = handleScheduleDb(uid,common, begin, end);
                    } catch (Exception ex) {
                        beanList = new ArrayList<>();
                    } finally {
                        if (common != null) common.releaseHelper();
                    }
                    emitter.onNext(beanList);
                    emitter.onComplete();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Reads app schedules for the window from the local table only. Database exceptions yield an
     * empty list inside subscribe, and any other error becomes an empty list through
     * onErrorReturn, so subscribers always receive exactly one list.
     */
    private Observable<List<MainSchedulingBean>> getScheduleFromDb(Context context, Date begin, Date end, Long uid) {
        return Observable.create(new ObservableOnSubscribe<List<MainSchedulingBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<MainSchedulingBean>> emitter) throws Exception {
                ISmDBCommon<ScheduleDetailJson> common = null;
                List<MainSchedulingBean> beanList;
                try {
                    common = SessionFactory.INSTANCE.getRoomSession(context, ScheduleDetailJson.class);
                    beanList = handleScheduleDb(uid, common, begin, end);
                } catch (Exception e) {
                    beanList = new ArrayList<>();
                } finally {
                    if (common != null) common.releaseHelper();
                }
                emitter.onNext(beanList);
                emitter.onComplete();
            }
        }).onErrorReturn(new Function<Throwable, List<MainSchedulingBean>>() {
            @Override
            public List<MainSchedulingBean> apply(Throwable throwable) throws Exception {
                throwable.printStackTrace();
                SmLogger.i("本地日程解析错误！！！");
                return Collections.emptyList();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Fetches sky data for a whole month: only year and month are sent. Every returned day
     * replaces its stored row, and the entry for the requested day is picked out. Example: asking
     * for day 15 when the response holds days 1 to 30 stores all 30 rows and returns day 15. If no
     * entry matches, the thrown error is turned into a blank SkyDataJson by onErrorReturn.
     */
    private Observable<SkyDataJson> getSkyDataFromNet(ISmDBCommon<SkyDataJson> common, int year, int month, int day) {
        Map<String, String> params = SmHttpClient.getInitParamsMap();
        params.put("year", "" + year);
        params.put("month", "" + month);
        return RetrofitManager.createApi(GetService.class).getSkyData(params)
                .compose(RetrofitManager.<List<SkyDataJson>>rxTransformer(null, new TypeToken<List<SkyDataJson>>() {
                }.getType()))
                .observeOn(Schedulers.io()).map(new Function<List<SkyDataJson>, SkyDataJson>() {
                    @Override
                    public SkyDataJson apply(List<SkyDataJson> skyDataJsons) {
                        AppLog.log(String.format(Locale.CHINESE, "网络获取%d-%d星性成功，并存入数据库",
                                year,month));
                        SkyDataJson result = null;
                        // The same map is reused for each day; each put overwrites the previous
                        // year, month and day keys before the lookup.
                        Map<String, Object> map = new ArrayMap<>();
                        try {
                            for (SkyDataJson skyDataJson : skyDataJsons) {
                                map.put("year", skyDataJson.getYear());
                                map.put("month", skyDataJson.getMonth());
                                map.put("day", skyDataJson.getDay());
                                List<SkyDataJson> skyDataJsonDb = common.select(map);
                                // Existing rows for that exact day are deleted before the insert,
                                // so a refetch leaves one row per day instead of duplicates.
                                if (skyDataJsonDb != null && !skyDataJsonDb.isEmpty()) {
                                    common.deleteList(skyDataJsonDb.toArray(new SkyDataJson[skyDataJsonDb.size()]));
                                }
                                common.insert(skyDataJson);
                                if (skyDataJson.getYear() == year && skyDataJson.getMonth() == month
                                        && skyDataJson.getDay() == day) result = skyDataJson;
                            }
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                        if (result == null) {
                            throw Exceptions.propagate(new ReturnJsonCodeException(String.format(Locale.CHINESE,
                                    "empty day net SkyDataJson(%d-%d)", year, month)));
                        }
                        return result;
                    }
                }).observeOn(Schedulers.io())
                .onErrorReturn(new Function<Throwable, SkyDataJson>() {
                    @Override
                    public SkyDataJson apply(Throwable throwable) {
                        AppLog.log(String.format(Locale.CHINESE, "网络获取%d-%d-%d星象没有(返回空数据)：%s",
                                year,month,day,
                                ExceptionUtl.catchTheError(throwable)));
                        return new SkyDataJson();
                    }
                }).compose(RetrofitManager.<SkyDataJson>rxTransformer());
    }

    /**
     * Loads schedules inside the window and groups them by local calendar day of their start time.
     * Without a positive uid every row qualifies; with one, rows of that uid or with no uid. Rows
     * must start at or after begin and end at or before end, so an event crossing either bound is
     * excluded. Example: events at 09:00 and 18:00 on one day give one bean holding two
     * CalendarEvents.
     */
    private List<MainSchedulingBean> handleScheduleDb(Long uid, ISmDBCommon<ScheduleDetailJson> common, Date begin, Date end) throws SQLException {
        List<ScheduleDetailJson> scheduleDetailJsonList;
        if(uid==null || uid<=0){
            scheduleDetailJsonList = common.selectWhereRaw( " starttimelong >= ? and endtimelong <= ? ", new SelectArg(begin.getTime()), new SelectArg(end.getTime()));
        }else {
            scheduleDetailJsonList = common.selectWhereRaw( " (uid = ? or uid is null) and starttimelong >= ? and endtimelong <= ? ", new SelectArg(uid),  new SelectArg(begin.getTime()), new SelectArg(end.getTime()));
        }

        // A null query result yields a fresh mutable list, so callers that add to it, such as the
        // merge in getCalendarScheduling, do not fail.
        if (scheduleDetailJsonList == null) {
            return new ArrayList<>();
        }
        // Explicit comparisons of the long start times are used instead of subtracting them, which
        // could overflow when narrowed to an int.
        Collections.sort(scheduleDetailJsonList, new Comparator<ScheduleDetailJson>() {
            @Override
            public int compare(ScheduleDetailJson o1, ScheduleDetailJson o2) {
                if (o1.getStarttimelong() > o2.getStarttimelong()) {
                    return 1;
                } else if (o1.getStarttimelong() < o2.getStarttimelong()) {
                    return -1;
                } else {
                    return 0;
                }
            }
        });
        ArrayMap<Long, MainSchedulingBean> schedulingBeanMap = new ArrayMap<>();
        Calendar calendar = Calendar.getInstance();
        List<MainSchedulingBean> result = new ArrayList<>();
        for (ScheduleDetailJson item : scheduleDetailJsonList) {
            // Truncating the start time to local midnight in the default time zone produces the
            // day key shared by all events of that day.
            calendar.setTimeInMillis(item.getStarttimelong());
            calendar.set(Calendar.HOUR_OF_DAY,0);
            calendar.set(Calendar.MINUTE,0);
            calendar.set(Calendar.SECOND,0);
            calendar.set(Calendar.MILLISECOND,0);
            long time = calendar.getTimeInMillis();
            MainSchedulingBean mainSchedulingBean = schedulingBeanMap.get(time);
            if (mainSchedulingBean == null) {
                mainSchedulingBean = new MainSchedulingBean();
                mainSchedulingBean.setLongDate(time);
                mainSchedulingBean.setMoon(MyTimeUtils.getWeek(time));
                mainSchedulingBean.setList(new ArrayList<CalendarEvent>());
                schedulingBeanMap.put(time, mainSchedulingBean);
                // Because rows are already sorted by start time, beans are appended in ascending
                // day order, which the date merge in getCalendarScheduling relies on.
                result.add(mainSchedulingBean);
            }
            CalendarEvent ce = new CalendarEvent();
            ce.setAppSchedule(item);
            mainSchedulingBean.getList().add(ce);
        }
        return result;
    }

    /**
     * Adds a city to the user's list. A uid other than -1 sends the city to the server; -1 stores
     * it in the local WeatherCityJson table. Locally, a row with the same name and code is
     * rejected. Otherwise the new sort value is the last row's sort plus one. Example: last sort 4
     * gives 5; an empty table keeps the object's default sort.
     */
    @Override
    public void addMyCity(long uid, @Nullable String cityname, String citycode, @NotNull SimpleSubscriber<ReturnJson> callback) {
        if (uid != -1) {
            Map<String, String> params = SmHttpClient.getInitParamsMap();
            params.put("uid", "" + uid);
            params.put("city", cityname);
            params.put("citycode", citycode);
            RetrofitManager.createApi(GetService.class).addMyCity(params).
                    compose(RetrofitManager.<ReturnJson>rxTransformer(callback.getBindLifeObject(), new TypeToken<ReturnJson>() {
                    }.getType())).subscribe(callback);
        } else {
            ISmDBCommon<WeatherCityJson> common = null;
            try {
                common = SessionFactory.INSTANCE.getRoomSession(SmApplication.getBaseContext(), WeatherCityJson.class);
                List<WeatherCityJson> cityList = common.select("name", cityname);
                for (WeatherCityJson json : cityList) {
                    if (TextUtils.equals(json.getName(), cityname) && TextUtils.equals(json.getNamecode(), citycode)) {
                        // Each local outcome (duplicate, insert failure, SQLException or success)
                        // calls onError or onNext followed by onComplete, so the callback always
                        // finishes.
                        callback.onError(new ReturnJsonCodeException("已添加该城市"));
                        callback.onComplete();
                        return;
                    }
                }
                WeatherCityJson weatherCityJson = new WeatherCityJson();
                List<WeatherCityJson> weatherCityJsons = common.selectAll();
                if (weatherCityJsons != null && !weatherCityJsons.isEmpty()) {
                    weatherCityJson.setSort(weatherCityJsons.get(weatherCityJsons.size() - 1).getSort() + 1);
                }
                weatherCityJson.setName(cityname);
                weatherCityJson.setNamecode(citycode);
                long result = common.insert(weatherCityJson);
                // An insert result of zero or more counts as success and is reported as a
                // ReturnJson with code 1.
                if (result >= 0) {
                    ReturnJson returnJson = new ReturnJson();
                    returnJson.setMsg("添加成功");
                    returnJson.setCode(1);
                    callback.onNext(returnJson);
                    callback.onComplete();
                } else {
                    callback.onError(new ReturnJsonCodeException("添加失败"));
                    callback.onComplete();
                }
            } catch (SQLException e) {
                e.printStackTrace();
                callback.onError(e);
                callback.onComplete();
            } finally {
                // The session helper is released on every path, including the early return for a
                // duplicate city.
                if (common != null) {
                    common.releaseHelper();
                }
            }
        }
    }

    /**
     * Gets the latest calendar database version from the server, then asks CalendarDbUpdater to
     * open the local copy. If opening fails, the server file is downloaded outright. If it opens,
     * checkCalendarVersionInternal compares the versions.
     */
    @Override
    public void checkCalendarDbVersion(final Context context) {
        Map<String, String> params = SmHttpClient.getInitParamsMap();
        RetrofitManager.createApi(GetService.class)
                .checkCalendarDbVersion(params).compose(RetrofitManager.rxTransformer(null, SmCalendarUpdate.class))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultUICallback<SmCalendarUpdate>() {
            @Override
            public void onNext(final SmCalendarUpdate smCalendarUpdate) {
                super.onNext(smCalendarUpdate);
                CalendarDbUpdater.getInstance(context).checkVersion(new CalendarDbUpdater.UpdateCallback() {
                    @Override
                    public void onFail(Throwable error) {
                        CalendarDbUpdater.getInstance(SmApplication.getBaseContext()).openDownload(smCalendarUpdate.getUrl());
                    }

                    @Override
                    public void onOpen(LunarDatabase lunarDatabase) {
                        checkCalendarVersionInternal(smCalendarUpdate, lunarDatabase);
                    }
                });

            }
        });
    }

    /**
     * Queries online state, sending the app version code. When cache is true, the source
     * observable is passed as null, so only the cached value under key "0" is served; forceSave
     * stores results. A null callback is replaced with a default ResultUICallback so the chain
     * still subscribes.
     */
    @Override
    public void checkOnline(boolean cache, SimpleSubscriber<String> callback) {
        Map<String, String> params = SmHttpClient.getInitParamsMap();
        params.put("versionCode", "" + AppUtil.getAppVersionCode(SmApplication.getBaseContext()));
        Observable<String> observable = RetrofitManager.createApi(GetService.class).checkOnline(params);
        new CacheProviderManager.Builder<ICommonRxCache>(ICommonRxCache.class)
                .useCache(cache).forceSave(true).data(cache ? null : observable, new CacheProviderManager.ICacheObservable<ICommonRxCache>() {
            @Override
            public Observable<String> cacheStrategy(ICommonRxCache proxy, @Nullable Observable<String> dataFromSource, boolean isFirstPage) {
                return proxy.getOnlineState(dataFromSource, new DynamicKey("0"), new EvictDynamicKey(isFirstPage));
            }
        }).buildWithType(String.class).observeOn(AndroidSchedulers.mainThread()).subscribe(callback == null ? new ResultUICallback<String>() {
        } : callback);
    }

    /**
     * Zips the system calendar list with the app schedule list, and app-side errors become an
     * empty list. The larger list becomes the base, and each entry of the other is merged into it
     * by day. Example: base days [1,3,5] and other [3,4,6] gives [1,3,4,5,6], with day 3's events
     * combined. Beans and the base list are changed in place.
     */
    @Override
    public Observable<List<MainSchedulingBean>> getCalendarScheduling(Context context, Date begin, Date end, Long uid, int kind, boolean preferNet) {
        return Observable.zip(getCalendarSchedulingFromSystem(context, begin, end), getCalendarSchedulingFromApp(context, begin, end, uid, kind, preferNet)
                .onErrorReturn(new Function<Throwable, List<MainSchedulingBean>>() {
                    @Override
                    public List<MainSchedulingBean> apply(Throwable throwable) throws Exception {
                        return Collections.emptyList();
                    }
                }), new BiFunction<List<MainSchedulingBean>, List<MainSchedulingBean>, List<MainSchedulingBean>>() {
            @Override
            public List<MainSchedulingBean> apply(List<MainSchedulingBean> s, List<MainSchedulingBean> s2) throws Exception {
                // Swapping puts the longer list in s. When sizes are equal, the app list becomes
                // the base.
                if (s.size() <= s2.size()) {
                    List<MainSchedulingBean> temp = s;
                    s = s2;
                    s2 = temp;
                }
                // The shared immutable empty list would reject additions. It can only be the base
                // when both lists are empty, so it is returned unchanged.
                if (Collections.EMPTY_LIST == s) {
                    return s;
                }
                // index only moves forward, because both lists are sorted by day; each search
                // resumes where the previous item stopped.
                int index = 0;
                for (MainSchedulingBean innerItem : s2) {
                    if (index > s.size() - 1) {
                        s.add(innerItem);
                        continue;
                    }
                    // For each candidate day: an equal day merges event lists, an earlier day is
                    // inserted before it, and a later day is appended once the end of the base is
                    // reached. Otherwise the walk moves on.
                    for (int i = index; index < s.size(); i++, index = i) {
                        MainSchedulingBean outerItem = s.get(i);
                        if (outerItem.getLongDate() == innerItem.getLongDate()) {
                            outerItem.getList().addAll(innerItem.getList());
                            break;
                        } else if (innerItem.getLongDate() < outerItem.getLongDate()) {
                            s.add(i, innerItem);
                            break;
                        } else if (innerItem.getLongDate() > outerItem.getLongDate() && (i >= s.size() - 1)) {
                            s.add(innerItem);
                            break;
                        }
                    }
                }
                return s;
            }
        });
    }


    /**
     * Reads events from the system calendar provider for the window. Single events, RRULE
     * recurrences and RDATE recurrences are collected into one result list, and a shared
     * day-to-bean map lets events of the same day share one bean. A null ContentResolver or any
     * other error becomes an empty list. The list is sorted by day before it is emitted.
     */
    @Override
    public Observable<List<MainSchedulingBean>> getCalendarSchedulingFromSystem(final Context context, final Date begin, Date end) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(begin);

        return Observable.create(new ObservableOnSubscribe<List<MainSchedulingBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<MainSchedulingBean>> emitter) throws Exception {
                ContentResolver contentResolver = context.getContentResolver();
                if (contentResolver == null) {
                    emitter.onError(Exceptions.propagate(new ReturnJsonCodeException("contentResolver is null")));
                    return;
                }
                ArrayList<MainSchedulingBean> result = new ArrayList<>();
                ArrayMap<Long, MainSchedulingBean> cacheMap = new ArrayMap<>();
                Calendar calendar = Calendar.getInstance();
                CalendarScheduleUtil.Companion.searchSingleSchedule(contentResolver, begin, end, cacheMap, result);
                CalendarScheduleUtil.Companion.searchRRuleSchedule(contentResolver, calendar, begin, end, cacheMap, result);
                CalendarScheduleUtil.Companion.searchRDateSchedule(contentResolver, calendar, begin, end, cacheMap, result);
                Collections.sort(result, new Comparator<MainSchedulingBean>() {
                    @Override
                    public int compare(MainSchedulingBean o1, MainSchedulingBean o2) {
                        if (o1.getLongDate() == o2.getLongDate()) return 0;
                        return o1.getLongDate() > o2.getLongDate() ? 1 : -1;
                    }
                });
                emitter.onNext(result);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).onErrorReturn(new Function<Throwable, List<MainSchedulingBean>>() {
            @Override
            public List<MainSchedulingBean> apply(Throwable throwable) throws Exception {
                return Collections.emptyList();
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns LiveData from CacheProviderManager for the info tabs, cached under key "111" when
     * cache is true, with the response parsed as a list of MainViewInfoTabJson.
     */
    @Override
    public LiveData<ResponseData<List<MainViewInfoTabJson>>> getInfoTabs(boolean cache) {
        final Map<String, String> params = SmHttpClient.getInitParamsMap();
        return new CacheProviderManager.Builder<ICommonRxCache>(ICommonRxCache.class)
                .useCache(cache).liveData(RetrofitManager.createApi(GetService.class)
                        .getInfoTabs2(params), new CacheProviderManager.ICacheObservable<ICommonRxCache>() {
                    @Override
                    public Observable<String> cacheStrategy(ICommonRxCache proxy, @Nullable Observable<String> dataFromSource, boolean isFirstPage) {
                        return proxy.getInfoTabs(dataFromSource, new DynamicKey("111"), new EvictDynamicKey(isFirstPage));
                    }
                }).buildLiveData(new TypeToken<List<MainViewInfoTabJson>>() {
                }.getType());
    }

    /**
     * Returns a LiveData that starts the find-page request each time it becomes active, which
     * LiveData does when its first active observer appears. Success posts a ResponseData with code
     * 1 and the data; failure posts code 0 with the error.
     */
    @Override
    public LiveData<ResponseData<MainFindJson>> getMainFindData(final Boolean cache) {
        return new LiveData<ResponseData<MainFindJson>>() {
            @Override
            protected void onActive() {
                final Map<String, String> params = SmHttpClient.getInitParamsMap();
                new CacheProviderManager.Builder<ICommonRxCache>(ICommonRxCache.class).
                        data(RetrofitManager.createApi(GetService.class).getMainFindData1(params),
                                new CacheProviderManager.ICacheObservable<ICommonRxCache>() {
                            @Override
                            public Observable<String> cacheStrategy(ICommonRxCache proxy, @Nullable Observable dataFromSource, boolean isFirstPage) {
                                return proxy.getMainFindData(dataFromSource, new DynamicKey("111"), new EvictDynamicKey(isFirstPage));
                            }
                        }).useCache(cache).buildWithType(new TypeToken<MainFindJson>() {
                }.getType()).subscribe(new ResultUICallback<MainFindJson>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ResponseData data = new ResponseData();
                        data.setError(e);
                        data.setCode(0);
                        setValue(data);
                    }

                    @Override
                    public void onNext(MainFindJson mainFindJson) {
                        super.onNext(mainFindJson);
                        ResponseData data = new ResponseData();
                        data.setData(mainFindJson);
                        data.setCode(1);
                        setValue(data);
                    }
                });
            }
        };
    }

    /**
     * Requests one page of info items of the given type from a separate news base address. Paging
     * and caching are handed to SmDataProvider, which receives the type and page.
     */
    @Override
    public void getMainInfoList(final int type, int page, @NotNull SimpleSubscriber<List<MainInfoJson>> callback) {
        final Map<String, String> params = SmHttpClient.getInitParamsMap();
        params.put("page", String.valueOf(page));
        params.put("typeid", String.valueOf(type));
        Observable<String> observable = RetrofitManager.createApi("http://news.example/", GetService.class).getMainInfoList(params);
        SmDataProvider.getInstance().getListData(observable, type, page, callback);
    }

    /**
     * Fetches the "me" tool list and parses it as SmMainMeJson, bound to the callback's lifecycle
     * object.
     */
    @Override
    public void getMainMeToolList(@NotNull SimpleSubscriber<SmMainMeJson> callback) {
        final Map<String, String> params = SmHttpClient.getInitParamsMap();
        RetrofitManager.createApi(GetService.class).getMainMeToolList(params)
                .compose(RetrofitManager.rxTransformer(callback.getBindLifeObject(), SmMainMeJson.class)).subscribe(callback);
    }

    /**
     * Works like getMainFindData: each activation requests the recommended list through the cache
     * layer, keyed "111", and posts code 1 with data or code 0 with the error.
     */
    @Override
    public LiveData<ResponseData<List<YijiTypeJson>>> getMainRecommendedYijiList(final boolean cache) {
        return new LiveData<ResponseData<List<YijiTypeJson>>>() {
            @Override
            protected void onActive() {
                final Map<String, String> params = SmHttpClient.getInitParamsMap();
                new CacheProviderManager.Builder<ICommonRxCache>(ICommonRxCache.class)
                        .data(RetrofitManager.createApi(GetService.class).getMainRecommendedYijiList(params),
                                new CacheProviderManager.ICacheObservable<ICommonRxCache>() {
                            @Override
                            public Observable<String> cacheStrategy(ICommonRxCache proxy, @Nullable Observable dataFromSource, boolean isFirstPage) {
                                return proxy.getMainRecommendedYijiList(dataFromSource,
                                        new DynamicKey("111"), new EvictDynamicKey(isFirstPage));
                            }
                        }).useCache(cache).buildWithType(new TypeToken<List<YijiTypeJson>>() {
                }.getType()).subscribe(new ResultUICallback<List<YijiTypeJson>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ResponseData data = new ResponseData();
                        data.setError(e);
                        data.setCode(0);
                        setValue(data);
                    }

                    @Override
                    public void onNext(List<YijiTypeJson> yijiTypeJsons) {
                        super.onNext(yijiTypeJsons);
                        ResponseData data = new ResponseData();
                        data.setData(yijiTypeJsons);
                        data.setCode(1);
                        setValue(data);
                    }
                });
            }
        };
    }

    /**
     * Caches main view data under the area itself as the dynamic key, so each area keeps its own
     * cached entry.
     */
    @Override
    public void getMainViewData(@NotNull String area, boolean cache, SimpleSubscriber<MainViewJson> callback) {

        final Map<String, String> params = SmHttpClient.getInitParamsMap();
        params.put("area", area);
        Observable<String> observable = RetrofitManager.createApi(GetService.class).getMainViewData(params);
        new CacheProviderManager.Builder<ICommonRxCache>(ICommonRxCache.class)
                .useCache(cache).data(observable, new CacheProviderManager.ICacheObservable<ICommonRxCache>() {
            @Override
            public Observable<String> cacheStrategy(ICommonRxCache proxy, @Nullable Observable<String> dataFromSource, boolean isFirstPage) {
                return proxy.getMainViewData(dataFromSource, new DynamicKey(area), new EvictDynamicKey(isFirstPage));
            }
        }).buildWithType(MainViewJson.class).subscribe(callback);
    }

    /**
     * Fetches the user's cities from the server and gives each one an SmLocationJson built from
     * its name and code. When uid is -1 nothing is requested and the callback is never invoked.
     */
    @Override
    public void getMyCities(long uid, @NotNull ResultListUICallback<List<WeatherCityJson>> callback) {
        //uid为-1时不获取服务器我的城市
        if (uid != -1) {
            Map<String,String> map = SmHttpClient.getInitParamsMap();
            map.put("uid", ""+uid);
            RetrofitManager.createApi(GetService.class).getMyCities(map)
                    .compose(RetrofitManager.<List<WeatherCityJson>>rxTransformer(callback.getBindLifeObject(),
                            new TypeToken<List<WeatherCityJson>>() {
                            }.getType()))
                    .map(new Function<List<WeatherCityJson>, List<WeatherCityJson>>() {
                        @Override
                        public List<WeatherCityJson> apply(List<WeatherCityJson> weatherCityJsons) throws Exception {
                            for (WeatherCityJson item : weatherCityJsons) {
                                SmLocationJson location = new SmLocationJson();
                                location.setCity(item.getName());
                                location.setAreacode(item.getNamecode());
                                item.setLocation(location);
                            }
                            return weatherCityJsons;
                        }
                    }).subscribe(callback);
        }
    }

    /**
     * Resolves sky data for one day. Stored rows for the month are searched first. If the month
     * exists but lacks the day, a code-300 error turns into a blank object without a network call.
     * If no rows exist or the query throws, an IOException sends the request to getSkyDataFromNet.
     */
    @Override
    public Observable<SkyDataJson> getSkyData(final ISmDBCommon<SkyDataJson> common, final int year, final int month, final int day) {
        //首先从数据库获取，若没有，获取网络的包括该天的数据，若也没有，就填充为默认对象
        return Observable.create(new ObservableOnSubscribe<SkyDataJson>() {
            @Override
            public void subscribe(ObservableEmitter<SkyDataJson> emitter) {
                Map<String, Object> map = new ArrayMap<>();
                map.put("year", year);
                map.put("month", month);
                try {
                    List<SkyDataJson> list = common.select(map);
                    if (list != null && !list.isEmpty()) {
                        AppLog.log(String.format(Locale.CHINESE, "db获取%d-%d星性成功",
                                year,month));
                        for (SkyDataJson skyDataJson : list) {
                            if (skyDataJson.getDay() == day) {
                                //匹配到该天结束
                                emitter.onNext(skyDataJson);
                                emitter.onComplete();
                                return;
                            }
                        }
                        emitter.onError(new ReturnJsonCodeException(String.format(Locale.CHINESE,
                                "empty day db SkyDataJson(%d-%d-%d)", year, month, day), 300));
                        return;
                    }
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                //返回错误，要求重新从网络获取数据
                AppLog.log(String.format(Locale.CHINESE, "db未存储%d-%d星性数据",
                        year,month));
                emitter.onError(new IOException());
            }
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends SkyDataJson>>() {
            @Override
            public ObservableSource<? extends SkyDataJson> apply(Throwable throwable) throws Exception {
                // Only code 300 means "month stored but day absent". Any other error, including
                // the IOException for an unstored month, falls through to the network.
                if(throwable instanceof ReturnJsonCodeException && ((ReturnJsonCodeException)throwable).getCode() == 300) {
                    AppLog.log(String.format(Locale.CHINESE, "不存在%d-%d-%d星象，返回空对象",
                            year,month,day));
                    return Observable.just(new SkyDataJson());
                }
                return getSkyDataFromNet(common, year, month, day);
            }
        });
    }

    /**
     * Fetches the profile for uid and parses it as UserSystem; a null uid is sent as the text
     * "null".
     */
    @Override
    public void getUserInfo(Long uid, ResultUICallback<UserSystem> callback) {
        Map<String, String> params = SmHttpClient.getInitParamsMap();
        params.put("uid", "" + uid);
        RetrofitManager.createApi(GetService.class).getUserInfo(params)
                .compose(RetrofitManager.<UserSystem>rxTransformer(callback.getBindLifeObject(), UserSystem.class))
                .subscribe(callback);
    }

    /**
     * Always uses the cache for the yellow-calendar data, keyed by the time string plus "-1". The
     * result goes through the lifecycle-bound transformer before reaching the callback.
     */
    @Override
    public void getYellowCalendarData(final String time, ResultUICallback<YellowMainAdJson> callback) {
        final Map<String, String> params = SmHttpClient.getInitParamsMap();
        params.put("time", time);
        Observable<String> observable1 = RetrofitManager.createApi(GetService.class).getYellowCalendar(params);
        new CacheProviderManager.Builder<ICommonRxCache>(ICommonRxCache.class)
                .useCache(true).data(observable1, new CacheProviderManager.ICacheObservable<ICommonRxCache>() {
            @Override
            public Observable<String> cacheStrategy(ICommonRxCache proxy, @Nullable Observable<String> dataFromSource, boolean isFirstPage) {
                return proxy.getYellowCalendarData(dataFromSource, new DynamicKey(time + "-" + 1), new EvictDynamicKey(isFirstPage));
            }
        }).buildWithType(YellowMainAdJson.class).compose(RetrofitManager.<YellowMainAdJson>rxTransformer(callback.getBindLifeObject())).subscribe(callback);
    }

    /**
     * Asks the SmUrlConfiguration.URL_API_DDZNZJ service for library paths matching the given
     * version and CPU ABI.
     */
    @Override
    public void loadPlayLibrary(String version, String cpu, ResultUICallback<List<SmLibraryPathJson>> callback) {
        Map<String, String> params = SmHttpClient.getInitParamsMap();
        params.put("version", version);
        params.put("abi", cpu);
        RetrofitManager.createApi(SmUrlConfiguration.URL_API_DDZNZJ, GetService.class).loadPlayLibrary(params)
                .compose(RetrofitManager.<List<SmLibraryPathJson>>rxTransformer(callback.getBindLifeObject(),
                        new TypeToken<List<SmLibraryPathJson>>() {
                        }.getType()))
                .subscribe(callback);
    }

    /**
     * Reports the located province, city, district and adcode; the uid is added only when it is
     * not -1.
     */
    @Override
    public void postLocationCity(String province, String city, String district, String adcode, long uid, ResultUICallback<ReturnJson> callback) {
        Map<String, String> params = SmHttpClient.getInitParamsMap();
        params.put("province", province);
        params.put("city", city);
        params.put("district", district);
        params.put("adcode", adcode);
        if (uid != -1)
            params.put("uid", "" + uid);
        RetrofitManager.createApi(GetService.class).postLocationCity(params)
                .compose(RetrofitManager.<ReturnJson>rxTransformer(callback.getBindLifeObject(), ReturnJson.class))
                .subscribe(callback);
    }

    /**
     * Registers a push token. City and channel are sent only when non-empty, while token and
     * mobilekind are always sent, as "null" text when null. The full parameter map is written to
     * the debug log first.
     */
    @Override
    public void pushToken(long uid, String token, String mobilekind, String city, String channel, ResultUICallback callback) {
        Map<String, String> params = SmHttpClient.getInitParamsMap();
        params.put("uid", "" + uid);
        if(!TextUtils.isEmpty(city)) params.put("city", "" + city);
        if(!TextUtils.isEmpty(channel)) params.put("channel", "" + channel);
        params.put("token", "" + token);
        params.put("mobilekind", "" + mobilekind);
        SmLogger.d(GsonSingleton.getInstance().toJson(params));
        RetrofitManager.createApi(GetService.class).pushToken(params)
                .compose(RetrofitManager.<String>rxTransformer(callback.getBindLifeObject(), String.class))
                .subscribe(callback);
    }

    /**
     * Searches cities by name and parses the reply as a list of WeatherCityJson bound to the
     * callback's lifecycle.
     */
    @Override
    public void searchCities(@Nullable String city, @NotNull SimpleSubscriber<List<WeatherCityJson>> callback) {
        Map<String, String> params = SmHttpClient.getInitParamsMap();
        params.put("name", city);
        RetrofitManager.createApi(GetService.class).searchCities(params)
                .compose(RetrofitManager.<List<WeatherCityJson>>rxTransformer(callback.getBindLifeObject(),
                        new TypeToken<List<WeatherCityJson>>() {
                        }.getType()))
                .subscribe(callback);
    }

    /**
     * Sends an error report and ignores the reply; the uid is attached only when positive. The
     * subscriber's overrides only call super, so the outcome is handled by SimpleSubscriber's
     * defaults.
     */
    @Override
    public void uploadNetworkError(long uid, String content) {
        Map<String, String> params = SmHttpClient.getInitParamsMap();
        if(uid>0) params.put("uid", "" + uid);
        params.put("log", content);
        RetrofitManager.createApi("http://api.example/", GetService.class).uploadNetworkError(params)
                .compose(RetrofitManager.<ReturnJson>rxTransformer(null,
                        new TypeToken<ReturnJson>() {
                        }.getType()))
                .subscribe(new SimpleSubscriber<ReturnJson>() {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }

                    @Override
                    public void onNext(ReturnJson s) {
                        super.onNext(s);
                    }
                });
    }
}
