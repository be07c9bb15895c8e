package com.galbedex.module.calendar.mvp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.galbedex.lib.db.entity.BeautyImageItem
import com.galbedex.lib.net.retrofit.ResponseData
import com.galbedex.module.calendar.CalendarModule
import com.jaldalin.mvvm.BaseViewModel

/**
 * The beauty-image gallery: its categories page by page ([refresh], [loadMore]) or the pictures of
 * one category ([loadCategory]). The live data holds every item loaded so far. A page that fails or
 * comes back empty ends the paging until the next refresh, and a page is asked for only once the
 * one before has come.
 */
class BeautyImageViewModel : BaseViewModel() {
    private val imageLiveData = MutableLiveData<List<BeautyImageItem>?>()
    private val images = ArrayList<BeautyImageItem>()
    private var loading = false
    private var over = false

    fun getImageLiveData(): LiveData<List<BeautyImageItem>?> = imageLiveData

    override fun refresh() {
        over = false
        loading = false
        super.refresh()
    }

    override fun loadMore() {
        if (!loading && !over) super.loadMore()
    }

    override fun loadData(page: Int) {
        super.loadData(page)
        loading = true
        once(CalendarModule.getInstance().modelClient.loadBeautyImages(page)) { response ->
            loading = false
            val list = response.data
            if (page == defaultPage) images.clear()
            if (list.isNullOrEmpty()) {
                over = true
                if (page == defaultPage) imageLiveData.value = emptyList()
            } else {
                images.addAll(list)
                imageLiveData.value = ArrayList(images)
            }
        }
    }

    /** The pictures of the category with this id, all at once. */
    fun loadCategory(wpid: Int) {
        over = true
        once(CalendarModule.getInstance().modelClient.loadBeautyImagesByCategory(wpid)) { response ->
            imageLiveData.value = response.data ?: emptyList()
        }
    }

    private fun <T> once(source: LiveData<ResponseData<T>>, block: (ResponseData<T>) -> Unit) {
        source.observeForever(object : Observer<ResponseData<T>> {
            override fun onChanged(value: ResponseData<T>) {
                source.removeObserver(this)
                block(value)
            }
        })
    }
}
