/*
 * Holds three LiveData results, for a test-user list, a test-record upload and a record deletion.
 * Each method gets a LiveData of ResponseData from FortuneModelClient, attaches observeForever,
 * and copies each emission into the matching public field.
 */
package com.galbedex.module.fortune.net.presenter

import androidx.lifecycle.MutableLiveData
import com.galbedex.lib.db.entity.ReturnBeanJson
import com.galbedex.lib.db.exception.SmCacheException
import com.galbedex.lib.net.retrofit.ResponseData
import com.galbedex.module.fortune.FortuneClient
import com.galbedex.module.fortune.api.FortuneModelClient
import com.galbedex.module.fortune.net.entity.MainSm6TestUser
import com.jaldalin.mvvm.BaseViewModel

class TestUserViewModel : BaseViewModel(){
    /**
     * Each field holds the whole ResponseData, so observers receive error outcomes as well as
     * data.
     */
    val mUserListResult=MutableLiveData<ResponseData<List<MainSm6TestUser>>>()
    val mUploadResult=MutableLiveData<ResponseData<Int>>()
    val mDelResult=MutableLiveData<ResponseData<ReturnBeanJson<*>>>()
    fun deleteUser(userId: Long,testUserId: Int) {
        (FortuneClient.getInstance().modelClient as FortuneModelClient)
            .deleteGpUserRecord(userId,testUserId)
            .observeForever {
                mDelResult.value=it
            }
    }

    fun loadUserList(uid: Long) {
        (FortuneClient.getInstance().modelClient as FortuneModelClient)
            .getTestUserList(uid)
            .observeForever {
                // Results that failed with a cache error are not published
                if(it.error !is SmCacheException){
                    mUserListResult.value=it
                }
            }
    }

    /**
     * Arguments go to uploadTestRecord unchanged and in the same order.
     */
    fun uploadUser(userId: Long, userName: String, sex: Int, birthday: String,birthdayPro:String,birthdayType:String,address:String, testId: Int) {
        (FortuneClient.getInstance().modelClient as FortuneModelClient)
            .uploadTestRecord(userId,userName,sex,birthday,birthdayPro,birthdayType,address,testId)
            .observeForever {
                mUploadResult.value=it
            }
    }
}
