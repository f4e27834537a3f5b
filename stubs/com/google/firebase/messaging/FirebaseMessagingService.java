// Stand-in for com.google.firebase.messaging.FirebaseMessagingService (Firebase Messaging is not
// served on Maven Central). A plain Service: the host (or a test) calls onNewToken and
// onMessageReceived as Firebase would.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
