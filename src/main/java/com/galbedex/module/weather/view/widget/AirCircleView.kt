package com.galbedex.module.weather.view.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.galbedex.module.weather.WeatherModule

/**
 * The air quality ring of the weather page: a faint full ring and, over it, an arc as long as the
 * index's share of [MAX_AQI], in the colour of the index's band.
 */
class AirCircleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val strokeWidthPx = 6f * resources.displayMetrics.density
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = strokeWidthPx
        color = Color.argb(0x55, 0xFF, 0xFF, 0xFF)
    }
    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = strokeWidthPx
        strokeCap = Paint.Cap.ROUND
    }
    private val oval = RectF()

    /** The air quality index shown. */
    var aqi: Int = 0
        private set

    /** Colour of the arc: the band colour of the index. */
    val arcColor: Int
        get() = arcPaint.color

    fun setAqi(aqi: Int, module: WeatherModule = WeatherModule.getInstance()) {
        this.aqi = aqi.coerceAtLeast(0)
        arcPaint.color = module.getAirQualityColor(this.aqi)
        invalidate()
    }

    /** Degrees of the arc: the index's share of [MAX_AQI], at most the full ring. */
    fun sweepAngle(): Float = 360f * aqi.coerceAtMost(MAX_AQI) / MAX_AQI

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val half = strokeWidthPx / 2
        oval.set(paddingLeft + half, paddingTop + half, width - paddingRight - half, height - paddingBottom - half)
        canvas.drawArc(oval, 0f, 360f, false, trackPaint)
        canvas.drawArc(oval, -90f, sweepAngle(), false, arcPaint)
    }

    companion object {
        const val MAX_AQI = 500
    }
}
