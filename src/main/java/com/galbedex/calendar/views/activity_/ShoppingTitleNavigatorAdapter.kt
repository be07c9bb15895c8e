/*
 * Feeds a magic indicator on the shopping list screen with one colour-transition tab per titleList
 * entry and a rounded filled highlight behind the selected tab. Tapping a tab logs an event,
 * selects it on the indicator and collapses the app bar. It then scrolls the activity's
 * RecyclerView to the first section adapter whose data begins with the same title string.
 */
package com.galbedex.calendar.views.activity_

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.galbedex.base.util.SmCompat
import com.galbedex.base.views.widget.SmColorTransitionPagerTitleView
import com.galbedex.calendar.R
import com.galbedex.calendar.views.activity_.ShoppingListActivity.TitleItemAdapter
import com.galbedex.lib.common.util.ScreenUtils
import com.galbedex.lib.net.analyze.SmClickAgent
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator

/**
 * 功能：商品列表头部titler
 */
class ShoppingTitleNavigatorAdapter(
    private val activity: ShoppingListActivity,
    private val titleList: List<*>
) : CommonNavigatorAdapter() {
    override fun getCount(): Int {
        return titleList.size
    }

    /**
     * Sizes go through dp2px on every call, so the 10 and 5 dp padding and 30 dp radius scale with
     * screen density.
     */
    override fun getIndicator(context: Context): IPagerIndicator {
        val indicator = WrapPagerIndicator(context)
        indicator.fillColor = ContextCompat.getColor(context, R.color.colorAccent)
        indicator.horizontalPadding = ScreenUtils.dp2px(context, 10f)
        indicator.verticalPadding = ScreenUtils.dp2px(context, 5f)
        indicator.roundRadius = ScreenUtils.dp2px(context, 30f)
        return indicator
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val colorTransitionPagerTitleView = SmColorTransitionPagerTitleView(context)
        val padding = ScreenUtils.dp2px(context, 10f)
        colorTransitionPagerTitleView.setPadding(padding, padding, padding, padding)
        colorTransitionPagerTitleView.normalTextSize = 15f
        colorTransitionPagerTitleView.selectedTextSize = 16f
        colorTransitionPagerTitleView.isBoldSelected = true
        colorTransitionPagerTitleView.normalColor =
            SmCompat.getThemeColor(context, R.attr.smTitleColor)
        colorTransitionPagerTitleView.selectedColor = ContextCompat.getColor(context, android.R.color.white)
        // Every titleList entry must be a CharSequence; any other element throws
        // ClassCastException when its tab is built.
        colorTransitionPagerTitleView.text = titleList[index] as CharSequence
        colorTransitionPagerTitleView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                SmClickAgent.onEvent(
                    view.context,
                    "shop_list_tab_" + index,
                    "商品列表-tab-" + index
                )
                // The binding and rv are force-unwrapped, so a click before the binding exists
                // throws NullPointerException.
                activity.mBinding!!.magicIndicator.onPageSelected(index)
                activity.mBinding!!.appBar.setExpanded(false)
                // Scroll the list to the section whose first item is the clicked title
                for (i in 0 until activity.mTitleAdapters.size) {
                    val adapter = activity.mTitleAdapters[i]
                    val data: List<*> = (adapter as TitleItemAdapter).data
                    // Empty adapters are skipped, and both sides are cast to String, so a
                    // non-String first item or title throws. For example, with titles [A, B] and
                    // adapters whose data start with B and then A, tapping index 1 (B) matches the
                    // first adapter.
                    if (data.isNotEmpty() && data[0] as String == titleList[index] as String) {
                        val layoutManager = activity.mBinding!!.rv!!.layoutManager as LinearLayoutManager
                        // An offset of 0 puts the section's startPosition flush with the top of
                        // the list.
                        layoutManager.scrollToPositionWithOffset(
                            (adapter as TitleItemAdapter).startPosition,
                            0
                        )
                        // Only the first match scrolls; if nothing matches, the list stays put,
                        // though the tab is still selected and the app bar collapsed.
                        return
                    }
                }
            }
        })
        return colorTransitionPagerTitleView
    }
}
