package com.jaldalin.mvvm

import android.util.Log
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Base of the app's view models: paged loading (refresh starts again at [defaultPage], loadMore asks
 * for the page after the one asked for last) and background work that ends with the view model.
 * Subclasses that load pages override [loadData] and call super so the page asked for is kept.
 */
open class BaseViewModel : ViewModel() {

    /**
     * The first page of a paged list.
     */
    val defaultPage = 1

    /**
     * The page asked for last.
     */
    private var page = defaultPage

    /**
     * A failed job is logged and does not cancel the others.
     */
    private val ioScope = CoroutineScope(SupervisorJob() + Dispatchers.IO +
            CoroutineExceptionHandler { _, e -> Log.e(javaClass.simpleName, "launchOnIO failed", e) })

    open fun refresh() {
        loadData(defaultPage)
    }

    open fun loadMore() {
        loadData(page + 1)
    }

    open fun loadData(page: Int) {
        this.page = page
    }

    /**
     * Runs [block] on the IO dispatcher; it is cancelled when the view model is cleared. Results go
     * back with LiveData.postValue.
     */
    fun launchOnIO(block: suspend CoroutineScope.() -> Unit): Job {
        return ioScope.launch(block = block)
    }

    override fun onCleared() {
        super.onCleared()
        ioScope.cancel()
    }
}
