package com.galbedex.calendar.views

import android.view.View
import com.galbedex.base.router.ActivityRouter
import com.galbedex.lib.db.entity.SmContextWrap
import com.galbedex.lib.db.entity.SmToolJson

class MainMeFragment {
    class ItemClickListener(private val adapter: ItemAdapter, private val json: SmToolJson) :
        View.OnClickListener {
        override fun onClick(v: View) {
            if (json.url?.startsWith("smweather://") == true) {
                ActivityRouter.startActivity(v.context, json.url)
            } else {
                val map = mutableMapOf<String, Any>()
                map["url"] = json.url ?: ""
                map["title"] = json.title ?: ""
                // A null title is passed as an empty string.
                ActivityRouter.startWebViewActivity(adapter.mContextWrap.value.context, map, 0)
            }
        }
    }

    class ItemAdapterContextWrap(private val adapter: ItemAdapter) : (() -> SmContextWrap) {
        override fun invoke(): SmContextWrap {
            return SmContextWrap.obtain(adapter.fragment)
        }
    }
}
