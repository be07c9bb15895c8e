/*
 * Parses a reply shaped as code/data/msg into a ResponseData when the pre-parsed map holds both
 * code and data, and returns false otherwise. A code other than 1 becomes a
 * ReturnJsonCodeException carrying msg and the code as given, with no fallback to data or to
 * ERROR_NO_DATA. Code 1 yields data as a string for a String target, or data converted into the
 * requested type.
 */
package com.galbedex.lib.net.retrofit

import com.galbedex.common.GsonSingleton
import com.galbedex.lib.db.entity.ReturnMsgJson
import com.galbedex.lib.db.exception.ReturnJsonCodeException
import com.galbedex.lib.net.error.SmError
import com.galbedex.lib.net.error.SmErrorException
import java.lang.reflect.Type

/**
 * {"data":"0","code":21502,"msg":"没有满足条件的鸡蛋.结果被鸡吃了"}
 */
class ReturnMsgJsonChain : IResponseChain {
    override fun <T> onHandle(
            originalResponse: String,
            map: Map<String, Any>?,
            responseData: ResponseData<T>,
            classOfT: Type
    ): Boolean {
        // Only code and data are required; msg may be absent from the map.
        return if (map != null && map.containsKey("code") && map.containsKey("data")) {
            val resultBean =
                    GsonSingleton.getInstance()
                            .fromJson(originalResponse, ReturnMsgJson::class.java)
            if (resultBean.code != 1) {
                responseData.code = resultBean.code
                responseData.error = ReturnJsonCodeException(resultBean.msg, resultBean.code)
            } else {
                if (classOfT.toString() == String::class.java.toString()) {
                    responseData.code = 1
                    val a: Any? = if (resultBean.data != null) resultBean.data else resultBean.msg
                    if (a !is String) {
                        responseData.data = GsonSingleton.getInstance().toJson(a) as T
                    } else {
                        responseData.data = a as T
                    }
                } else {
                    // Null data on a successful reply is reported as ERROR_NO_DATA.
                    if (resultBean.data == null) {
                        responseData.code = SmError.ERROR_NO_DATA.errorCode
                        responseData.error =
                            SmErrorException(SmError.ERROR_NO_DATA)
                    } else {
                        // A string data value is parsed as JSON text itself, so data "{\"id\":7}"
                        // yields the object directly; any other value is serialized first and then
                        // parsed again.
                        val content =
                            if (resultBean.data is String) resultBean.data as String else
                                GsonSingleton.getInstance().toJson(resultBean.data)
                        val t: T? =
                            GsonSingleton.getInstance().fromJson(content, classOfT)
                        if (t != null) {
                            responseData.code = 1
                            responseData.data = t
                        } else {
                            responseData.code = SmError.ERROR_NO_DATA.errorCode
                            responseData.error =
                                SmErrorException(SmError.ERROR_NO_DATA)
                        }
                    }
                }
            }
            // Any reply holding both keys is handled here, successful or not.
            true
        } else {
            false
        }
    }
}
