/*
 * Runs either a countdown or an endless repeating callback on a java.util.Timer background thread.
 * Each start call first cancels the current timer and task, then schedules a TickTask whose first
 * run comes one period later. The task reads the shared mode flag and callbacks on every run to
 * decide what to do.
 */
package app.cashback

import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

class IntervalTimer() {

  private var timer: Timer? = null
  private var task: TimerTask? = null
  private var intervalMillis = 0L
  private var remainingMillis = 0L
  interface TimerCallback {
    fun onTick(millis: Long)

    fun onFinish()
  }

  private var callBack: TimerCallback? = null
  private var infinityCallBack: (() -> Unit)? = null
  private var isInfinite: Boolean = false

  private inner class TickTask(private val period: Long) : TimerTask() {
    override fun run() {
      if (isInfinite) infinityCallBack?.invoke()
      else if (callBack == null) return else {
        // Each run subtracts one period and reports the whole seconds left. For start(cb, 3,
        // SECONDS) with period 1000, the runs report 2, 1 and 0. On the fourth run the remainder
        // reaches -1000, so onFinish fires and the timers are cancelled.
        remainingMillis -= period
        if (remainingMillis < 0) {
          callBack?.onFinish()
          if (isInfinite) remainingMillis = intervalMillis
          else stopTimers()
        } else {
          callBack?.onTick(remainingMillis / 1000)
        }
      }
    }

  }

  private fun stopTimers() {
    timer?.cancel()
    task?.cancel()
  }

  fun reset() {
    stopTimers()
    timer = null
    task = null
    // With the callback cleared, a task that is already running returns early instead of ticking.
    callBack = null
  }

  fun start(callBack: TimerCallback, time: Long, timeUnit: TimeUnit, period: Long = 1000) {
    stopTimers()
    isInfinite = false
    this.intervalMillis = time
    this.callBack = callBack
    this.remainingMillis = timeUnit.toMillis(time)
    this.timer = Timer()
    val tickTask = TickTask(period)
    this.task = tickTask
    timer?.schedule(tickTask, period, period)
  }

  fun startInfinite(period: Long = 1000, infinityCallBack: () -> Unit) {
    stopTimers()
    isInfinite = true
    this.infinityCallBack = infinityCallBack
    this.timer = Timer()
    val tickTask = TickTask(period)
    this.task = tickTask
    timer?.schedule(tickTask, period, period)
  }

  companion object

}
