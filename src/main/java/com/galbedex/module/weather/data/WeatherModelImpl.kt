package com.galbedex.module.weather.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.galbedex.base.cache.CacheProviderManager
import com.galbedex.base.model.net.HttpManager
import com.galbedex.base.model.net.SmHttpClient
import com.galbedex.base.model.net.callback.ResultListUICallback
import com.galbedex.base.model.net.callback.ResultUICallback
import com.galbedex.base.model.net.callback.SimpleSubscriber
import com.galbedex.common.GsonSingleton
import com.galbedex.common.cache.ICommonRxCache
import com.galbedex.lib.db.entity.AdvisoryDetail
import com.galbedex.lib.db.entity.HuangLiJson
import com.galbedex.lib.db.entity.MainViewWeatherJson
import com.galbedex.lib.db.entity.MainWeatherDetailJson
import com.galbedex.lib.db.entity.ReturnJson
import com.galbedex.lib.db.entity.SmLocationJson
import com.galbedex.lib.db.entity.WeatherCityJson
import com.galbedex.lib.net.error.SmError
import com.galbedex.lib.net.error.SmErrorException
import com.galbedex.lib.net.retrofit.ResponseData
import com.galbedex.lib.net.retrofit.RetrofitManager
import com.galbedex.module.weather.model.repository.WeatherApi
import com.galbedex.module.weather.model.repository.WeatherRepository
import org.joda.time.LocalDate

/**
 * The weather module's data: weather, air quality and warnings from the weather server
 * ([RetrofitManager.WNL_URL_TEMP]), asked by city; the weather answers are kept in the RxCache
 * (one entry per city) so a city shows its last weather without the network. My cities (add,
 * list, search) are the app's [HttpManager.getGetModeImpl] calls.
 */
class WeatherModelImpl : WeatherRepository {

    private val api: WeatherApi
        get() = RetrofitManager.createApi(RetrofitManager.WNL_URL_TEMP, WeatherApi::class.java)

    override fun getHotCities(subscriber: SimpleSubscriber<List<WeatherCityJson>>?) {
        val callback = subscriber ?: SimpleSubscriber()
        api.getHotCities(SmHttpClient.getInitParamsMap())
            .compose(RetrofitManager.rxTransformer<List<WeatherCityJson>>(callback.bindLifeObject, WeatherCityListTypeToken().type))
            .subscribe(callback)
    }

    override fun addMyCity(userId: Long, cityCode: String, unit: String?, subscriber: SimpleSubscriber<ReturnJson>?) {
        HttpManager.getGetModeImpl().addMyCity(userId, cityCode, unit, subscriber ?: SimpleSubscriber())
    }

    /**
     * Page [pageIndex] of the warnings of the city whose code is [advisoryType]: the warnings in
     * force and a page of weather news. The result carries its page.
     */
    override fun getAdvisoryDetail(advisoryType: String?, pageIndex: Int): LiveData<ResponseData<AdvisoryDetail>> {
        val params = SmHttpClient.getInitParamsMap()
        params["city"] = advisoryType ?: ""
        params["page"] = pageIndex.toString()
        return Transformations.map(api.getAdvisoryDetail(params)) { answer ->
            val result = ResponseData<AdvisoryDetail>()
            result.page = pageIndex
            result.code = answer.code
            result.error = answer.error
            if (answer.code == 1) {
                result.data = GsonSingleton.getInstance().fromJson(answer.data, AdvisoryDetail::class.java)
                if (result.data == null) {
                    result.code = SmError.ERROR_NO_DATA.errorCode
                    result.error = SmErrorException(SmError.ERROR_NO_DATA)
                }
            }
            result
        }
    }

    /**
     * The weather now of a place, asked again each time; without the network the city's last
     * answer is given.
     */
    override fun getMainViewWeather(smLocationJson: SmLocationJson?, callback: ResultUICallback<MainViewWeatherJson>?) {
        val params = weatherParams(smLocationJson)
        CacheProviderManager.Builder(ICommonRxCache::class.java)
            .useCache(false)
            .data(api.getMainWeatherData(params), CityWeatherCacheStrategy(params["city"] ?: ""))
            .buildWithType(MainViewWeatherJson::class.java)
            .subscribe(callback ?: ResultUICallback())
    }

    override fun switchCity(userId: Long, cityId: Long, subscriber: SimpleSubscriber<ReturnJson>?) {
        val callback = subscriber ?: SimpleSubscriber()
        val params = SmHttpClient.getInitParamsMap()
        params["uid"] = userId.toString()
        params["id"] = cityId.toString()
        api.switchCity(params)
            .compose(RetrofitManager.rxTransformer<ReturnJson>(callback.bindLifeObject, ReturnJsonTypeToken().type))
            .subscribe(callback)
    }

    /**
     * The weather page of a place. With [isMain] (the page shown first) the city's kept answer is
     * given when there is one; otherwise the server is asked and its answer kept (the kept one
     * is given when the server cannot be reached).
     */
    override fun getWeatherDetail(location: SmLocationJson, isMain: Boolean, callback: SimpleSubscriber<MainWeatherDetailJson>?) {
        val params = weatherParams(location)
        CacheProviderManager.Builder(ICommonRxCache::class.java)
            .useCache(isMain)
            .data(api.getWeatherV2(params), WeatherCacheStrategy(params["city"] ?: ""))
            .buildWithType(MainWeatherDetailJson::class.java)
            .subscribe(callback ?: SimpleSubscriber())
    }

    override fun getHuangLi(day: LocalDate?): LiveData<HuangLiJson> = HuangLiLiveData(day ?: LocalDate.now())

    /**
     * Exchanges the places (sorts) [cityId] and [pos] of two of the user's cities on the server.
     */
    override fun deleteCity(userId: Long, cityId: Int, pos: Int, subscriber: SimpleSubscriber<ReturnJson>?) {
        val callback = subscriber ?: SimpleSubscriber()
        val params = SmHttpClient.getInitParamsMap()
        params["uid"] = userId.toString()
        params["sort"] = cityId.toString()
        params["sort1"] = pos.toString()
        api.deleteCity(params)
            .compose(RetrofitManager.rxTransformer<ReturnJson>(callback.bindLifeObject, ReturnJsonTypeToken().type))
            .subscribe(callback)
    }

    override fun getMyCities(userId: Long, callback: ResultListUICallback<List<WeatherCityJson>>?) {
        HttpManager.getGetModeImpl().getMyCities(userId, callback ?: ResultListUICallback())
    }

    override fun searchCities(cityName: String, subscriber: SimpleSubscriber<List<WeatherCityJson>>?) {
        HttpManager.getGetModeImpl().searchCities(cityName, subscriber ?: SimpleSubscriber())
    }

    companion object {
        /**
         * A place as the weather server is asked for it: "city" is the city's name without the
         * "市" a located place carries ("北京市" is asked as "北京"), with its district and code
         * when known.
         */
        @JvmStatic
        fun weatherParams(location: SmLocationJson?): MutableMap<String, String> {
            val params = SmHttpClient.getInitParamsMap()
            params["city"] = (location?.city ?: "").trim().removeSuffix("市")
            location?.district?.let { params["district"] = it }
            location?.areacode?.let { params["areacode"] = it }
            return params
        }
    }
}
