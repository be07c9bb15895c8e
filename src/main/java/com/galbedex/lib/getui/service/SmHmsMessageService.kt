package com.galbedex.lib.getui.service

import android.util.Log
import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage
import com.galbedex.lib.getui.SmPushManager

class SmHmsMessageService : HmsMessageService() {
    override fun onNewToken(token: String?) {
        // Every new HMS token goes to SmPushManager marked as TYPE_HUAWEI.
        SmPushManager.bindToken(baseContext, token, SmPushManager.TYPE_HUAWEI)
    }

    /**
     * A data message names the address to open ("url") and the template it was sent from
     * ("template_id"): the click is counted, then the address opens.
     */
    override fun onMessageReceived(message: RemoteMessage?) {
        val data = message?.dataOfMap ?: return
        SmPushManager.clickAgent("push_click", data["template_id"])
        SmPushManager.handlerUrl(data["url"])
    }

    override fun onSendError(msgId: String?, e: Exception?) {
        super.onSendError(msgId, e)
        Log.i("[PUSH]", "onSendError:"+e?.localizedMessage)
    }

    /**
     * A token failure is only logged here, then handed to SmPushManager.startService.
     */
    override fun onTokenError(e: Exception?) {
        super.onTokenError(e)
        Log.i("[PUSH]", "华为token error："+e?.localizedMessage)
        SmPushManager.startService(baseContext,true)
    }
}
