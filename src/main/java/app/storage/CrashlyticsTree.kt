package app.storage

import android.util.Log
import timber.log.Timber

/**
 * Passes errors on to the crash report log. No crash reporting service is on this build, so the
 * entries go to the system log under the crash tag.
 */
class CrashlyticsTree : Timber.Tree() {

    override fun isLoggable(tag: String?, priority: Int): Boolean = priority >= Log.ERROR

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        Log.println(priority, tag ?: "Crashlytics", message)
    }
}
