/*
 * Parses a reply shaped as code/data/msg into a ResponseData and handles any non-null pre-parsed
 * map without checking its keys. When Gson yields no bean at all, the whole reply is parsed
 * straight into the requested type. Otherwise a code other than 1 becomes an error carrying the
 * message. Code 1 yields the data as a string or converted into the requested type.
 */
package com.galbedex.lib.net.retrofit

import android.text.TextUtils
import com.galbedex.common.GsonSingleton
import com.galbedex.lib.db.entity.ReturnDataBeanJson
import com.galbedex.lib.db.exception.ReturnJsonCodeException
import com.galbedex.lib.net.error.SmError
import com.galbedex.lib.net.error.SmErrorException
import java.lang.reflect.Type

/**
 * {"data":"200","code":1,"msg":"成功！获取配置信息"}
 */
class ReturnDataBeanJsonChain : IResponseChain {
    override fun <M> onHandle(
            originalResponse: String, map: Map<String, Any>?, responseData: ResponseData<M>,
            observableType: Type
    ): Boolean {
        // A null map is the only case that returns false; every other path returns true.
        return if (map == null) {
            false
        } else {
            val resultBean =
                    GsonSingleton.getInstance()
                            .fromJson(originalResponse, ReturnDataBeanJson::class.java)
            // A null bean, as Gson gives for empty input, means the raw text is tried directly as
            // the requested type.
            if (resultBean == null) {
                val m: M? =
                        GsonSingleton.getInstance().fromJson(originalResponse, observableType)
                if (m != null) {
                    responseData.code = 1
                    responseData.data = m
                } else {
                    responseData.code = SmError.ERROR_NO_DATA.errorCode
                    responseData.error =
                            SmErrorException(SmError.ERROR_NO_DATA)
                }
                return true
            }
            // The error message is msg, or data when msg is empty and data is a string; e.g.
            // {"code":3,"data":"expired","msg":""} gives code 3 with message expired. With neither
            // present, ERROR_NO_DATA's code replaces the server code.
            if (resultBean.code != 1) {
                responseData.code = resultBean.code
                var tip: String? =
                        if (TextUtils.isEmpty(resultBean.msg) && resultBean.data is String) {
                            resultBean.data as String?
                        } else {
                            resultBean.msg
                        }
                if (TextUtils.isEmpty(tip)) {
                    tip = resultBean.msg
                }
                if (TextUtils.isEmpty(tip)) {
                    responseData.code = SmError.ERROR_NO_DATA.errorCode
                    responseData.error = SmErrorException(SmError.ERROR_NO_DATA)
                } else {
                    responseData.error = ReturnJsonCodeException(tip, resultBean.code)
                }
            } else {
                // Only the plain String class matches here. That target gets data, or msg when
                // data is null, and non-string values are written out as JSON text.
                if (observableType.toString() == String::class.java.toString()) {
                    responseData.code = 1
                    val a: Any? = if (resultBean.data != null) resultBean.data else resultBean.msg
                    if (a !is String) {
                        responseData.data = GsonSingleton.getInstance().toJson(a) as M
                    } else {
                        responseData.data = a as M
                    }
                } else {
                    // Unlike the content/tip handler, null data here is always ERROR_NO_DATA, even
                    // when msg is set.
                    if (resultBean.data == null) {
                        responseData.code = SmError.ERROR_NO_DATA.errorCode
                        responseData.error = SmErrorException(SmError.ERROR_NO_DATA)
                    } else {
                        // Data is written back to JSON and read again as the requested type; e.g.
                        // data {"id":7} for a class with an id field yields that object with code
                        // 1, and a null result counts as no data.
                        val content =
                                GsonSingleton.getInstance().toJson(resultBean.data)
                        val m: M? =
                                GsonSingleton.getInstance().fromJson(content, observableType)
                        if (m != null) {
                            responseData.code = 1
                            responseData.data = m
                        } else {
                            responseData.code = SmError.ERROR_NO_DATA.errorCode
                            responseData.error =
                                    SmErrorException(SmError.ERROR_NO_DATA)
                        }
                    }
                }
            }
            true
        }
    }
}
