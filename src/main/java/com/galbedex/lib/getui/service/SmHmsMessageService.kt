package com.galbedex.lib.getui.service

import android.util.Log
import com.huawei.hms.push.HmsMessageService
import com.galbedex.lib.getui.SmPushManager

class SmHmsMessageService : HmsMessageService() {
    override fun onNewToken(token: String?) {
        // Every new HMS token goes to SmPushManager marked as TYPE_HUAWEI.
        SmPushManager.bindToken(baseContext, token, SmPushManager.TYPE_HUAWEI)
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
