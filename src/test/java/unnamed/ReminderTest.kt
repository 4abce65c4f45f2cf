/*
 * Follows a task from the ADD_TASK intent to its posted reminder. MainActivity opens with the
 * shared text, the test picks the ten-minute reminder and adds the task. It then checks the alarm
 * handed to AlarmManager, fires it and inspects the single notification. Each
 * ShadowLooper.idleMainLooper() call lets main-thread work queued by the previous step run before
 * the next step reads its result.
 */
package unnamed

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import app.synotec.GokeApp
import app.synotec.MainActivity
import java.time.LocalDate
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ReminderTest {
    private val app = RuntimeEnvironment.getApplication() as GokeApp

    @Test
    fun aTaskRemindedTenMinutesAheadIsPostedWhenItsAlarmGoesOff() {
        val add = Intent("app.synotec.action.ADD_TASK").setClassName(app, MainActivity::class.java.name)
            .putExtra(Intent.EXTRA_TEXT, "明天下午3点 交实验报告")
        val activity = Robolectric.buildActivity(MainActivity::class.java, add).setup().get()
        ShadowLooper.idleMainLooper()
        ScreenReader.click(activity, "提前10分钟")
        ScreenReader.click(activity, "添加")
        ShadowLooper.idleMainLooper()

        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        val alarm = alarms.peekNextScheduledAlarm()!!
        // The shared text asks for 3 p.m. tomorrow, and ten minutes ahead of that is tomorrow at
        // 14:50. That time is converted in the device's default zone to epoch milliseconds to
        // match triggerAtMs.
        val due = LocalDate.now().plusDays(1).atTime(14, 50).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        assertEquals(due, alarm.triggerAtMs)
        alarms.fireAlarm(alarm)
        ShadowLooper.idleMainLooper()

        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("reminder", posted.channelId)
        assertEquals("交实验报告", posted.extras.getString(Notification.EXTRA_TITLE))
        val task = app.getRepo().snapshot.value.tasks.single()
        assertEquals("goke://task/" + task.id, shadowOf(posted.contentIntent).savedIntent.dataString)
    }
}
