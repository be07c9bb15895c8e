package com.galbedex.calendar.views

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Message
import android.view.View
import app.common.api.ad.AdService
import com.fz.ad.http.AdParam
import com.fz.ad.http.AdsSwitchResult
import com.fz.ad.http.reportAdClick
import com.fz.ad.http.reportAdShow
import com.fz.ad.http.toAdParam
import com.fz.ad.utils.HelloToast
import com.galbedex.base.router.ActivityRouter
import com.galbedex.lib.db.entity.MainInfoJson
import com.galbedex.lib.db.entity.SmContextWrap
import com.galbedex.lib.net.analyze.SmClickAgent
import kotlin.jvm.internal.Ref

class MainInformationListFragment {
    class ItemClickListener(private val adapter: ItemAdapter, private val json: MainInfoJson) :
        View.OnClickListener {
        override fun onClick(v: View) {
            SmClickAgent.onEvent(v.context, "info_detail_${json.id}", "资讯-${adapter.fragment.title}-${json.title}")
            if (json.url?.startsWith("smweather://") == true) {
                ActivityRouter.startActivity(v.context, json.url)
            }
            val map = mutableMapOf<String, Any>()
            map["url"] = json.url ?: ""
            map["title"] = json.title ?: ""
            ActivityRouter.startWebViewActivity(adapter.fragment.context, map, 0)
        }
    }

    class ItemAdapterContextWrap(private val adapter: ItemAdapter) : (() -> SmContextWrap) {
        override fun invoke(): SmContextWrap {
            return SmContextWrap.obtain(adapter.fragment)
        }
    }

    /**
     * Ties the express-ad callbacks for one feed slot to the data index it was bound at, so render
     * results can be written back to that item.
     */
    class BindAdListener(
        private val fragment: MainInformationListFragment,
        private val dataPosition: Int,
        private val adParam: AdParam
    ) : AdService.ExpressAdListener {
        override fun onAdClicked(view: View?, type: Int) {
            HelloToast.debugShowToast(fragment.mContext, adParam, 1)
            reportAdClick(adParam)
        }

        override fun onDislike() {
            // The list may have shrunk since the ad was requested, so the index is checked before
            // the item is touched.
            if (fragment.itemAdapter.value.data.size > dataPosition) {
                val json = fragment.itemAdapter.value.data[dataPosition] as MainInfoJson
                // -1 marks a dismissed slot, unlike the empty string used when rendering fails.
                json.ad = -1
                // The refresh is posted to mHandler's thread rather than run on the thread that
                // delivered the callback.
                fragment.mHandler.post {
                    fragment.itemAdapter.value.notifyItemChanged(dataPosition)
                }
            }
        }

        override fun onAdShow(view: View?, type: Int) {
            HelloToast.debugShowToast(fragment.mContext, adParam, 0)
            reportAdShow(adParam)
        }

        override fun onRenderFail(view: View, msg: String, code: Int) {
            if (fragment.itemAdapter.value.data.size > dataPosition) {
                val json = fragment.itemAdapter.value.data[dataPosition] as MainInfoJson
                json.ad = ""
                fragment.mHandler.post {
                    fragment.itemAdapter.value.notifyItemChanged(dataPosition)
                }
            }
        }

        override fun onRenderSuccess(view: View, w: Float, h: Float) {
            if (fragment.itemAdapter.value.data.size > dataPosition) {
                val json = fragment.itemAdapter.value.data[dataPosition] as MainInfoJson
                // The rendered view is kept on the item so that rebinding the row shows it.
                json.ad = view
                fragment.mHandler.post {
                    fragment.itemAdapter.value.notifyItemChanged(dataPosition)
                }
            }
        }
    }

    @SuppressLint("HandlerLeak")
    class MainHandler : Handler() {
        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)
        }
    }

    /**
     * Writes the converted result into the shared ref for the caller to read; a null result stores
     * null.
     */
    class LoadAdCallback(private val adParam: Ref.ObjectRef<AdParam?>) : (AdsSwitchResult?) -> Unit {
        override fun invoke(result: AdsSwitchResult?) {
            adParam.element = result?.toAdParam()
        }
    }
}
