package dev.taltatia.utils.timer

/**
 * Receives the ticks and the end of a [LifecycleAwareTimer], on the main thread.
 */
interface TimerCallback {
    fun onTick(millisUntilFinished: Long)

    fun onTimeout()
}
