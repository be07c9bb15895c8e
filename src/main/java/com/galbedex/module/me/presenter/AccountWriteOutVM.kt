/*
 * Checks an account's credentials with a login call and requests account write-out for the
 * returned uid only if that check succeeds. The outcome is published through mResult.
 */
package com.galbedex.module.me.presenter

import androidx.lifecycle.MutableLiveData
import com.galbedex.lib.net.retrofit.ResponseData
import com.galbedex.module.me.MeModule
import com.galbedex.module.me.mode.account.MeMode
import com.jaldalin.mvvm.BaseViewModel

class AccountWriteOutVM : BaseViewModel() {
    val mResult = MutableLiveData<ResponseData<String>>()

    fun checkAccountAndWriteOut(account: String?, md5password: String?) {
        launchOnIO {
            var result = ResponseData<String>()
            var modelClient = MeModule.getInstance().modelClient as MeMode
            val response = modelClient.login(account.orEmpty(), md5password, 1)
            // Any code other than 1 counts as a failed check, so no write-out request is made.
            // Only the login error is copied into the fresh result.
            if (response.code != 1) {
                result.error = response.error
                response.code = 0
            } else {
                result = modelClient.accountWriteOut(response.data.uid)
            }
            // postValue is needed because this block runs on an IO coroutine, not the main thread.
            this@AccountWriteOutVM.mResult.postValue(result)
        }
    }
}
