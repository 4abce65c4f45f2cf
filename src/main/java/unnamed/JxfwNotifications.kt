/*
 * Posts a notification on the teaching-system channel and creates the channel on every call.
 * Creating a channel that already exists keeps the user's settings for it and only updates its
 * name.
 */
package unnamed

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import app.synotec.R

private const val JXFW_CHANNEL = "jxfw"

/** Posts [title] and [text] as notification [id] on the teaching-system channel; a tap sends [tap]. */
fun showNotification(context: Context, id: Int, title: String, text: String, tap: PendingIntent?, ongoing: Boolean) {
    val manager = context.getSystemService(NotificationManager::class.java)!!
    manager.createNotificationChannel(
        NotificationChannel(JXFW_CHANNEL, context.getString(R.string.jxfw_notify_title), NotificationManager.IMPORTANCE_DEFAULT),
    )
    // An ongoing notification stays until it is cancelled and a tap does not clear it; any other
    // notification is dismissed by a tap.
    val notification = Notification.Builder(context, JXFW_CHANNEL)
        .setSmallIcon(android.R.drawable.stat_notify_sync)
        .setContentTitle(title)
        .setContentText(text)
        .setContentIntent(tap)
        .setOngoing(ongoing)
        .setAutoCancel(!ongoing)
        .build()
    // Posting again with the same id replaces the earlier notification.
    manager.notify(id, notification)
}
