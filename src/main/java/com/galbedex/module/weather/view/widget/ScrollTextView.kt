package com.galbedex.module.weather.view.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text of a few lines shown in fewer: [startAnimator] scrolls it upwards, line by line, round
 * and round, while it has more lines than it shows; [pauseAnimator] stops and shows the start.
 */
class ScrollTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var animator: ValueAnimator? = null

    /** Whether the text is scrolling now. */
    val isAnimating: Boolean
        get() = animator?.isRunning == true

    fun startAnimator() {
        pauseAnimator()
        val lines = lineCount
        val shown = maxLines.coerceAtLeast(1)
        if (lines <= shown || layout == null) {
            return
        }
        val distance = layout.getLineTop(lines) - layout.getLineTop(shown) + lineHeight
        animator = ValueAnimator.ofInt(0, distance).apply {
            duration = (lines - shown + 1) * LINE_DURATION_MS
            startDelay = LINE_DURATION_MS
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener { scrollTo(0, it.animatedValue as Int) }
            start()
        }
    }

    fun pauseAnimator() {
        animator?.cancel()
        animator = null
        scrollTo(0, 0)
    }

    override fun onDetachedFromWindow() {
        pauseAnimator()
        super.onDetachedFromWindow()
    }

    companion object {
        private const val LINE_DURATION_MS = 2000L
    }
}
