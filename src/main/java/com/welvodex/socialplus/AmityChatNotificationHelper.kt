package com.welvodex.socialplus

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.welvodex.MainActivity
import com.welvodex.global.R
import kotlin.random.Random

/**
 * Shows an Amity UIKit chat push as a system notification that opens the app's
 * main activity with the push data as extras.
 */
object AmityChatNotificationHelper {

    private const val CHANNEL_ID = "AMITY_CHAT_NOTIFICATION_CHANNEL"
    private const val CHANNEL_NAME = "Chat Notifications"

    fun showNotification(
        context: Context,
        title: String,
        body: String,
        data: Map<String, String> = emptyMap()
    ) {
        val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        createChannel(nm)

        val finalBody = resolveBody(body, data)

        // Open the main activity; the "source"="amity_chat_push" extra marks
        // the launch as coming from a chat push.
        val launchIntent = Intent(context, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            data.forEach { (k, v) -> putExtra(k, v) }
            // Put after the push data, so this value wins over any "source" key in that data.
            putExtra("source", "amity_chat_push")
        }

        // A fresh request code per push gives each notification its own PendingIntent. Otherwise
        // FLAG_UPDATE_CURRENT would overwrite the extras of an earlier notification that is still
        // showing.
        val pendingIntent = PendingIntent.getActivity(
            context,
            Random.nextInt(),
            launchIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(title.ifEmpty { "Chat" })
            .setContentText(finalBody)
            .setStyle(NotificationCompat.BigTextStyle().bigText(finalBody))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .build()

        // A random id posts every push as a new notification instead of replacing the previous
        // one.
        nm.notify(Random.nextInt(), notification)
    }

    // Falls back to the "body" entry of the push data when the body is blank.
    private fun resolveBody(body: String, data: Map<String, String>): String {
        // A whitespace-only body counts as blank. With no "body" entry the text becomes "".
        return body.ifBlank {
            data["body"].orEmpty()
        }
    }

    private fun createChannel(nm: NotificationManager) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is only created the first time. Below O there are no channels and the
            // builder's channel id is ignored.
            if (nm.getNotificationChannel(CHANNEL_ID) == null) {
                val channel = NotificationChannel(
                    CHANNEL_ID,
                    CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_HIGH
                )
                nm.createNotificationChannel(channel)
            }
        }
    }
}
