/*
 * Backs the city screen: it adds a city to the user's list, loads hot cities, loads the user's
 * saved cities and searches by keyword. Each call goes to the weather module's WeatherRepository
 * or to UserDataManager, and results return to the ICityHotView through view?, so nothing is
 * delivered while no view is set. searchCities2 removes every space from the key first, so " a b "
 * is sent as "ab".
 */
package com.galbedex.module.weather.city

import com.galbedex.base.UserDataManager
import com.galbedex.base.model.net.callback.ResultUICallback
import com.galbedex.base.presenter.BasePresenter
import com.galbedex.lib.db.entity.ReturnJson
import com.galbedex.lib.db.entity.WeatherCityJson
import com.galbedex.lib.db.exception.ReturnJsonCodeException
import com.galbedex.module.weather.WeatherModule
import com.galbedex.module.weather.model.repository.WeatherRepository
import com.galbedex.module.weather.view.mvp.ICityHotView

class CityHotPresenter : BasePresenter<ICityHotView>() {

    /**
     * When city is null, name and namecode are sent as null; on success the same city object
     * returns to the view with the server's msg.
     */
    fun addCity(uid:Long,city: WeatherCityJson?) {
        (WeatherModule.getInstance().getModelClient() as WeatherRepository)
            .addMyCity(uid,city?.name,city?.namecode,
                object : ResultUICallback<ReturnJson>(view,true,false) {
                    override fun onError(t: Throwable) {
                        super.onError(t)
                        this@CityHotPresenter.view?.onAddCityFailed(t)
                    }
                    override fun onNext(t: ReturnJson) {
                        super.onNext(t)
                        this@CityHotPresenter.view?.onAddCitySuccess(city,t.msg)
                    }
                })
    }

    /**
     * Unlike addCity, this callback is built from the view alone and passed on through
     * unShowDefaultMessage().
     */
    fun loadHotCities() {
        (WeatherModule.getInstance().getModelClient() as WeatherRepository)
            .getHotCities(object : ResultUICallback<List<WeatherCityJson>>(view) {
                override fun onNext(t: List<WeatherCityJson>) {
                    super.onNext(t)
                    this@CityHotPresenter.view?.onGetHotCitiesResult(t)
                }
            }.unShowDefaultMessage())
    }

    fun loadMyCities(nowCity: WeatherCityJson){
        // Success and failure both go to ongetMyCitiesResult with nowCity; only the failure path
        // passes a null list, so the view must accept null.
        UserDataManager.getInstance().getMyCityList(true,object : UserDataManager.OnGetMyCityListCallback{
            override fun onCities(list: MutableList<WeatherCityJson>?) {
                this@CityHotPresenter.view?.ongetMyCitiesResult(nowCity,list)
            }
            override fun onFailed(e: Throwable?) {
                this@CityHotPresenter.view?.ongetMyCitiesResult(nowCity, null)
            }
        })
    }

    /**
     * 查询城市列表，不展示错误message
     */
    fun searchCities2(key:String?) {
        (WeatherModule.getInstance().getModelClient() as WeatherRepository)
            .searchCities(key?.replace(" ", ""),object : ResultUICallback<List<WeatherCityJson>>(view) {
                override fun onError(t: Throwable) {
                    super.onError(t)
                }

                override fun onNext(t: List<WeatherCityJson>) {
                    super.onNext(t)
                    // An empty list counts as a failure and becomes a ReturnJsonCodeException, so
                    // onSearchCitiesResult only ever receives at least one city.
                    if(t.isEmpty()){
                        this@CityHotPresenter.view?.onSearchCitiesFailed(ReturnJsonCodeException("未查询到城市"))
                    }else{
                        this@CityHotPresenter.view?.onSearchCitiesResult(t)
                    }
                }
            }.unShowDefaultMessage())
    }
}
