/*
 * Keeps process-wide shared objects: one Moshi instance reused for JSON parsing, a fixed pair of
 * two nulls returned as the empty parse result, and a helper that reuses or creates a
 * high-importance notification channel.
 */
package app.share

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import com.squareup.moshi.Moshi
import io.welleria.android.timetable.data.entity.ScreenDestination

class AppSingletons {
    companion object {
        val moshi: Moshi = Moshi.Builder().build()

        val emptyPair = Pair<List<ScreenDestination>?, List<Any>?>(null, null)

        fun createChannel(notificationManager: NotificationManager, id: String, name: String): NotificationChannel? {
            // Notification channels exist only from API 26 (Android O) on, so older versions get
            // null and callers must handle that.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                return null
            }
            var channel = notificationManager.getNotificationChannel(id)
            if (channel != null) {
                return channel
            }
            // Create the channel for the notification
            channel = NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH)

            // Set the Notification Channel for the Notification Manager.
            channel.enableLights(true)
            channel.enableVibration(true)
            notificationManager.createNotificationChannel(channel)

            return channel

        }
    }
}
