package com.galbedex.module.fortune.api

import com.galbedex.base.views.impl.IBaseListView
import com.galbedex.base.views.impl.IBaseView
import com.galbedex.lib.db.entity.ReturnJson
import com.galbedex.lib.net.error.SmError
import com.galbedex.module.fortune.net.entity.Astrology
import com.galbedex.module.fortune.net.entity.AstrologyShare
import com.galbedex.module.fortune.net.entity.DailyFortune
import com.galbedex.module.fortune.net.entity.MonthFortune
import com.galbedex.module.fortune.net.entity.YearFortune

interface FortuneCallbacks {

    interface ShowCallback {
        fun onShow()
    }


    /**
     * onAstrologyShare has no error argument and a non-null value, so a failed share request
     * cannot be reported through it.
     */
    interface AstrologyCallback : IBaseView {

        /**
         * 星座分享
         * @param json 实体对象数据
         **/
        fun onAstrologyShare(json: AstrologyShare)

        /**
         * 星座运势
         * @param json 实体对象数据
         * @param error 错误信息
         **/
        fun onAstrology(json: Astrology?, error: SmError?)

        /**
         * Both arguments are nullable, so an implementation has to handle a missing result and a
         * missing error alike.
         */
        fun onReturnJson(json: ReturnJson?, error: SmError?)

    }

    /**
     * The month and daily callbacks carry an extra Int type with the result. The year callback has
     * none.
     */
    interface FortuneListCallback : IBaseListView {

        /**
         * 年运势
         * @param json 返回结果
         * @param error 错误信息
         **/
        fun onYearFortune(json: YearFortune?, error: SmError?)

        /**
         * 月运势
         * @param json 返回结果
         * @param type 类型
         * @param error 错误信息
         **/
        fun onMonthFortune(json: MonthFortune?, type: Int, error: SmError?)

        /**
         * 日运势
         * @param json 返回结果
         * @param type 类型
         * @param error 错误信息
         **/
        fun onDailyFortune(json: DailyFortune?, type: Int, error: SmError?)
    }
}
