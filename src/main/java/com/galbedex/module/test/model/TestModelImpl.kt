/*
 * Fetches the birthday test result. It starts from SmHttpClient's base parameters, adds birthday
 * and day, and calls TestApi. RetrofitManager's transformer turns the string body into
 * BodyTestMainJson, tied to the callback's life object, before the callback subscribes.
 */
package com.galbedex.module.test.model

import com.galbedex.base.model.net.SmHttpClient
import com.galbedex.base.model.net.callback.ResultUICallback
import com.galbedex.lib.db.entity.BodyTestMainJson
import com.galbedex.lib.net.retrofit.RetrofitManager

class TestModelImpl : TestModelClient {
    override fun getBirthdayInfo(
        birthday: String,
        day: String,
        callback: ResultUICallback<BodyTestMainJson>
    ) {
        val params = SmHttpClient.getInitParamsMap()
        params["birthday"] = birthday
        params["day"] = day
        RetrofitManager.createApi(TestApi::class.java).getBirthdayInfo(params)
            .compose(RetrofitManager.rxTransformer(callback.bindLifeObject, BodyTestMainJson::class.java))
            .subscribe(callback)
    }
}
