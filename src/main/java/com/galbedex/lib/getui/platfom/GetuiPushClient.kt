/*
 * Adapts the Getui push SDK to IPushClient, reporting its platform as SmPushManager.TYPE_GETUI.
 * register stores the application context that turnOnPush and turnOffPush reuse later, so it must
 * run before them. The other calls forward the context their caller passes. The token callback is
 * only stored and returned here.
 */
package com.galbedex.lib.getui.platfom

import android.content.Context
import android.util.Log
import com.igexin.sdk.PushManager
import com.igexin.sdk.Tag
import com.galbedex.lib.getui.SmPushManager

class GetuiPushClient : IPushClient {
    private var mContext: Context? = null
    private var mTokenCallback: IPushClient.OnTokenCallback? = null

    override fun getTokenCallback(): IPushClient.OnTokenCallback? {
        return mTokenCallback
    }

    override fun setTokenCallback(callback: IPushClient.OnTokenCallback?) {
        mTokenCallback = callback
    }

    override fun getPlatform(): String {
        return SmPushManager.TYPE_GETUI
    }

    override fun register(context: Context?) {
        // Keeps the application context rather than the caller's, so a passed Activity is not
        // held; a null context leaves mContext null.
        mContext = context?.applicationContext
        PushManager.getInstance().initialize(mContext)
        if (SmPushManager.mDebug) {
            PushManager.getInstance().checkManifest(context)
            PushManager.getInstance().setDebugLogger(context) { s ->
                Log.i(
                    "[PUSH]",
                    s
                )
            }
        }
    }

    override fun unregisterPush(context: Context?) {
        PushManager.getInstance().turnOffPush(context)
    }

    override fun turnOnPush() {
        // Passes null if register has not run yet.
        PushManager.getInstance().turnOnPush(mContext)
    }

    override fun turnOffPush() {
        PushManager.getInstance().turnOffPush(mContext)
    }

    override fun bindAlias(context: Context?, alia: String?) {
        PushManager.getInstance().bindAlias(context, alia, "bindAlias")
    }

    override fun unBindAlias(context: Context?, alia: String?) {
        PushManager.getInstance().unBindAlias(context, alia, true)
    }

    override fun setTag(context: Context?, tagNames: Array<out String>?) {
        val tagList = ArrayList<Tag>()
        // A null array yields an empty tag list; ["a","b"] becomes two Tags named a and b.
        tagNames?.forEach {
            val tag = Tag()
            tag.name = it
            tagList.add(tag)
        }
        PushManager.getInstance().setTag(context, tagList.toTypedArray(), "setTag")
    }
}
