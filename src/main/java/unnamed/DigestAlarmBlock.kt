/*
 * A coroutine block that computes the next occurrence of the chosen time and registers an inexact
 * daily repeating alarm, which broadcasts to the app's own package.
 */
package unnamed

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId

/** Sets the daily digest alarm to the chosen hour and minute (the next such time from now). */
class DigestAlarmBlock(
    private val context: Context,
    private val hour: MutableIntState,
    private val minute: MutableIntState,
    continuation: Any?,
    variant: Int,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val now = LocalDateTime.now()
        // Today at the chosen time, or tomorrow if that is not later than now. At 21:30, a choice
        // of 20:00 or 21:30 gives tomorrow and 22:00 gives today.
        var next = now.with(LocalTime.of(hour.getValue(), minute.getValue()))
        if (!next.isAfter(now)) next = next.plusDays(1)
        val intent = Intent(ACTION).setPackage(context.packageName)
        // A fixed request code with the same intent matches the earlier PendingIntent, so setting
        // again replaces the previous alarm rather than adding one.
        val pending = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        val alarms = context.getSystemService(AlarmManager::class.java)
        // Inexact repeating lets the system shift delivery; the first time is converted with the
        // system zone at the moment of the call.
        alarms.setInexactRepeating(AlarmManager.RTC_WAKEUP, next.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(), AlarmManager.INTERVAL_DAY, pending)
    }

    companion object {
        const val ACTION = "app.synotec.action.DAILY_DIGEST"
    }
}
