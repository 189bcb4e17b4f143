/*
 * Posts a high-priority notification for a push message and creates the notification channel first
 * when needed. Tapping the notification opens MainActivity with each data entry copied as a string
 * extra, plus source set to "amity_push". A blank body falls back to data["body"], and an empty
 * title falls back to the app's label.
 */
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

object AmityNotificationHelper {

    private const val CHANNEL_ID = "AMITY_SOCIAL_NOTIFICATION_CHANNEL"
    private const val CHANNEL_NAME = "Social Plus Notifications"

    fun showNotification(
        context: Context,
        title: String,
        body: String,
        data: Map<String, String> = emptyMap(),
    ) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // On Android O and later a notification is not shown unless its channel exists, so the
        // channel is created before notify.
        createChannel(notificationManager)

        val displayBody = resolveBody(body, data)
        val contentIntent = Intent(context, MainActivity::class.java).apply {
            // If MainActivity is already in the task, activities above it are cleared and it
            // receives the intent through onNewIntent instead of being recreated.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                Intent.FLAG_ACTIVITY_SINGLE_TOP
            for ((key, value) in data) {
                putExtra(key, value)
            }
            // This is added after the data loop, so a "source" key in data is overwritten.
            putExtra("source", "amity_push")
        }
        // A random request code keeps each PendingIntent distinct, so FLAG_UPDATE_CURRENT does not
        // replace the extras of an earlier notification's intent; a rare collision would share
        // one.
        val pending = PendingIntent.getActivity(
            context,
            Random.nextInt(),
            contentIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )

        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(
                title.ifEmpty {
                    context.applicationInfo.loadLabel(context.packageManager).toString()
                }
            )
            .setContentText(displayBody)
            .setStyle(NotificationCompat.BigTextStyle().bigText(displayBody))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setAutoCancel(true)
            .setContentIntent(pending)
            .build()

        // A random id makes each push a separate notification rather than replacing the previous
        // one.
        notificationManager.notify(Random.nextInt(), notification)
    }

    private fun resolveBody(body: String, data: Map<String, String>): String {
        return when {
            // If both the body and data["body"] are absent or blank, the text shown is empty.
            body.isNotBlank() -> body
            else -> data["body"].orEmpty()
        }
    }

    private fun createChannel(manager: NotificationManager) {
        // Below O channels do not exist, so nothing is created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
            manager.getNotificationChannel(CHANNEL_ID) == null
        ) {
            manager.createNotificationChannel(
                NotificationChannel(
                    CHANNEL_ID,
                    CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_HIGH,
                ),
            )
        }
    }
}
