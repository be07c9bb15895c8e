/*
 * Runs the splash screen. On view creation it records the install date, then either shows a
 * privacy consent dialog or, if consent was already stored, goes straight to fetching a device
 * union id and remote switches. Consent starts SDK initialization and, when the user agrees, a
 * runtime permission request whose result re-runs the union id and switch steps. Once switches
 * return, or at once when offline, loadSplashAd shows a splash ad dialog or lets AppStart open the
 * main screen. Rx requests are collected in reqContainer and disposed in onDestroy.
 */
package com.jaldalin.lib.oceanengine.activity

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import android.util.Log

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.fz.ad.http.BaseHttpParamUtils
import com.fz.ad.http.DeviceRepo
import com.fz.ad.http.adEnabled
import com.fz.ad.http.commonSwitch
import com.fz.ad.http.bean.DeviceParamDto
import com.fz.ad.internal.AppConfig
import com.fz.ad.internal.Constants
import com.fz.ad.internal.FzCalendarPrefUtils
import com.fz.ad.request.tt.TTAdManagerHolder
import com.fz.ad.utils.DateUtils
import com.fz.ad.utils.LogUtils
import com.fz.ad.utils.NetworkUtils
import com.gyf.immersionbar.ImmersionBar
import com.galbedex.base.BaseSmApplication
import com.galbedex.base.Mob
import com.galbedex.base.presenter.BasePresenter
import com.galbedex.base.views.adui.SplashAllDialog
import com.galbedex.base.views.base.BaseActivity
import com.shyz.bigdata.clientanaytics.lib.ClientAnalytics
import com.jaldalin.lib.oceanengine.R
import com.jaldalin.lib.oceanengine.dialog.PermissionNotice

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ADSplashActivity: BaseActivity<BasePresenter<*>>() {

    private val TAG = "ADSplashActivity"
    /**
     * Built lazily on first use, which is in loadSplashAd or gotoPermission, so AppStart is
     * created only once the splash flow needs it.
     */
    private val mAppStart by lazy { AppStart(this) }
    /**
     * Set to true in onRequestPermissionsResult when any requested permission comes back denied.
     */
    private var hasPermissionDismiss = false
    private var isLoadAdSplash = false
    private var isReportDevice = false

    /**
     * Keeps ClientAnalytics.onAfferGetUnionId to one call per activity, even though requestUid can
     * run twice (consent path and permission result) and either its success or its error path may
     * fire first.
     */
    private var isReportAfferGetUnionId = false

    //请求管理器
    private val reqContainer = CompositeDisposable()

    //添加一个request
    private fun addRequest(disposable: Disposable) {
        reqContainer.add(disposable)
    }

    private fun isFastLaunch(): Boolean {
        return AppConfig.isFirstLaunch && !Constants.isTarget28
    }

    override fun getLayoutId(): Int
    = R.layout.activity_ad_splash

    override fun onCreate(savedInstanceState: Bundle?) {
        // Taken before super.onCreate, so the elapsed time logged in loadSplashAd also covers the
        // base class's onCreate work.
        BaseSmApplication.splash_start = System.currentTimeMillis()
        super.onCreate(savedInstanceState)
        LogUtils.d(TAG, "SmApp 开屏页启动: "+BaseSmApplication.splash_start)
        // The launch event is only sent once consent is stored; on a first launch before consent
        // nothing is reported here.
        if (FzCalendarPrefUtils.isAgreePrivacy){
            Log.d("adjust_log", "onDesktopIconStart: ")
            ClientAnalytics.onDesktopIconStart(mContext)
        }
    }

    override fun onSmViewCreated() {
        initImmersionBar()
        //保存首次打开日期
        val nowTime = DateUtils.getYearMonthDay()
        // Written only when empty, so it keeps the first day the splash ran and later launches
        // leave it unchanged.
        if (FzCalendarPrefUtils.installDate.isEmpty()){
            FzCalendarPrefUtils.installDate = nowTime
        }
        Mob.splashStatistics(this)
        if (!FzCalendarPrefUtils.isAgreePrivacy) {
            val mPermissionNotice = PermissionNotice()
            // Consent is saved before firstInit whatever agree is; agree only decides whether
            // permissions are asked. When agree is false, firstInit calls fetchSwitch itself; when
            // true, fetchSwitch waits for requestPermission or the permission result.
            mPermissionNotice.setOnRequestPermission { agree ->
                FzCalendarPrefUtils.isAgreePrivacy = true
                firstInit(agree)
                if (agree) {
                    requestPermission()
                }
            }
            // Declining closes the splash before any SDK is initialized.
            mPermissionNotice.setOnDisagree {
                finish()
            }
            mPermissionNotice.show(supportFragmentManager, "permissionNotice")
        } else {
            // Consent from an earlier run: no dialog and no permission request here, just union id
            // and switches.
            requestUid()
            fetchSwitch()
        }
    }

    /**
     * fetchSwitch is called here only when no permission request follows, because otherwise
     * requestPermission or onRequestPermissionsResult starts it.
     */
    private fun firstInit(isRequestPermission:Boolean) {
        requestUid()
        if (!isRequestPermission) {
            fetchSwitch()
        }
        initTTSDK()
        BaseSmApplication.getInstance().initGDTSDK()
        BaseSmApplication.getInstance().initKsSDK()
        BaseSmApplication.getInstance().initBaiduSDK()
        BaseSmApplication.getInstance().startInit()
        BaseSmApplication.executor.execute { }
    }

    private fun initTTSDK() {
        Log.d("adjust_log", "initTTSDK 初始化头条SDK: ")
        TTAdManagerHolder.init(this, "5096691")
    }

    private fun requestPermission() {
        //判断权限是否已经授予
        val checkPermission = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        val phoneState = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.READ_PHONE_STATE
        )
        // Both permissions must already be granted to skip the system dialog; if either is
        // missing, both are requested together and onRequestPermissionsResult carries the flow on.
        if (checkPermission == PackageManager.PERMISSION_GRANTED && phoneState == PackageManager.PERMISSION_GRANTED) {
            fetchSwitch()
        } else {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_PHONE_STATE),
                REQUEST_PERMISSION_CODE
            )
        }
    }

    private fun initImmersionBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .statusBarColor(android.R.color.white)
            .statusBarDarkFont(true)
            .navigationBarColor(android.R.color.white)
            .navigationBarDarkIcon(true, 0.2f)
            .init()
    }

    private fun fetchSwitch() {
        // When online, splashAd is launched only from the lambda handed to commonSwitch with the
        // pipe-separated switch codes, so the ad decision comes after the switch fetch; offline,
        // the splash goes on at once.
        if (NetworkUtils.isNetworkConnected(this)) {
            "cal_common_switch_code|cal_first_adv_switch_code|cal_second_adv_switch_code|me_splash_switch_code|no_action_switch_code|cal_third_cp_switch_code|zero_buy_video_switch_code|no_action_times_switch_code|xxl_or_cp_switch_code|jryz_hj_video_switch_code|sxys_video_switch_code|lock_screen_switch_code|exit_video_switch_code|exit_h5_video_switch_code|new_guide_switch_code|yellow_calendar_tab_switch_code|qifu_tab_switch_code|main_fragment_video_switch_code|guide_enter_mb_switch_code|enter_mb_switch_code".commonSwitch {
                lifecycleScope.launch {
                    splashAd()
                }
            }
        }else{
            lifecycleScope.launch {
                splashAd()
            }
        }
    }

 /**
  * Runs loadSplashAd on the main dispatcher, since it shows a dialog fragment and starts
  * activities.
  */
 private suspend fun splashAd() = withContext(Dispatchers.Main) {
            loadSplashAd()
        }

    private fun loadSplashAd() {
        isLoadAdSplash = true
        // Only the case where isTarget28 is true, adEnabled is false and consent is missing opens
        // the permission screen; for example true, false, false leads to gotoPermission, while any
        // one of these flipped goes on.
        if (!Constants.isTarget28 || adEnabled || FzCalendarPrefUtils.isAgreePrivacy) {
            //有广告时展示开屏广告，否则直接进入主页
            if (adEnabled) {
                Log.d("vegeta", "Splash 初始化完成: "+(System.currentTimeMillis()-BaseSmApplication.splash_start))
                val newInstance = SplashAllDialog.newInstance("time_first_kp_code2", "time_first_ys_code2", "time_second_kp_code1", "time_second_ys_code1",true,"开屏广告")
                newInstance.setOnSplashCompleted {
                    Log.d(TAG, "onSplashCompleted: ")
                    gotoMain()
                }
                newInstance.show(supportFragmentManager, "splashall")
                // The first-launch flag is cleared only on the ad path; the no-ad path leaves it
                // as it was.
                AppConfig.isFirstLaunch = false
            } else {
                mAppStart.statMainActivity()
            }
            // The callback only logs; preInit and initData run on both ad and no-ad paths, after
            // the dialog is shown or the main screen is started.
            mAppStart.setOnLoadAdCallback(object : AppStart.OnLoadAdCallback{
                override fun onLoad() {
                    LogUtils.d(TAG,"onLoad")
                }

            })
            mAppStart.preInit()
            mAppStart.initData()

        } else {
            gotoPermission()
        }
    }

    fun gotoPermission() {
        mAppStart.startPermissionActivity()
    }

    private fun gotoMain() {
        mAppStart.statMainActivity()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing cancels pending union id and device report subscriptions, so their callbacks
        // do not run against the destroyed activity.
        reqContainer.dispose()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when(requestCode){
            REQUEST_PERMISSION_CODE ->{
                // permissions and grantResults share indices, so index i names the permission and
                // its result together.
                for (i in grantResults.indices) {
                    //存在未授予的权限
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        hasPermissionDismiss = true
                    }
                    if(permissions[i] == Manifest.permission.WRITE_EXTERNAL_STORAGE && grantResults[i] == PackageManager.PERMISSION_GRANTED){
                        Log.d(TAG,"读写权限获取成功")
                    }
                    if (permissions[i] == Manifest.permission.READ_PHONE_STATE) {
                        if  (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            Log.d("adjust_log", "设备权限获取成功 onAfferPermission")
                            // The phone-state outcome is reported whether it was granted or not.
                            ClientAnalytics.onAfferPermission(mContext)
                        } else {
                            Log.d("adjust_log", "设备权限获取失败 onAfferPermissionNotGranted")
                            ClientAnalytics.onAfferPermissionNotGranted(mContext)

                        }
                    }
                }
                // Runs whatever was granted, so a denial does not stop the splash from moving on.
                requestUid()
                fetchSwitch()
            }
        }
    }
    private val REQUEST_PERMISSION_CODE = 666

    /**
     * 获取unionid 需要获取一遍device
     */
    private fun requestUid(){
        // Fresh identifiers are read first; when a saved DTO exists, an empty oaid or androidId
        // falls back to the saved value, e.g. oaid "" now and "x" saved gives "x".
        val lastDeviceParamDto =  FzCalendarPrefUtils.deviceParamDto;
        var oaid = BaseHttpParamUtils.getOaid2()
        var imei = BaseHttpParamUtils.getImei2()
        var androidId = BaseHttpParamUtils.getAndroidId2()
        Log.d("adjust_log", "requestUid--- old oaid: $oaid old imei: $imei old androidId: $androidId")
        Log.d("adjust_log", "requestUid--- oaid: $oaid imei: $imei androidId: $androidId")
        //默认使用上次的值 去重请求 减少触发
        if (lastDeviceParamDto != null) {
            if (TextUtils.isEmpty(oaid)) {
                oaid = lastDeviceParamDto.oaid
            }
            if (!TextUtils.isEmpty(imei)) {
                // An IMEI containing "FAKE" or "fake" is handled like a missing one and replaced
                // by the saved value, which keeps the comparison in needRequestUid stable.
                if (imei.contains("FAKE") || imei.contains("fake")) {
                    imei = lastDeviceParamDto.imei
                }
            } else {
                imei = lastDeviceParamDto.imei
            }
            if (TextUtils.isEmpty(androidId)) {
                androidId = lastDeviceParamDto.androidId
            }
        }
        val deviceParamDto =  DeviceParamDto()
        deviceParamDto.oaid = oaid
        deviceParamDto.imei = imei
        deviceParamDto.androidId = androidId
        if (needRequestUid(lastDeviceParamDto,deviceParamDto)) {
            Log.d("adjust_log", "requestUid--- needRequestUid: ")
            // Saved before the request runs, so the next call compares against these values even
            // if this request fails.
            FzCalendarPrefUtils.saveDeviceParamDto(deviceParamDto)
            val disposable = DeviceRepo.getUid(deviceParamDto
            ).subscribe({ unionIdResult ->
                    if (unionIdResult != null) {
                        if (!isReportAfferGetUnionId) {
                            isReportAfferGetUnionId = true
                            ClientAnalytics.onAfferGetUnionId(mContext)
                        }
                        Log.d("adjust_log", "requestUid--- code: " + unionIdResult.code + " message: " + unionIdResult.message)
                        // The union id is stored only when non-empty, and only then is
                        // reportDeviceInfo tried, which guards its own repeats.
                        if (unionIdResult.data != null && !TextUtils.isEmpty(unionIdResult.data?.unionId)) {
                            Log.d("adjust_log", "requestUid--- unionId: " + unionIdResult.data?.unionId)
                            FzCalendarPrefUtils.reportInfoUnionId = unionIdResult.data?.unionId.toString()
                            var currThread = Looper.getMainLooper().thread === Thread.currentThread()
                            Log.d("adjust_log","currThread: "+currThread)
                            reportDeviceInfo()
                        }
                    }
                } ) { t: Throwable? ->
                    if (!isReportAfferGetUnionId) {
                        isReportAfferGetUnionId = true
                        ClientAnalytics.onAfferGetUnionId(mContext)
                    }
                }
            addRequest(disposable)
        }
    }


    /**
     * Always true while no union id is held. Otherwise true when any field differs from the saved
     * DTO, with an empty new field counting as a match: saved imei "A" and new "" match, new "B"
     * forces a request. A null saved DTO also forces one.
     */
    private fun needRequestUid(lastDeviceParamDto: DeviceParamDto?, deviceParamDto: DeviceParamDto): Boolean {
        val emptyGet = TextUtils.isEmpty(BaseHttpParamUtils.getDeviceUnionId())
        if (emptyGet) {
            //还没有拿到 unionId
            return true
        } else {
            val equalsLast =
                lastDeviceParamDto != null &&
                   ((lastDeviceParamDto.imei == deviceParamDto.imei) || TextUtils.isEmpty(deviceParamDto.imei)) &&
                    ((lastDeviceParamDto.androidId == deviceParamDto.androidId) || TextUtils.isEmpty(deviceParamDto.androidId)) &&
                    ((lastDeviceParamDto.oaid == deviceParamDto.oaid) || TextUtils.isEmpty(deviceParamDto.oaid))
            return !equalsLast
        }
    }


    /**
     * isReportDevice is set before the request, so a failed report is not retried in this
     * activity; reportDeviceInfoSucc is set only on success, so later launches retry until one
     * succeeds and then skip.
     */
    private fun reportDeviceInfo() {
        if (isReportDevice){
            return
        }
        if (FzCalendarPrefUtils.reportDeviceInfoSucc){
            return
        }
        Log.d("adjust_log", "reportDeviceInfo---: ")
        isReportDevice = true
        val disposable = DeviceRepo.reportDeviceInfo()
            .subscribe({
                FzCalendarPrefUtils.reportDeviceInfoSucc = true
            }, {})
        addRequest(disposable)
    }
}
