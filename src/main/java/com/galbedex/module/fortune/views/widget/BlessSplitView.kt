package com.galbedex.module.fortune.views.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * The altar's merit bar: a line split at the share of merit gathered (0..100), gathered part in red.
 */
class BlessSplitView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    var progress: Int = 0
        set(value) {
            field = value.coerceIn(0, 100)
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        val split = width * progress / 100f
        paint.color = 0xFFE03C31.toInt()
        canvas.drawRect(0f, 0f, split, height.toFloat(), paint)
        paint.color = 0xFFEEEEEE.toInt()
        canvas.drawRect(split, 0f, width.toFloat(), height.toFloat(), paint)
    }
}
