/*
 * Schedules a one-off broadcast to RatingNotificationReceiver ten minutes after the call, waking
 * the device if it is asleep.
 */
package app.share

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import io.welleria.android.timetable.services.RatingNotificationReceiver
import java.util.Calendar

class RatingReminder(private val context: Context) {

    fun scheduleReminder() {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        val alarmIntent = Intent(context, RatingNotificationReceiver::class.java).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            action = "android.media.action.DISPLAY_NOTIFICATION"
        }

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so calling again moves
        // the pending alarm instead of adding a second one. FLAG_IMMUTABLE exists only from API
        // 23.
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.getBroadcast(
                context, 0, alarmIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getBroadcast(
                context, 0, alarmIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }

        // Wall-clock time ten minutes ahead, matching the RTC_WAKEUP clock used below.
        val calendar = Calendar.getInstance().apply {
            add(Calendar.MINUTE, 10)
        }

        alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pendingIntent)
    }

}
