/*
 * Signs in through JxfwManager against GdutStandIn and reads classroom data: buildings, the rooms
 * of one building, and each room's bookings for a week. It then checks that an unknown building
 * comes back as a protocol error carrying the server's code and text.
 */
package unnamed

import app.synotec.GokeApp
import java.time.DayOfWeek
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.GdutStandIn

/** The classroom site through JxfwManager's loads (its JwcwxClient session), against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class JwcwxClientTest {
    /**
     * Monday of last week, given to the server as the start of its first week, so the current week
     * is week 2.
     */
    private val monday: LocalDate = LocalDate.now().with(DayOfWeek.MONDAY).minusWeeks(1)

    /** Inside the test, so the HTTPS listener gets the sandbox's TLS provider. */
    @Before
    fun serve() {
        GdutStandIn.start(JxfwFormats.termFor(LocalDate.now()), monday)
    }

    private fun signedIn(): JxfwManager {
        val jxfw = (RuntimeEnvironment.getApplication() as GokeApp).getJxfw()
        runBlocking { jxfw.login("3121000001", "Passw0rd!") }
        return jxfw
    }

    @Test
    fun signsInAndReadsBuildingsRoomsAndTheirBookings() = runBlocking {
        val jxfw = signedIn()

        // Here loadTerms answers the building list and loadGrades the rooms of one building, each
        // room checked as id, name and capacity.
        val buildings = jxfw.loadTerms(refresh = false)
        assertEquals(listOf("JX1", "SY"), buildings.map { it.id })
        assertEquals("大学城校区", buildings[0].campus)
        val rooms = jxfw.loadGrades("JX1", refresh = false)
        assertEquals(listOf("10201:教1-201:120", "10202:教1-202:60"), rooms.map { "${it.id}:${it.name}:${it.capacity}" })

        // Asks about this week's Wednesday; the answer is keyed by room id.
        @Suppress("UNCHECKED_CAST")
        val bookings = jxfw.loadSchedule("JX1", monday.plusWeeks(1).with(DayOfWeek.WEDNESDAY), refresh = false)["10201"] as List<ClassroomOccupancy>
        val wednesday = bookings.single { it.dayOfWeek == 3 }
        assertEquals(listOf(3, 4), wednesday.periods)
        assertEquals(OccupancyType.COURSE, wednesday.type)
        // Week 2 because the server's first week began last Monday.
        assertEquals(2, wednesday.week)
        assertEquals(OccupancyType.BORROWED, bookings.single { it.dayOfWeek == 5 }.type)
    }

    @Test
    fun anErrorAnswerBecomesTheBuiltMessage() {
        val jxfw = signedIn()
        val e = assertThrows(JxfwException::class.java) { runBlocking { jxfw.loadSchedule("XX", monday, refresh = false) } }

        assertEquals(ErrorKind.PROTOCOL, e.kind)
        // The message joins the answer's code and its text.
        assertEquals("code=404 教学楼不存在", e.message)
    }
}
