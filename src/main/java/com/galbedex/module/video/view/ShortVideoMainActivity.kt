/*
 * Shows a three-page swipeable pager of short-video list fragments, with three text tabs that
 * highlight the current page. onSmViewCreated wires the back button and tabs, reads the requested
 * view type, and then asks VideoSoFileUtil to load the native play library. Only when that load
 * succeeds is the pager built and moved to the page matching the type. If it fails, a toast is
 * shown and the activity closes. While the activity is in the foreground, a screen-bright wake
 * lock is acquired on resume and released on pause.
 */
package com.galbedex.module.video.view

import android.content.Context
import android.graphics.Typeface
import android.os.PowerManager
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.galbedex.base.bindView
import com.galbedex.base.presenter.BasePresenter
import com.galbedex.base.util.VideoSoFileUtil
import com.galbedex.base.views.base.BaseActivity
import com.galbedex.base.views.impl.IBaseView
import com.galbedex.lib.common.util.SmLogger
import com.galbedex.lib.common.view.SmToast
import com.galbedex.lib.net.error.ExceptionHandler
import com.galbedex.module.video.R

class ShortVideoMainActivity : BaseActivity<BasePresenter<IBaseView>>(), View.OnClickListener {
    /**
     * Comes from the "video_view_type" extra and defaults to -1; onSuccess maps it to the starting
     * page.
     */
    private var mType: Int = -1
    private val tab1Tv: TextView by bindView(R.id.short_video_main_tab_1)
    private val tab2Tv: TextView by bindView(R.id.short_video_main_tab_2)
    private val tab3Tv: TextView by bindView(R.id.short_video_main_tab_3)
    private val mViewPager: ViewPager by bindView(R.id.short_video_main_container)
    /**
     * Starting page index: mType 1 gives page 1, mType -1 gives page 0, and any other value, for
     * example 0, gives page 2.
     */
    var lastPosition = 0
    var hasEvenShowWifiDialog = false

    private fun initViewPager() {
        // With this behavior, only the visible page reaches the resumed state; offscreen fragments
        // stay only started.
        mViewPager.adapter = object : FragmentPagerAdapter(
            supportFragmentManager,
            FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
            override fun getItem(position: Int): Fragment {
                // Page index -> list type requested from the fragment
                val type = when (position) {
                    0 -> -1
                    1 -> 1
                    else -> 0
                }
                // Only page 0 (type -1) receives the "video_list_data" extra, and a missing extra
                // becomes an empty string. Page 1 requests type 1 and page 2 requests type 0.
                return if (type == -1) {
                    val data = intent?.getStringExtra("video_list_data") ?: ""
                    ShortVideoRvFragment.newInstanceWithData(data, 0, type, 0L)
                } else {
                    ShortVideoRvFragment.newInstance(type)
                }
            }

            override fun getCount(): Int {
                return 3
            }
        }
        // Restyles the tabs after a swipe. A tap already restyles in onClick, so this listener
        // then repeats selectTab with the same index, which changes nothing.
        mViewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            var currentPage = -1

            override fun onPageSelected(position: Int) {
                selectTab(position)
                currentPage = position
            }
        })

    }

    /**
     * Resets all three tabs to normal 14sp and then bolds the chosen one at 16sp. Any index other
     * than 0 or 1 selects the third tab.
     */
    private fun selectTab(index: Int) {
        tab1Tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
        tab1Tv.textSize = 14f
        tab2Tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
        tab2Tv.textSize = 14f
        tab3Tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
        tab3Tv.textSize = 14f
        val tab = when (index) {
            0 -> tab1Tv
            1 -> tab2Tv
            else -> tab3Tv
        }
        tab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        tab.textSize = 16f
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_short_video_main
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.short_video_main_back -> {//返回按钮
                finish()
            }
            R.id.short_video_main_tab_1 -> {
                selectTab(0)
                mViewPager.setCurrentItem(0, true)
            }
            R.id.short_video_main_tab_2 -> {
                selectTab(1)
                mViewPager.setCurrentItem(1, true)
            }
            R.id.short_video_main_tab_3 -> {
                selectTab(2)
                mViewPager.setCurrentItem(2, true)
            }
        }
    }

    var weaLock: PowerManager.WakeLock? = null

    /**
     * Any exception thrown by release is logged rather than propagated, so pausing always
     * completes.
     */
    override fun onPause() {
        super.onPause()
        try {
            weaLock?.release()
        } catch (e: Exception) {
            SmLogger.e(e.message)
        }
    }

    override fun onResume() {
        super.onResume()
        // The lock is created once and reused. Each resume reacquires it with a 10-minute timeout,
        // so the screen is held bright for at most that long per resume unless the activity pauses
        // sooner.
        if (weaLock == null) {
            val pm = getSystemService(Context.POWER_SERVICE) as PowerManager
            weaLock = pm.newWakeLock(
                PowerManager.SCREEN_BRIGHT_WAKE_LOCK
                        or PowerManager.ON_AFTER_RELEASE, ShortVideoMainActivity::class.java.name)
        }
        try {
            weaLock?.acquire(10 * 60 * 1000L /*10 minutes*/)
        } catch (e: Exception) {
            SmLogger.e(e.message)
        }

    }

    override fun onSmViewCreated() {
        setStatusBar(true, false)
        findViewById<View>(R.id.short_video_main_back)!!.setOnClickListener(this)
        tab1Tv.setOnClickListener(this)
        tab2Tv.setOnClickListener(this)
        tab3Tv.setOnClickListener(this)
        mType = getIntExtra("video_view_type", -1)
        // The pager has no adapter until the library loads, so the tabs have nothing to show
        // before onSuccess runs.
        VideoSoFileUtil.checkAndLoadVideoPlayLibrary(
            this,
            VideoSoFileUtil.LibraryType.PLAY,
            object : VideoSoFileUtil.LoadLibraryCallback {
                override fun onSuccess() {
                    initViewPager()
                    lastPosition =
                        when (mType) {
                            1 -> {
                                1
                            }
                            -1 -> {
                                0
                            }
                            else -> {
                                2
                            }
                        }
                    // Jumps to the starting page without smooth scrolling, unlike the animated
                    // jumps triggered by tab taps.
                    mViewPager.setCurrentItem(lastPosition)
                }

                override fun onError(error: Throwable?) {
                    SmToast.showToast(
                        this@ShortVideoMainActivity,
                        ExceptionHandler.catchTheError(
                            this@ShortVideoMainActivity, error
                        )
                    )
                    // Closes the screen after the error toast, because the pager cannot be used
                    // without the play library.
                    finish()
                }
            }
        )
    }
}
