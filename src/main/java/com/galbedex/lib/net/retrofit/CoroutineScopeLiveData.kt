/*
 * LiveData that runs the subclass's onBackGround on the IO dispatcher each time it becomes active,
 * and posts the outcome wrapped in ResponseData. The work is cancelled when it goes inactive, and
 * the next activation starts a fresh run.
 */
package com.galbedex.lib.net.retrofit

import androidx.lifecycle.LiveData
import com.galbedex.lib.db.exception.ReturnJsonCodeException
import com.galbedex.lib.net.error.SmErrorException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

abstract class CoroutineScopeLiveData<T> : LiveData<ResponseData<T>>() {
    var job: Deferred<ResponseData<T>>? = null

    override fun onActive() {// liveData 激活时，启动协程
        job = GlobalScope.async(Dispatchers.IO) {// 使用IO调度器，子线程
            val result = try {
                val data = ResponseData<T>()
                data.data = onBackGround()
                data.code = 1
                postValue(data)// 发送执行结果
                data
            } catch (e: Exception) {
                // Cancellation from onInactive is rethrown, so a cancelled run posts nothing
                // instead of an error result.
                if (e is CancellationException) throw e
                val data = ResponseData<T>()
                data.error = e
                // The error code comes from the SmError for an SmErrorException and from the
                // exception's own code for a ReturnJsonCodeException; it is 0 for anything else,
                // while success uses 1.
                data.code = if(e is SmErrorException) e.smError.errorCode else if(e is ReturnJsonCodeException)e.code else 0
                postValue(data)// 发送捕捉到的异常
                data
            }
            result
        }
    }

    override fun onInactive() {
        job?.cancel()
    }

    abstract suspend fun onBackGround(): T
}
