package unnamed

import android.app.Application
import java.time.DayOfWeek
import java.time.LocalDate
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.GdutStandIn

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JwcwxClientTest {
    companion object {
        private val monday: LocalDate = LocalDate.of(2026, 9, 7)

        @BeforeClass
        @JvmStatic
        fun serve() {
            GdutStandIn.start("202601", monday)
        }
    }

    private fun signedIn() = JwcwxClient().apply { login("3121000001", "Passw0rd!") }

    @Test
    fun signsInAndReadsBuildingsRoomsAndTheirBookings() {
        val client = signedIn()

        val buildings = client.fetchBuildings()
        assertEquals(listOf("JX1", "SY"), buildings.map { it.id })
        assertEquals("大学城校区", buildings[0].campus)
        val rooms = client.fetchRooms("JX1")
        assertEquals(listOf("10201:教1-201:120", "10202:教1-202:60"), rooms.map { "${it.id}:${it.name}:${it.capacity}" })

        @Suppress("UNCHECKED_CAST")
        val bookings = client.fetchWeekSchedule("JX1", monday.plusWeeks(1).with(DayOfWeek.WEDNESDAY))["10201"] as List<ClassroomOccupancy>
        val wednesday = bookings.single { it.dayOfWeek == 3 }
        assertEquals(listOf(3, 4), wednesday.periods)
        assertEquals(OccupancyType.COURSE, wednesday.type)
        assertEquals(2, wednesday.week)
        assertEquals(OccupancyType.BORROWED, bookings.single { it.dayOfWeek == 5 }.type)
    }

    @Test
    fun anErrorAnswerBecomesTheBuiltMessage() {
        val e = assertThrows(JxfwException::class.java) { signedIn().fetchWeekSchedule("XX", monday) }

        assertEquals(ErrorKind.PROTOCOL, e.kind)
        assertEquals("code=404 教学楼不存在", e.message)
    }

    @Test
    fun decodesAnOccupancyWithItsDefaults() {
        val json = """{"id":"JX1","roomCode":"10202","periods":[9,10,11],"type":"EXAM","dayOfWeek":2}"""

        val occupancy = Json.decodeFromString(ClassroomOccupancySerializer.INSTANCE, json) as ClassroomOccupancy

        assertEquals(listOf(9, 10, 11), occupancy.periods)
        assertEquals(OccupancyType.EXAM, occupancy.type)
        assertEquals("", occupancy.courseName)
        assertEquals(null, occupancy.week)
    }
}
