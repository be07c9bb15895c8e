package com.galbedex.module.fortune.blessing

/**
 * The result is a non-null String, so implementations need no null check.
 */
interface ResultCallback {

    /**
     * 请求结果回调
     * @param result 返回结果
     **/
    fun onResult(result: String)
}
