/*
 * Posts a notification for any broadcast it receives. The notification uses the
 * "CPPC_RATING_CHANEL" channel, and tapping it opens MainActivity with the NOTIFICATION_RATING
 * extra set to true.
 */
package io.welleria.android.timetable.services

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.app.NotificationCompat
import app.share.AppSingletons
import io.welleria.android.timetable.R
import io.welleria.android.timetable.presentation.main.MainActivity

class RatingNotificationReceiver : BroadcastReceiver() {

    companion object {
        private var notificationId = 1
    }

    override fun onReceive(context: Context, intent: Intent) {

        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The channel is set up before the notification that names it is posted.
        AppSingletons.createChannel(manager, "CPPC_RATING_CHANEL", "Rating")

        val notificationIntent = Intent(context, MainActivity::class.java)
        notificationIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        notificationIntent.putExtra("NOTIFICATION_RATING", true)
        // Request code 0 and the same intent every time, so all rating notifications share one
        // PendingIntent whose extras FLAG_UPDATE_CURRENT refreshes.
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        } else {
            PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        }

        val notification = NotificationCompat.Builder(context, "CPPC_RATING_CHANEL")
            .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher))
            .setSmallIcon(R.mipmap.ic_launcher)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setContentTitle(context.getString(R.string.notify_rating_title))
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()
        // A separate counter from FirebaseMessagingService's, also starting at 1 in each process.
        manager.notify(notificationId++, notification)
    }
}
