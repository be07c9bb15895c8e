/*
 * Sends MeMode's three account requests (login, password change and account removal) by filling a
 * map from SmHttpClient.getInitParamsMap(), building the matching MeApi call through
 * RetrofitManager and running it with dispatchTransformer2. Each method reports the outcome in a
 * ResponseData instead of throwing: code 1 with the converted body, or code 0 with the caught
 * exception. No state is kept between calls, so they can be made in any order.
 */
package com.galbedex.module.me.mode

import com.galbedex.base.model.net.SmHttpClient
import com.galbedex.lib.db.entity.UserSystem
import com.galbedex.lib.net.retrofit.ResponseData
import com.galbedex.lib.net.retrofit.RetrofitManager
import com.galbedex.module.me.mode.account.MeApi
import com.galbedex.module.me.mode.account.MeMode

class MeModeIMPL: MeMode {
    override suspend fun login(phone: String, md5: String?, kind: Int): ResponseData<UserSystem> {
        val map = SmHttpClient.getInitParamsMap()
        map["account"] = phone
        // md5 may be null and is stored in the map as given.
        map["password"] = md5
        // kind is sent as decimal text, so 2 goes out as "2".
        map["kind"] = kind.toString()
        val api = RetrofitManager.createApi(MeApi::class.java)
        val call = api.userRegOrLogin(map)
        val data = ResponseData<UserSystem>()
        try {
            val dispatchTransformer2 =
                RetrofitManager.dispatchTransformer2(call, UserSystem::class.java)
            data.code=1
            data.data=dispatchTransformer2
        }catch (err: Exception){
            // Any Exception from the request or conversion stops here, so callers must check code
            // instead of catching.
            data.code=0
            data.error=err
        }
        return data
    }

    override suspend fun updatePassword(phone: String?,md5Password: String?): ResponseData<String> {
        val map = SmHttpClient.getInitParamsMap()
        map["account"] = phone
        map["newpwd"] = md5Password;
        val api = RetrofitManager.createApi(MeApi::class.java)
        val call = api.updatePassword(map)
        val data = ResponseData<String>()
        try {
            val dispatchTransformer2 =
                RetrofitManager.dispatchTransformer2(call, String::class.java)
            data.code=1
            data.data=dispatchTransformer2
        }catch (err: Exception){
            data.code=0
            data.error=err
        }
        return data
    }

    override suspend fun accountWriteOut(uid: Long): ResponseData<String> {
        val map = SmHttpClient.getInitParamsMap()
        // uid is sent as decimal text, for example 42 becomes "42".
        map["uid"] = uid.toString()
        val api = RetrofitManager.createApi(MeApi::class.java)
        val call = api.logoutAccount(map)
        val data = ResponseData<String>()
        try {
            val dispatchTransformer2 =
                RetrofitManager.dispatchTransformer2(call, String::class.java)
            data.code=1
            data.data=dispatchTransformer2
        }catch (err: Exception){
            data.code=0
            data.error=err
        }
        return data
    }

}
