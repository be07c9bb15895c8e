/*
 * Callback that receives a money amount as a string value.
 */
package com.galbedex.module.fortune.blessing

interface MoneyCallback {

    fun onMoney(money: String)
}
