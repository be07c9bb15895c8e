/*
 * Adds a SeekBar extension, exposed to Java as RxSeekBar, that wraps the bar in an observable of
 * change events.
 */
@file:JvmName("RxSeekBar")
@file:JvmMultifileClass

package app.rxbinding.widget

import android.widget.SeekBar
import androidx.annotation.CheckResult
import com.jakewharton.rxbinding3.InitialValueObservable

/**
 * 创建 [SeekBar] 的改变事件的 Observable
 */
@CheckResult
fun SeekBar.changeEvents(): InitialValueObservable<SeekBarChangeEvent> {
    // Each call makes a new observable bound to this bar.
    return SeekBarChangeEventObservable(this)
}
