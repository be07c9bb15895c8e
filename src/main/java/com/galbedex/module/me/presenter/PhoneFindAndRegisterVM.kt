/*
 * Runs phone-number registration and password reset on an IO coroutine. Each posts its
 * ResponseData to its own LiveData for the observing screen.
 */
package com.galbedex.module.me.presenter

import androidx.lifecycle.MutableLiveData
import com.galbedex.lib.db.entity.UserSystem
import com.galbedex.lib.net.retrofit.ResponseData
import com.galbedex.module.me.MeModule
import com.galbedex.module.me.mode.account.MeMode
import com.jaldalin.mvvm.BaseViewModel

class PhoneFindAndRegisterVM : BaseViewModel() {

    val mNewPasswordResult = MutableLiveData<ResponseData<String>>()
    val registerResult = MutableLiveData<ResponseData<UserSystem>>()

    fun phoneRegister(phoneNum: String?, md5Password: String) {
        launchOnIO {
            var modelClient = MeModule.getInstance().modelClient as MeMode
            // A null phone number becomes an empty string before the login call. The whole
            // response, including its UserSystem data, is forwarded unchanged.
            val result = modelClient.login(phoneNum.orEmpty(), md5Password, 0)
            registerResult.postValue(result)
        }
    }

    fun updatePassword(phoneNum: String?, md5Password: String) {
        launchOnIO {
            var modelClient = MeModule.getInstance().modelClient as MeMode
            val result = modelClient.updatePassword(phoneNum.orEmpty(), md5Password)
            // postValue is used because this runs off the main thread.
            mNewPasswordResult.postValue(result)
        }
    }


}
