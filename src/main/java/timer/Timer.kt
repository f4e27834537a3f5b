package timer

import android.os.Handler
import android.os.Looper
import java.util.concurrent.TimeUnit

/**
 * Counts down on the main looper: onTick gets the seconds elapsed every intervalMillis until the
 * duration is over, then onFinish. A new start cancels the running count.
 */
class Timer {

    interface Listener {
        fun onTick(elapsed: Long)
        fun onFinish()
    }

    private val handler = Handler(Looper.getMainLooper())
    private var tick: Runnable? = null

    fun start(listener: Listener, duration: Int, unit: TimeUnit, intervalMillis: Long) {
        cancel()
        val startedAt = System.currentTimeMillis()
        val totalMillis = unit.toMillis(duration.toLong())
        val runnable = object : Runnable {
            override fun run() {
                val elapsedMillis = System.currentTimeMillis() - startedAt
                if (elapsedMillis >= totalMillis) {
                    tick = null
                    listener.onFinish()
                } else {
                    listener.onTick(TimeUnit.MILLISECONDS.toSeconds(elapsedMillis))
                    handler.postDelayed(this, intervalMillis)
                }
            }
        }
        tick = runnable
        handler.post(runnable)
    }

    fun cancel() {
        tick?.let { handler.removeCallbacks(it) }
        tick = null
    }
}
