/*
 * Feeds a MagicIndicator CommonNavigator with one title view per MainViewInfoTabJson in the list,
 * plus a single line indicator under the selected title. The tab count and each title's text come
 * from the list in order. Each title passes its clicks to a TitleClickListener built from this
 * adapter and that title's position.
 */
package com.galbedex.calendar.views

import android.content.Context
import androidx.core.content.ContextCompat
import com.galbedex.base.views.widget.SmColorTransitionPagerTitleView
import com.galbedex.calendar.R
import com.galbedex.lib.common.util.ScreenUtils
import com.galbedex.lib.db.entity.MainViewInfoTabJson
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class InformationActivitySetupViewPagerAdapter(val activity: InformationActivity, private val list: List<MainViewInfoTabJson>) : CommonNavigatorAdapter() {
    override fun getCount(): Int {
        return list.size
    }

    override fun getIndicator(context: Context?): IPagerIndicator {
        val indicator = LinePagerIndicator(context)
        indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
        // The context is asserted non-null, so a null context throws here. The same context
        // supplies both the color and the pixel line height.
        indicator.setColors(ContextCompat.getColor(context!!, R.color.colorPrimary))
        indicator.lineHeight = ScreenUtils.dp2px(context, 2f).toFloat()
        return indicator
    }

    override fun getTitleView(context: Context?, position: Int): IPagerTitleView {
        val pagerTitleView = SmColorTransitionPagerTitleView(context)
        pagerTitleView.setNormalTextSize(14f)
        pagerTitleView.setSelectedTextSize(15f)
        pagerTitleView.setBoldSelected(false)
        // Title colors are resolved against the activity, not against the context passed in.
        pagerTitleView.normalColor = ContextCompat.getColor(activity, R.color.text_33)
        pagerTitleView.selectedColor = ContextCompat.getColor(activity, R.color.app_main_color)
        // position must lie in 0 until getCount(), which equals the list size.
        pagerTitleView.text = list[position].name
        pagerTitleView.setOnClickListener(TitleClickListener(this, position))
        return pagerTitleView
    }

}
