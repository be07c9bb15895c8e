/*
 * Shows a read-only diagnostic screen: onCreate inflates activity_mysterious and fills each
 * TextView with a label plus the current value of an app or ad setting. Version data comes from
 * PhoneUtils, the channel from a string resource, and the ad switches from top-level properties in
 * com.fz.ad.http. The push token, first network time and splash ids come from FzCalendarPrefUtils.
 * Values are read once at creation, so the screen does not refresh if they change while it is
 * open, and nothing here writes any of them.
 */
package com.galbedex.base.views

import android.os.Bundle
import android.util.Log
import android.widget.TextView
import com.fz.ad.http.adEnabled
import com.fz.ad.http.calThirdCpSwitch
import com.fz.ad.http.exitH5VideoSwitch
import com.fz.ad.http.firstSplashSwitch
import com.fz.ad.http.guideExitVideoSwitch
import com.fz.ad.http.jryzHjSwitch
import com.fz.ad.http.meSplashCommonSwitch
import com.fz.ad.http.newGuideSwitch
import com.fz.ad.http.noActionSwitch
import com.fz.ad.http.qifuTabSwitch
import com.fz.ad.http.secondSplashSwitch
import com.fz.ad.http.sxysSwitch
import com.fz.ad.http.xxlOrCpSwitch
import com.fz.ad.http.yellowCalendarTabSwitch
import com.fz.ad.http.zeroBuySwitch
import com.fz.ad.internal.Constants
import com.fz.ad.internal.FzCalendarPrefUtils
import com.fz.ad.utils.PhoneUtils
import com.galbedex.base.R
import androidx.appcompat.app.AppCompatActivity

//神秘界面
class MysteriousActivity : AppCompatActivity() {
    /**
     * Log tag, used only by the first-link-time debug log below.
     */
    private val TAG = "MysteriousActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mysterious)

        //版本号
        val tvVersion = findViewById<TextView>(R.id.tv_version)
        // Version code and name share one TextView, separated by two spaces.
        tvVersion.text = "版本号: ${PhoneUtils.getVersionCode(this)}" +
                "  版本名: ${PhoneUtils.getVersionName(this)}"

        // The target label is "28" when Constants.isTarget28() is true and "21" otherwise; no
        // other value can appear.
        val targetIsNew = if (Constants.isTarget28()) "28" else "21"
        //渠道号
        val tvChannel = findViewById<TextView>(R.id.tv_channel)
        tvChannel.text = "渠道号: ${getString(R.string.channel_id)}" +
                "  target版本: $targetIsNew"

        val tvInterfaceUrl = findViewById<TextView>(R.id.tv_interface_url)
        // The address is a fixed literal, not read from the network layer, so it must be edited
        // here if the endpoint shown should change.
        tvInterfaceUrl.text = "接口地址:  http://api.calendar.example/"

        val commonAdSwitch = findViewById<TextView>(R.id.common_ad_switch)
        // Each switch is shown in its plain string form. The bracketed legends in the labels below
        // only describe what 0 and 1 mean; the code maps no values itself.
        commonAdSwitch.text = "统一广告开关:  ${adEnabled}"

        val firstSpalshAdSwitch = findViewById<TextView>(R.id.first_spalsh_ad_switch)
        firstSpalshAdSwitch.text = "第一层开屏广告开关:  $firstSplashSwitch"

        val secondSplashAdSwitch = findViewById<TextView>(R.id.second_splash_ad_switch)
        secondSplashAdSwitch.text = "第二层开屏广告开关:  $secondSplashSwitch"

        val meSpalshAdSwitch = findViewById<TextView>(R.id.me_spalsh_ad_switch)
        meSpalshAdSwitch.text = "我的页面开屏广告开关:  $meSplashCommonSwitch"

        val noActionAdSwitch = findViewById<TextView>(R.id.no_action_ad_switch)
        noActionAdSwitch.text = "无行为视频广告开关:  $noActionSwitch"

        val calendarThirdAdSwitch = findViewById<TextView>(R.id.calendar_third_ad_switch)
        calendarThirdAdSwitch.text = "日历第三次点击广告开关:  $calThirdCpSwitch"

        val zeroBuyAdSwitch = findViewById<TextView>(R.id.zero_buy_ad_switch)
        zeroBuyAdSwitch.text = "0元购视频广告开关[0：全屏视频  1：激励视频]:  $zeroBuySwitch"

        val tvXxlOrCpSwitch = findViewById<TextView>(R.id.tv_xxl_or_cp_switch)
        tvXxlOrCpSwitch.text = "第二次启动APP，展示原生信息流或插屏[0：插屏广告  1：原生信息流]:  $xxlOrCpSwitch"

        val jryzHjVideoSwitch = findViewById<TextView>(R.id.jryz_hj_video_switch)
        jryzHjVideoSwitch.text = "今日遇兆-化解全屏视频或激励视频[0：全屏视频 1：激励视频]： $jryzHjSwitch"

        val sxysVideoSwitch = findViewById<TextView>(R.id.sxys_video_switch)
        sxysVideoSwitch.text = "生肖运势全屏视频或激励视频[0：全屏视频 1：激励视频]： $sxysSwitch"

        val exitActivityVideoSwitch = findViewById<TextView>(R.id.exit_activity_video_switch)
        exitActivityVideoSwitch.text = "退出黄历二级页面视频开关[0: 关 1: 开]:  $guideExitVideoSwitch"

        val exitH5ActivityVideoSwitch = findViewById<TextView>(R.id.exit_h5_activity_video_switch)
        exitH5ActivityVideoSwitch.text = "退出H5页面视频广告开关[0: 关 1: 开]:  $exitH5VideoSwitch"

        val newGuideSwitchView = findViewById<TextView>(R.id.new_guide_switch)
        newGuideSwitchView.text = "新人引导流程开关[0: 关 1: 开]:  $newGuideSwitch"
        
        val yellowCalendarTabSwitchView = findViewById<TextView>(R.id.yellow_calendar_tab_switch)
        yellowCalendarTabSwitchView.text = "黄历tab展示开关[0: 关 1: 开]:  $yellowCalendarTabSwitch"
        
        val qifuTabSwitchView = findViewById<TextView>(R.id.qifu_tab_switch)
        qifuTabSwitchView.text = "祈福tab展示开关[0: 关 1: 开]:  $qifuTabSwitch"

        val umengToken = findViewById<TextView>(R.id.umeng_token)
        // Shows the push token saved in FzCalendarPrefUtils as it is; a null value is printed as
        // the text "null" by string templating.
        umengToken.text = "友盟推送token: ${FzCalendarPrefUtils.umengToken}"

        // 首次联网时间以秒存储，转换为毫秒
        val yearMonthDay = PhoneUtils.getFirstLinkTime().take(10) // stored as "yyyy-MM-dd HH:mm:ss" by PhoneUtils
        // yearMonthDay holds at most the first ten characters of getFirstLinkTime(). For a
        // 19-character date-and-time string only the leading date part remains, and a shorter
        // string is kept whole, since take never throws.
        Log.d(TAG, "yearMonthDay: $yearMonthDay")
        val firstLinkTime = findViewById<TextView>(R.id.first_link_time)
        firstLinkTime.text = "第一次联网时间：$yearMonthDay"

        val firstSplashCode = findViewById<TextView>(R.id.first_splash_code)
        // Splash ad ids are the values stored in FzCalendarPrefUtils, shown unchanged, so this
        // screen reflects whatever was last saved there.
        firstSplashCode.text = "第一层splash开屏广告id: ${FzCalendarPrefUtils.firstSplashCode}"

        val secondSplashCode = findViewById<TextView>(R.id.second_splash_code)
        secondSplashCode.text = "第二层splash开屏广告id: ${FzCalendarPrefUtils.secondSplashCode}"
    }
}
