/*
 * Parses a server reply shaped as code/content/tip into a ResponseData, but only when the
 * pre-parsed map holds all three keys; otherwise it returns false and leaves responseData
 * untouched. A code other than 1 becomes an error carrying a message. Code 1 yields the content
 * either as a string or serialized again and parsed into the requested type.
 */
package com.galbedex.lib.net.retrofit

import android.text.TextUtils
import com.galbedex.common.GsonSingleton
import com.galbedex.lib.db.entity.ReturnContentBeanJson
import com.galbedex.lib.db.exception.ReturnJsonCodeException
import com.galbedex.lib.net.error.SmError
import com.galbedex.lib.net.error.SmErrorException
import java.lang.reflect.Type

/**
 * {"content":"200","code":1,"tip":"成功！获取配置信息"}
 */

class ReturnContentBeanJsonChain : IResponseChain {
    override fun <T> onHandle(
            originalResponse: String, map: Map<String, Any>?, responseData: ResponseData<T>,
            classOfT: Type
    ): Boolean {
        var mMap = map
        if (mMap != null && mMap.containsKey("code") && mMap.containsKey("content") && mMap.containsKey("tip")) {
            val resultBean =
                    GsonSingleton.getInstance()
                            .fromJson(originalResponse, ReturnContentBeanJson::class.java)
            if (resultBean.code != 1) {
                responseData.code = resultBean.code
                var tip: String? =
                        if (TextUtils.isEmpty(resultBean.tip) && resultBean.content is String) {
                            resultBean.content as String
                        } else {
                            resultBean.tip
                        }
                if (TextUtils.isEmpty(tip)) {
                    tip = resultBean.tip
                }
                // With no message at all, the server code is replaced by ERROR_NO_DATA's code.
                if (TextUtils.isEmpty(tip)) {
                    responseData.code = SmError.ERROR_NO_DATA.errorCode
                    responseData.error = SmErrorException(SmError.ERROR_NO_DATA)
                } else {
                    responseData.error = ReturnJsonCodeException(tip, resultBean.code)
                }
            } else {
                // Comparing the string forms means only the plain String class matches. A String
                // target gets the content, or the tip when the content is null, and non-string
                // values are written back as JSON text; e.g. content {"a":1} becomes the string
                // {"a":1}.
                if (classOfT.toString() == String::class.java.toString()) {
                    responseData.code = 1
                    val a: Any? = if (resultBean.content != null) resultBean.content else resultBean.tip
                    if (a !is String) {
                        responseData.data = GsonSingleton.getInstance().toJson(a) as T
                    } else {
                        responseData.data = a as T
                    }
                } else {
                    // Missing content with a tip present becomes a code 0 error carrying the tip;
                    // with neither present, it becomes ERROR_NO_DATA.
                    if (resultBean.content == null) {
                        if (resultBean.tip != null) {
                            responseData.code = 0
                            responseData.error = ReturnJsonCodeException(resultBean.tip)
                        } else {
                            responseData.code = SmError.ERROR_NO_DATA.errorCode
                            responseData.error = SmErrorException(SmError.ERROR_NO_DATA)
                        }
                    } else {
                        // Content may be any JSON value, so it is written back to JSON and read
                        // again as the requested type; a null result counts as no data.
                        val content =
                                GsonSingleton.getInstance().toJson(resultBean.content)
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
            // Returns true whenever the three keys were present, whether the reply reported
            // success or an error.
            return true
        }
        return false
    }
}
