/*
 * Turns a SeekBar's listener callbacks into an Observable of change events. On subscribe, the
 * Listener is handed to the observer as its Disposable. It is then set as the bar's change
 * listener, replacing any listener set before. Each callback forwards one event until disposal,
 * and disposing clears the bar's listener.
 */
package app.rxbinding.widget

import android.widget.SeekBar
import com.jakewharton.rxbinding3.InitialValueObservable
import com.jakewharton.rxbinding3.widget.SeekBarProgressChangeEvent
import com.jakewharton.rxbinding3.widget.SeekBarStartChangeEvent
import com.jakewharton.rxbinding3.widget.SeekBarStopChangeEvent
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

typealias SeekBarChangeEvent = com.jakewharton.rxbinding3.widget.SeekBarChangeEvent

/** The change events of a [SeekBar]: first its current progress, then each start, change and stop of a drag. */
internal class SeekBarChangeEventObservable(private val view: SeekBar) : InitialValueObservable<SeekBarChangeEvent>() {

    override fun subscribeListener(observer: Observer<in SeekBarChangeEvent>) {
        val listener = Listener(view, observer)
        // onSubscribe comes before the listener is set, so the observer can dispose before any
        // event arrives.
        observer.onSubscribe(listener)
        view.setOnSeekBarChangeListener(listener)
    }

    /**
     * This is built from the bar's progress when asked and marked as not coming from the user.
     */
    override val initialValue: SeekBarChangeEvent
        get() = SeekBarProgressChangeEvent(view, view.progress, false)

    private class Listener(
        private val view: SeekBar,
        private val observer: Observer<in SeekBarChangeEvent>
    ) : MainThreadDisposable(), SeekBar.OnSeekBarChangeListener {

        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            // The isDisposed check drops events that arrive after disposal but before the listener
            // is removed.
            if (!isDisposed) observer.onNext(SeekBarProgressChangeEvent(seekBar, progress, fromUser))
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
            if (!isDisposed) observer.onNext(SeekBarStartChangeEvent(seekBar))
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            if (!isDisposed) observer.onNext(SeekBarStopChangeEvent(seekBar))
        }

        override fun onDispose() {
            // The bar's listener is cleared whatever was set on it since this one.
            view.setOnSeekBarChangeListener(null)
        }
    }
}
