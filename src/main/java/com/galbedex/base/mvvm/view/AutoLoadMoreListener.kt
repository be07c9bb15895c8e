/*
 * Forwards the inherited loadMoreData callback to loadMore on the provider's activity.
 */
package com.galbedex.base.mvvm.view

import android.app.Activity

import com.galbedex.base.views.widget.simplelistener.AutoLoadMoreScrollListener

class AutoLoadMoreListener(private val provider:AutoLoadMoreListenerProvider, activity: Activity):
    AutoLoadMoreScrollListener(activity){
    override fun loadMoreData() {
        // Goes through the provider, whose activity type has loadMore; the plain Activity only
        // reaches the superclass.
        provider.activity.loadMore()
    }
}
