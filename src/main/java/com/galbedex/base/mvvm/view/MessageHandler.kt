/*
 * A Handler whose handleMessage only delegates to the base class, so messages get no extra
 * handling.
 */
package com.galbedex.base.mvvm.view

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Message

@SuppressLint("HandlerLeak")
class MessageHandler:  Handler()  {

    override fun handleMessage(message: Message) {

        super.handleMessage(message)
    }

}
