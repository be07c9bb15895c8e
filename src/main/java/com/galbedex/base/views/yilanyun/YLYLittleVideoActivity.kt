package com.galbedex.base.views.yilanyun

import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.h_2
import com.galbedex.base.R
import com.draralio.sdk.ui.little.YLLittleVideoFragment

class YLYLittleVideoActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_yly_little_video)
        // Configure the system bars around the black title area
        if (h_2.F0(this)) {
            h_2.Y2(this).E2(R.id.top_view).p2(
                    R.color.black
            ).C2(true).P0()
        } else {
            h_2.Y2(this).E2(R.id.top_view).p2(
                    R.color.black
            ).C2(true).g1(android.R.color.white).t1(true, 0.2f).N0(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                    .c0(true).P0()
        }
        findViewById<ImageView>(R.id.image_back).setOnClickListener { finish() }
        // A new fragment on each onCreate; replace drops any earlier one in container.
        val fragment: YLLittleVideoFragment = YLLittleVideoFragment.newInstance()
        // commitAllowingStateLoss goes through even after state is saved, where commit would
        // throw; the fragment can then be missing after restore.
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss()
    }
}
