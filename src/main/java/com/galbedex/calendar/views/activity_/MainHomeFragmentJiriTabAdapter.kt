/*
 * Supplies the tabs for the lucky-day type selector. The adapter makes one tab per YijiTypeJson
 * entry, plus a line indicator in the theme's toolbar title color. Each tab uses the same text
 * size, colors, backgrounds and 4 dp spacing for selected and unselected states. It gets a click
 * listener that carries its index, and that listener uses the adapter's list and fragment to apply
 * the choice.
 */
package com.galbedex.calendar.views.activity_

import android.content.Context
import androidx.core.content.ContextCompat
import com.galbedex.base.util.SmCompat
import com.galbedex.base.views.widget.SmTransitionPagerViewGroup
import com.galbedex.calendar.R
import com.galbedex.lib.common.util.ScreenUtils
import com.galbedex.lib.db.entity.YijiTypeJson
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class MainHomeFragmentJiriTabAdapter(@JvmField val fragment: MainHomeFragment, list: List<YijiTypeJson>) : CommonNavigatorAdapter() {
    @JvmField
    val list = list
    /**
     * The padding is converted from 4 dp once, at construction, so the fragment must already have
     * a context then. It serves as both the horizontal margin and the top and bottom content
     * padding of each tab.
     */
    val padding: Int = ScreenUtils.dip2px(fragment.context, 4f)
    /**
     * The tab count follows the list, so an empty list gives a navigator with no tabs.
     */
    override fun getCount(): Int {
        return list.size
    }

    override fun getIndicator(context: Context?): IPagerIndicator {
        val indicator = LinePagerIndicator(context)
        indicator.setMode(1)
        indicator.setColors(SmCompat.getThemeColor(context!!, R.attr.smToolbarTitleColor))
        // A single tab shows no indicator line
        indicator.setLineHeight(if (list.size == 1) 0f else ScreenUtils.dp2px(context, 2f).toFloat())
        return indicator
    }

    override fun getTitleView(context: Context, i: Int): IPagerTitleView {
        val minBackgroundPagerTitleView = SmTransitionPagerViewGroup(context)
        minBackgroundPagerTitleView.setNormalTextSize(14f)
        // Normal and selected text sizes are both 14, and bold is off for selected tabs, so
        // selection shows only through color and background.
        minBackgroundPagerTitleView.setSelectedTextSize(14f)
        minBackgroundPagerTitleView.setBoldSelected(false)
        minBackgroundPagerTitleView.setHorizontalMargin(padding)
        // Tabs are at least 60 dp wide, so short labels still give tappable tabs of even width.
        minBackgroundPagerTitleView.setMinWith(ScreenUtils.dp2px(fragment.context, 60f))
        // These lines read fragment.context!!, so they throw if the fragment is detached when the
        // navigator builds titles.
        minBackgroundPagerTitleView.setNormalColor(ContextCompat.getColor(fragment.context!!, R.color.text_ba7a18))
        minBackgroundPagerTitleView.setBgRes(R.drawable.button_round2_f6eddb)
        minBackgroundPagerTitleView.setSelectedColor(ContextCompat.getColor(fragment.context!!, R.color.text_red))
        minBackgroundPagerTitleView.setSelectedBgRes(R.drawable.button_round2_stroke_red)
        minBackgroundPagerTitleView.setContentPadding(0, padding, 0, padding)
        minBackgroundPagerTitleView.setText(list.get(i).getTypestr())
        // The index is bound now, so the listener later reads list[i] and selects position i.
        minBackgroundPagerTitleView.setOnClickListener(MainHomeFragmentJiriTabClickListener(this, i))
        return minBackgroundPagerTitleView
    }
}
