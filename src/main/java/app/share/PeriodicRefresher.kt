/*
 * Runs a callback on the main thread once a minute after start, with the first run 60 seconds
 * after the call; stop cancels the pending run.
 */
package app.share

import android.os.Handler
import android.os.Looper

class PeriodicRefresher(
    private val runnable: () -> Unit,
) {
    private val handler = Handler(Looper.getMainLooper())
    private val refreshTask =
        object : Runnable {
            override fun run() {
                runnable()
                // Repeat every minute
                handler.postDelayed(this, 60000L)
            }
        }

    fun start() {
        // Removing the pending task first keeps repeated start calls from queuing a second chain.
        handler.removeCallbacks(refreshTask)
        handler.postDelayed(refreshTask, 60000L)
    }

    fun stop() {
        handler.removeCallbacks(refreshTask)
    }
}
