package com.galbedex.module.weather.view

import android.text.TextUtils
import com.galbedex.base.SmApplication
import com.galbedex.base.UserDataManager
import com.galbedex.base.model.net.callback.ResultUICallback
import com.galbedex.lib.db.entity.ReturnJson
import com.galbedex.lib.db.entity.WeatherCityJson
import com.galbedex.lib.db.session.SessionFactory
import com.galbedex.lib.net.impl.RxAsyncHandler
import com.galbedex.module.weather.WeatherModule
import com.galbedex.module.weather.city.CityManagerPresenter
import java.sql.SQLException

/**
 * The user the city list belongs to: the logged-in uid, or -1 when the cities are kept in the
 * local database.
 */
internal fun myCitiesUid(): Long = UserDataManager.getInstance().getUserId().takeIf { it > 0 } ?: -1L

/**
 * Deletes a city of the list (never the located row, which has a fullName and is no city of
 * mine) for the current user.
 */
fun CityManagerPresenter.deleteMyCity(city: WeatherCityJson, position: Int) {
    if (!TextUtils.isEmpty(city.fullName)) {
        return
    }
    deleteCity(SmApplication.getBaseContext(), myCitiesUid(), city, position)
}

/**
 * Saves the order of [list] as the cities' sort: the located row is skipped, the i-th city of
 * mine gets the i-th smallest of the sorts they had. In the local database the changed rows are
 * written in one job; on the server each needed exchange of two sorts is sent after the previous
 * one is answered. The view hears once, at the end.
 */
fun CityManagerPresenter.sortMyCities(list: List<WeatherCityJson>) {
    val cities = list.filter { TextUtils.isEmpty(it.fullName) }
    val sorts = cities.map { it.sort }.sorted()
    val uid = myCitiesUid()
    if (uid == -1L) {
        object : RxAsyncHandler<Boolean>(view) {
            override fun doSomethingBackground(): Boolean {
                val session = SessionFactory.getRoomSession(SmApplication.getBaseContext(), WeatherCityJson::class.java)
                return try {
                    cities.forEachIndexed { i, city ->
                        if (city.sort != sorts[i]) {
                            city.sort = sorts[i]
                            session.update(city)
                        }
                    }
                    true
                } catch (e: SQLException) {
                    false
                } finally {
                    session.releaseHelper()
                }
            }

            override fun onNext(data: Boolean) {
                view?.onSortCityResult(data)
            }
        }.execute()
    } else {
        // Exchanges that turn the old order into the new one, each of two positions (sorts).
        val current = cities.map { it.sort }.toMutableList()
        val exchanges = ArrayList<Pair<Int, Int>>()
        for (i in current.indices) {
            val j = current.indexOf(sorts[i])
            if (j != i) {
                exchanges.add(current[i] to current[j])
                current[j] = current[i]
                current[i] = sorts[i]
            }
        }
        cities.forEachIndexed { i, city -> city.sort = sorts[i] }
        sendSortExchanges(uid, exchanges, 0)
    }
}

private fun CityManagerPresenter.sendSortExchanges(uid: Long, exchanges: List<Pair<Int, Int>>, index: Int) {
    if (index >= exchanges.size) {
        view?.onSortCityResult(true)
        return
    }
    val (sort, sort1) = exchanges[index]
    WeatherModule.getInstance().getModelClient().deleteCity(uid, sort, sort1, object : ResultUICallback<ReturnJson>(view) {
        override fun onError(t: Throwable) {
            super.onError(t)
            view?.onSortCityResult(false)
        }

        override fun onNext(data: ReturnJson) {
            super.onNext(data)
            sendSortExchanges(uid, exchanges, index + 1)
        }
    })
}
