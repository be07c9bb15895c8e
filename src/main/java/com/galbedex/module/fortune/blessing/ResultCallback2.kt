/*
 * Callback that receives a single result delivered as a string.
 */
package com.galbedex.module.fortune.blessing

interface ResultCallback2 {

    fun onResult(result: String)
}
