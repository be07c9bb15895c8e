package com.galbedex.module.test.model

import com.galbedex.base.model.net.callback.ResultUICallback
import com.galbedex.lib.db.entity.BodyTestMainJson

/**
 * The test module's data.
 */
interface TestModelClient {
    /**
     * What the birthday test says of the birthday as seen on day (both "y-m-d").
     */
    fun getBirthdayInfo(birthday: String, day: String, callback: ResultUICallback<BodyTestMainJson>)
}
