package com.galbedex.module.calendar.widget

import android.content.Context
import android.util.AttributeSet
import com.fhs.datapicker.view.WheelView

/**
 * The wheel of the schedule time selector, in the picker's look. While disabled it does not turn.
 */
class SmWheelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WheelView(context, attrs)
