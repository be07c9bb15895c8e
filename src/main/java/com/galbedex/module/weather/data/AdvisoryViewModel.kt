package com.galbedex.module.weather.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.galbedex.lib.db.entity.Advisory
import com.galbedex.lib.db.entity.AdvisoryDetail
import com.galbedex.lib.net.retrofit.ResponseData
import com.galbedex.module.weather.WeatherModule
import com.jaldalin.mvvm.BaseViewModel

/**
 * The warnings page of one city (set by [setCityCode]): each page asked for, the first by
 * [refresh] and the next ones by load-more, comes out of [advisoryLiveData] with its page.
 */
class AdvisoryViewModel : BaseViewModel() {
    private var cityCode: String = ""
    private val advisoryData = MediatorLiveData<ResponseData<AdvisoryDetail>>()
    private var loading: LiveData<ResponseData<AdvisoryDetail>>? = null

    /** The warnings in force, from the last first page that had them. */
    var advisories: List<Advisory> = emptyList()
        private set

    fun setCityCode(code: String) {
        cityCode = code
    }

    fun advisoryLiveData(): LiveData<ResponseData<AdvisoryDetail>> = advisoryData

    override fun loadData(page: Int) {
        super.loadData(page)
        val source = WeatherModule.getInstance().getModelClient().getAdvisoryDetail(cityCode, page) ?: return
        loading?.let { advisoryData.removeSource(it) }
        loading = source
        advisoryData.addSource(source) {
            val list = it.data?.advisories
            if (it.code == 1 && it.page == defaultPage && list != null) {
                advisories = list
            }
            advisoryData.value = it
        }
    }
}
