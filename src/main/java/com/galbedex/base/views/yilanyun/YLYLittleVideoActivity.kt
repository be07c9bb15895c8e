/*
 * Hosts the YL little-video feed. It styles the system bars with ImmersionBar, makes the back icon
 * finish the activity, and puts a new YLLittleVideoFragment in the container.
 */
package com.galbedex.base.views.yilanyun

import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.galbedex.base.R
import com.draralio.sdk.ui.little.YLLittleVideoFragment

class YLYLittleVideoActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_yly_little_video)
        // Configure the system bars around the black title area
        if (ImmersionBar.hasNavigationBar(this)) {
            ImmersionBar.with(this).statusBarView(R.id.top_view).statusBarColor(
                    R.color.black
            ).statusBarDarkFont(true).init()
        } else {
            ImmersionBar.with(this).statusBarView(R.id.top_view).statusBarColor(
                    R.color.black
            ).statusBarDarkFont(true).navigationBarColor(android.R.color.white).navigationBarDarkIcon(true, 0.2f).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                    .fullScreen(true).init()
        }
        // The !! throws if the layout has no image_back view.
        findViewById<ImageView>(R.id.image_back)!!.setOnClickListener { finish() }
        val fragment: YLLittleVideoFragment = YLLittleVideoFragment.newInstance()
        // replace removes any fragment already in the container. commitAllowingStateLoss still
        // commits after the state has been saved, but the change can be lost on restore.
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss()
    }
}
