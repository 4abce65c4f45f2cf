/*
 * Walks the settings destinations of MainActivity, each opened from the main screen by open(). It
 * checks what they show after working with the servers started at the top of a test. Results
 * produced off the main thread are awaited with waitFor, which polls the screen dump. The other
 * checks read the app's settings and repository directly once the looper is idle.
 */
package unnamed

import app.synotec.GokeApp
import app.synotec.MainActivity
import com.materialkolor.dynamicColorScheme
import java.time.DayOfWeek
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import standin.GdutStandIn
import standin.StandInHosts
import standin.SyncServer
import standin.TzcsStandIn
import standin.UpdateSource

@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {
    private val app = RuntimeEnvironment.getApplication() as GokeApp

    /** The app started, with the settings destination opened from the main screen. */
    private fun open(destination: String): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        ScreenReader.click(activity, "设置")
        ScreenReader.click(activity, destination)
        ShadowLooper.idleMainLooper()
        return activity
    }

    private fun waitFor(screen: MainActivity, text: String): String {
        // Up to 400 rounds of 25 ms, about ten seconds, idling the main looper each round so
        // posted UI updates reach the dump. On timeout the error carries the full screen text.
        repeat(400) {
            ShadowLooper.idleMainLooper()
            val dump = ScreenReader.dump(screen)
            if (text in dump) return dump
            Thread.sleep(25)
        }
        throw AssertionError("\"$text\" not shown:\n" + ScreenReader.dump(screen))
    }

    @Test
    fun aPresetAndDarkModeChangeTheThemesScheme() {
        val activity = open("外观")
        ScreenReader.click(activity, "深色")
        // The preset's swatch is the first child of its cell, above its label.
        ScreenReader.find(activity, "海洋")[0].parent.children[0].performClick()
        ShadowLooper.idleMainLooper()

        // The root's first child is the surface. Its value must equal the background of the scheme
        // built from the ocean preset's seed with dark mode on.
        val surface = ScreenReader.rootOf(activity).children[0]
        assertEquals(dynamicColorScheme(PresetScheme.OCEAN.seedColor, true).background, surface.value)
        assertEquals(Configuration(ColorSource.PRESET, "ocean", 0xFF2E776CL, ThemeMode.DARK), app.getSettings().theme.value)
    }

    /** The teaching-system screen, signed in to the stand-in's student. */
    private fun signedInToTheTeachingSystem(): MainActivity {
        // Started for the term JxfwFormats gives for today, with a semester start two Mondays
        // back, before the screen signs in.
        GdutStandIn.start(JxfwFormats.termFor(LocalDate.now()), LocalDate.now().with(DayOfWeek.MONDAY).minusWeeks(2))
        val activity = open("教务系统")
        ScreenReader.type(activity, "学号", "3121000001")
        ScreenReader.type(activity, "密码", "Passw0rd!")
        ScreenReader.click(activity, "登录")
        // Sign-in is only clicked here; callers wait for its outcome with waitFor.
        return activity
    }

    @Test
    fun signingInToTheTeachingSystemShowsTheSyncResult() {
        val activity = signedInToTheTeachingSystem()

        val shown = waitFor(activity, "已导入 3 门课程、2 场考试")
        assertTrue(shown, "账号：3121000001" in shown)
    }

    @Test
    fun checkingThisWeekShowsItsResult() {
        val activity = signedInToTheTeachingSystem()
        waitFor(activity, "检查本周")
        ScreenReader.click(activity, "检查本周")

        // The stand-in's week is as imported: the check's label says nothing changed.
        waitFor(activity, "周课表无变化")
    }

    @Test
    fun signingInToCloudSyncSyncsTheTasks() {
        // A fresh SyncServer with one account. The task is committed before sign-in, so the sync
        // that follows login must upload it.
        val server = SyncServer.start()
        server.addAccount("u1", "token-1")
        app.getRepo().commit(listOf(ItemState(id = "t1", title = "交实验报告")), emptyList(), "添加")
        val activity = open("同步")
        ScreenReader.type(activity, "同步账号", "u1")
        ScreenReader.type(activity, "同步令牌", "token-1")
        ScreenReader.click(activity, "登录")

        waitFor(activity, "上次同步")
        assertTrue(server.get("u1", "t1")!!.contains("交实验报告"))
    }

    @Test
    fun addingAParcelFromAMessageListsItOnTheParcelTab() {
        val settings = open("快递")
        ScreenReader.type(settings, "粘贴取件短信试一试", "【顺丰速运】您的快递已到菜鸟驿站，取件码12-3-4567")
        ScreenReader.click(settings, "识别")
        ScreenReader.click(settings, "添加快递 12-3-4567")

        // A new MainActivity is built for the parcel tab, so the parcel can only come from the
        // repository and not from the settings screen's own state.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ScreenReader.click(main, "快递")
        waitFor(main, "复制取件码 12-3-4567")
    }

    @Test
    fun theSameMessageAddedTwiceGivesOneParcel() {
        // The same message is recognised and added from two separate settings screens; the
        // repository must end up with a single parcel.
        repeat(2) {
            val settings = open("快递")
            ScreenReader.type(settings, "粘贴取件短信试一试", "【顺丰速运】您的快递已到菜鸟驿站，取件码12-3-4567")
            ScreenReader.click(settings, "识别")
            ScreenReader.click(settings, "添加快递 12-3-4567")
        }

        assertEquals(1, app.getRepo().snapshot.value.tasks.count { it.type == TaskType.PARCEL })
    }

    @Test
    fun openingThePhysicalTestWithAKeptSessionFetchesTheReports() {
        val server = TzcsStandIn("3121000001", "Passw0rd!", "陈同学").report(2026, "86.2", "良好", arrayOf("肺活量", "4100", "毫升", "85", "良好", "15", "")).start()
        // The session is made directly through app.getTzcs(): load a captcha, then log in with the
        // captcha the server last issued.
        runBlocking {
            app.getTzcs().loadCaptcha().getOrThrow()
            app.getTzcs().loginAndFetch("3121000001", "Passw0rd!", server.lastCaptcha()).getOrThrow()
        }
        server.report(2026, "90.3", "优秀", arrayOf("肺活量", "4800", "毫升", "95", "优秀", "15", ""))
        val activity = open("体测")

        // The report was changed to 90.3 after login, so seeing 90.3 shows the screen fetched
        // again with the kept session instead of showing the first result.
        waitFor(activity, "90.3")
        StandInHosts.unregister(TzcsStandIn.HOST)
    }

    @Test
    fun checkingForAnUpdateShowsTheNewerRelease() {
        // A release newer than the app is published before the about screen is opened, so the
        // check must report it.
        UpdateSource.start().publish("1.2", "修复课表")
        val activity = open("关于")
        ScreenReader.click(activity, "检查更新")

        waitFor(activity, "有新版本：1.2")
    }

    @Test
    fun startingTheLanWebServiceShowsItsAddress() {
        // Port 0 lets the service take any free port; the real URL is then read from the server
        // state.
        app.getSharedPreferences("settings", 0).edit().putInt("lanweb_port", 0).commit()
        val activity = open("局域网服务")
        ScreenReader.click(activity, "启动")

        val url = app.getLanWeb().server.state.value.url!!
        assertTrue(url, url.startsWith("http://"))
        waitFor(activity, "局域网服务运行中：$url")
        ScreenReader.click(activity, "停止")
    }
}
