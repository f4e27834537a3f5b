/*
 * Handles Firebase Cloud Messaging events. A new registration token is saved through PushManager.
 * Each incoming message that carries a notification payload becomes a system notification that
 * opens MainActivity with the message's "info" and "type" data and a timestamp id. Errors while
 * building it are logged, not rethrown.
 */
package io.welleria.android.timetable.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import app.checkout.PushManager
import app.injection.ServiceInjection
import app.share.AppSingletons
import com.google.firebase.messaging.RemoteMessage
import io.welleria.android.timetable.R
import io.welleria.android.timetable.presentation.main.MainActivity
import javax.inject.Inject
import timber.log.Timber

class FirebaseMessagingService : com.google.firebase.messaging.FirebaseMessagingService() {

    companion object {
        /**
         * Shared by all instances in the process and incremented per post, so each notification
         * gets its own id; it starts again at 1 in a new process.
         */
        private var notificationId = 1
    }

    @Inject lateinit var pushUseCase: PushManager

    override fun onCreate() {
        // Injection runs before super.onCreate so pushUseCase is set before any callback can read
        // it.
        ServiceInjection.inject(this)
        super.onCreate()
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // The save result is only logged: success logs the token, failure logs the error, and
        // nothing retries.
        pushUseCase.saveToken(token)
            .subscribe({ Timber.d("token: $token") }, { Timber.e(it) })
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        try {
            showNotification(remoteMessage)
        } catch (e: Exception) {
            Timber.e("Firebase notification error $e")
        }
    }

    private fun showNotification(remoteMessage: RemoteMessage) {
        // Data-only messages have no notification part and end here without posting anything.
        val notification: RemoteMessage.Notification = remoteMessage.notification ?: return
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channel: NotificationChannel? =
            AppSingletons.createChannel(notificationManager, "CPPC_DEFAULT_CHANEL", "Firebase")

        val title = notification.title
        val body = notification.body
        val info = remoteMessage.data["info"]
        val type = remoteMessage.data["type"]
        // Milliseconds timestamp passed to MainActivity as an extra; it is separate from the
        // notification id.
        val id = System.currentTimeMillis()

        // Falls back to the default channel id when no channel was returned
        val builder = NotificationCompat.Builder(this, channel?.id ?: "CPPC_DEFAULT_CHANEL")
                .setSmallIcon(R.drawable.ic_notify)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)

        val intent = Intent(this, MainActivity::class.java)
        // With SINGLE_TOP, an instance of MainActivity already on top receives the intent in
        // onNewIntent instead of a new instance being started.
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        info?.let { intent.putExtra("info", it) }
        type?.let { intent.putExtra("type", it) }
        intent.putExtra("id", id)

        // FLAG_IMMUTABLE only exists from API 23. The request code comes from the message hash so
        // different messages get distinct PendingIntents, and each keeps its own extras.
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.getActivity(this, remoteMessage.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        } else {
            PendingIntent.getActivity(this, remoteMessage.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT)
        }
        builder.setContentIntent(pendingIntent)
        notificationManager.notify(notificationId++, builder.build())
    }
}
