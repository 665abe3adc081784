package dev.taltatia.utils.timer

import android.os.CountDownTimer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Counts down [duration] ms, calling [callback] every [interval] ms and once at the end, on the
 * main thread. If the callback is a LifecycleOwner, the timer stops by itself when that owner
 * stops, so a screen left behind gets no late ticks or timeout.
 */
class LifecycleAwareTimer(
    val duration: Long,
    private val interval: Long,
    private val callback: TimerCallback
) {
    private var timer: CountDownTimer? = null

    private val lifecycleObserver = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_STOP) {
            stopTimer()
        }
    }

    fun startTimer() {
        stopTimer()
        (callback as? LifecycleOwner)?.lifecycle?.addObserver(lifecycleObserver)
        timer = object : CountDownTimer(duration, interval) {
            override fun onTick(millisUntilFinished: Long) {
                callback.onTick(millisUntilFinished)
            }

            override fun onFinish() {
                stopTimer()
                callback.onTimeout()
            }
        }.start()
    }

    fun stopTimer() {
        timer?.cancel()
        timer = null
        (callback as? LifecycleOwner)?.lifecycle?.removeObserver(lifecycleObserver)
    }
}
