/*
 * Receives Firebase Cloud Messaging pushes and turns each notification payload into a local
 * notification. onCreate registers a default-importance channel before any message arrives, so the
 * notifications built in onMessageReceived have a channel to post to. Every received message is
 * logged and reported as an analytics event. Only messages carrying a notification payload are
 * shown, and only when the notification permission is granted.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.service

import android.Manifest
import android.content.pm.PackageManager
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.R
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.ads.firebaseEvent
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class FcmLocationService: FirebaseMessagingService(){
    /**
     * Channel creation and the notification builder both use this id, so they must stay the same.
     */
    private val CHANNEL_ID = "push_messages"

    override fun onCreate() {
        super.onCreate()
        NotificationManagerCompat.from(this).createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_DEFAULT)
                .setName(getString(R.string.app_name)).build())
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.d("TAG", "From: ${remoteMessage.from}")

        // The event fires for every message, including ones without a notification payload.
        firebaseEvent("PushNotificationService", "PushNotificationService")
        if (remoteMessage.notification != null) {
            Log.d("TAG", "Message Notification Body: ${remoteMessage.notification!!.body}")
            val receivedNotification = NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle(remoteMessage.notification!!.title)
                .setContentText(remoteMessage.notification!!.body)
                .setSmallIcon(R.drawable.icon)
                .build()
            val notificationManagerCompat = NotificationManagerCompat.from(applicationContext)
            // Without the notification permission nothing is shown
            if (ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED) {return}
                // The fixed id 0 means a new push replaces the notification shown before it.
                notificationManagerCompat.notify(0, receivedNotification)

        }

    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
    }

}
