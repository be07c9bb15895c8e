/*
 * Backs the city-manager screen: it reorders and deletes the user's cities, loads the city list
 * and fetches current weather for one city, passing every outcome to the bound ICityManagerView.
 * When uid is -1, reorder and delete work on the local Room store inside RxAsyncHandler background
 * work. Any other uid sends the request through the weather module's model client. dbCommonSession
 * is shared state: swapCitySort opens it lazily and unBindView releases it. deleteCity opens its
 * own session and releases it when done.
 */
package com.galbedex.module.weather.city

import android.content.Context
import com.galbedex.base.SmApplication
import com.galbedex.base.UserDataManager
import com.galbedex.base.model.net.callback.ResultUICallback
import com.galbedex.base.presenter.BaseListPresenter
import com.galbedex.lib.db.ISmDBCommon
import com.galbedex.lib.db.entity.MainViewWeatherJson
import com.galbedex.lib.db.entity.ReturnJson
import com.galbedex.lib.db.entity.SmLocationJson
import com.galbedex.lib.db.entity.WeatherCityJson
import com.galbedex.lib.db.session.SessionFactory
import com.galbedex.lib.net.impl.RxAsyncHandler
import com.galbedex.module.weather.WeatherModule
import com.galbedex.module.weather.model.repository.WeatherRepository
import com.galbedex.module.weather.view.mvp.ICityManagerView
import java.sql.SQLException

class CityManagerPresenter : BaseListPresenter<ICityManagerView>() {
    /**
     * Opened on first use in swapCitySort and opened again once released. unBindView releases it.
     */
    var dbCommonSession: ISmDBCommon<WeatherCityJson>? = null


    /**
     * In the local branch, it finds the cities named name1 and name2 and exchanges their sort
     * values. For example, A with sort 2 and B with sort 5 become A 5 and B 2. If only one name
     * matches, that city's new sort is 0. sort and sort1 are read only in the remote branch.
     */
    fun swapCitySort(uid: Long, sort: Int, name1: String, sort1: Int, name2: String) {
        // uid -1: the cities are kept in the local database
        if (uid == -1L) {
            object : RxAsyncHandler<ReturnJson>(getView()) {
                override fun doSomethingBackground(): ReturnJson {
                    try {
                        // The session is rebuilt here because unBindView may already have released
                        // it.
                        if (dbCommonSession == null || dbCommonSession!!.isRelease) {
                            val context: Context = SmApplication.getBaseContext()
                            dbCommonSession = SessionFactory.getRoomSession(context, WeatherCityJson::class.java)
                        }
                        // A null result skips the swap and falls through to the failure result
                        // with code 0.
                        val cityJsons = dbCommonSession!!.selectAll()
                        if (cityJsons != null) {
                            var city1: WeatherCityJson? = null
                            var city2: WeatherCityJson? = null
                            for (cityJson in cityJsons) {
                                if (cityJson?.name == name1) {
                                    city1 = cityJson
                                }
                                if (cityJson?.name == name2) {
                                    city2 = cityJson
                                }
                                // Scanning stops as soon as both names have matched, so later rows
                                // are never read.
                                if (city1 != null && city2 != null) {
                                    break
                                }
                            }
                            // swap the sort values of the two cities
                            val num = city1?.sort ?: 0
                            city1?.sort = city2?.sort ?: 0
                            city2?.sort = num
                            dbCommonSession?.update(city1)
                            dbCommonSession?.update(city2)
                            val returnJson = ReturnJson()
                            returnJson.code = 1
                            returnJson.msg = "编辑成功"
                            return returnJson
                        }
                    } catch (e: SQLException) {
                        e.printStackTrace()
                    }
                    val returnJson = ReturnJson()
                    returnJson.code = 0
                    returnJson.msg = "编辑失败"
                    return returnJson
                }

                override fun onNext(data: ReturnJson) {
                    // The view sees true only when the result code is 1.
                    view?.onSortCityResult(data != null && data.code == 1)
                }
            }.execute()
        } else {
            // In this remote branch, the view is told true on any onNext, whatever the returned
            // code, and false on onError.
            WeatherModule.getInstance().getModelClient().deleteCity(uid, sort, sort1, object : ResultUICallback<ReturnJson>(view) {
                override fun onError(t: Throwable) {
                    super.onError(t)
                    view?.onSortCityResult(false)
                }

                override fun onNext(data: ReturnJson) {
                    super.onNext(data)
                    view?.onSortCityResult(true)
                }
            })
        }
    }

    /**
     * A local city is keyed by localId and a remote one by id. position goes back to the view
     * untouched so it can tell which row was deleted.
     */
    fun deleteCity(context: Context, uid: Long, cityJson: WeatherCityJson?, position: Int) {
        val cityJsonId = if (uid == -1L) {
            cityJson?.localId
        } else {
            cityJson?.id
        }
        if (uid == -1L) {
            object : RxAsyncHandler<ReturnJson>(view) {
                override fun onError(t: Throwable) {
                    super.onError(t)
                    view?.onDeletedMyCityFailed(t)
                }

                override fun doSomethingBackground(): ReturnJson {
                    // A separate session is opened for each call and released in finally, even
                    // when select or deleteList throws. dbCommonSession is left alone.
                    SessionFactory.getRoomSession(context,WeatherCityJson::class.java).apply {
                        try {
                            // Rows are matched on the _id column. A null localId becomes the text
                            // "null" through string interpolation.
                            var select = select("_id", "${cityJson?.localId}")
                            select?.run {
                                deleteList(*select!!.toTypedArray())
                            }
                        } finally {
                            releaseHelper()
                        }
                    };
                    // Success is reported whenever no exception occurred, even if no row matched.
                    val returnJson = ReturnJson()
                    returnJson.code = 1
                    returnJson.msg = "删除成功"
                    return returnJson
                }

                override fun onNext(data: ReturnJson) {
                    view?.onDeletedMyCitySuccess(data.msg, position)
                }
            }.execute()
        } else {
            // A missing id is sent as -1.
            WeatherModule.getInstance().getModelClient().switchCity(uid, cityJsonId
                ?: -1, object : ResultUICallback<ReturnJson>(view, true, false) {
                override fun onError(t: Throwable) {
                    super.onError(t)
                    view?.onDeletedMyCityFailed(t)
                }

                override fun onNext(data: ReturnJson) {
                    super.onNext(data)
                    view?.onDeletedMyCitySuccess(data.msg, position)
                }

            })
        }
    }

    fun loadMyCities() {
        val userManager = UserDataManager.getInstance()
        userManager.getMyCityList(true, object : UserDataManager.OnGetMyCityListCallback {
            override fun onCities(data: List<WeatherCityJson>) {
                view?.onGetMyCitiesResult(data, true)
                view?.onLoadDataCompleted(true)
            }

            override fun onFailed(throwable: Throwable?) {
                // On failure, if a location value is already held, the view gets an empty list
                // instead of an error.
                if (userManager.getLocationLiveData().value != null) {
                    view?.onGetMyCitiesResult(arrayListOf(),true)
                } else {
                    view?.onLoadDataFailed(throwable)

                }
                // Completion is signalled on both the success path and the failure path.
                view?.onLoadDataCompleted(true)
            }
        })

    }

    fun loadWeather(json: WeatherCityJson) {
        val location: SmLocationJson
        // When no stored location exists, a location is built that carries only the city name.
        if (json.location != null) {
            location = json.location
        } else {
            location = SmLocationJson().apply {
                city = json.name
            }
        }


        WeatherModule.getInstance().getModelClient().getMainViewWeather(location, object : ResultUICallback<MainViewWeatherJson>(view) {
            override fun onNext(data: MainViewWeatherJson) {
                super.onNext(data)
                // The weather fields are written onto the same WeatherCityJson that the caller
                // passed in. That object is then handed back to the view.
                json.tq = data.tq
                json.wd = data.wdqj
                json.img = data.img
                view?.onCityWeatherResult(json)
            }

        }.unShowDefaultMessage())

    }

    /**
     * After this release, the next swapCitySort call sees isRelease and opens a new session.
     */
    override fun unBindView() {
        super.unBindView()
        dbCommonSession?.releaseHelper()
    }
}
