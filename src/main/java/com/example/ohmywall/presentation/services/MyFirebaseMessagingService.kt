/*
 * Receives Firebase Cloud Messaging pushes and turns each one that carries a notification payload
 * into a system notification. onMessageReceived logs the notification fields, then reads the
 * title, body and image URL from the data map. It passes them to showNotificationImage, which
 * builds a notification on the "01101" channel, optionally attaches a downloaded picture, and
 * posts it.
 */
package com.example.ohmywall.presentation.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.net.toUri
import com.example.ohmywall.R
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.net.URL

class MyFirebaseMessagingService : FirebaseMessagingService(){
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Log.d("Token","New token: $token")
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        // Messages without a notification payload are skipped entirely, even when their data map
        // holds title and body.
        message.notification?.let {
            val body = it.body
            val tittle = it.title
            val img = it.imageUrl
            val icon = it.icon
            val clickAction = it.clickAction
            Log.d(
                "FCM", """
                Message Notification Body: $body
                tittle: $tittle
                img: $img
                icon: $icon
                click_action: $clickAction
                
                """.trimIndent()
            )

            // The shown text comes from the data keys "title", "body" and "imageUrl", not from the
            // notification fields logged above; a missing key gives null.
            val notificationTittle = message.data["title"]
            val notificationBody = message.data["body"]
            val notificationImgUrl = message.data["imageUrl"]

            showNotificationImage(notificationTittle,notificationBody,notificationImgUrl?.toUri())
        }
    }

    private fun showNotificationImage(title:String?,body:String?,imgUrl:Uri?){
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Creating a channel whose id already exists updates it rather than adding another, so
        // this can run on every message.
        notificationManager.createNotificationChannel(
            NotificationChannel(
                "01101",
                "Default Channel",
                NotificationManager.IMPORTANCE_HIGH
            )
        )

        val notificationBuilder = NotificationCompat.Builder(this,"01101")
            .setContentTitle(title)
            .setContentText(body)
            .setSmallIcon(R.drawable.notifications)
            .setPriority(NotificationCompat.PRIORITY_HIGH)

        // Any failure while fetching or decoding the image is only logged, and the notification is
        // still posted without a picture.
        try {
            if (imgUrl != null){
                val conn = URL(imgUrl.toString()).openConnection()
                val input = conn.getInputStream()
                val bmp = input.use { BitmapFactory.decodeStream(it) }
                notificationBuilder.setStyle(
                    NotificationCompat.BigPictureStyle()
                        .bigPicture(bmp)
                )
            }
        }catch (e:Exception){
            Log.d("FCM", "showNotificationImage: image Error: ${e.localizedMessage} " )
        }
        // The fixed id 0 makes each new notification replace the previous one instead of stacking.
        notificationManager.notify(0,notificationBuilder.build())
    }
}
