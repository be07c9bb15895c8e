package com.galbedex.lib.net.retrofit

import java.lang.reflect.Type

/**
 * One way to read a server answer; returns false when the answer is not of its form.
 */
interface IResponseChain {
    fun <T> onHandle(
        originalResponse: String, map: Map<String, Any>?, responseData: ResponseData<T>,
        classOfT: Type
    ): Boolean
}
