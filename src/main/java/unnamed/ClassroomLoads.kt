/*
 * Three effect bodies share one shape: return Unit at once when a precondition fails, otherwise
 * launch a coroutine and write the fetched result or the failure into the screen's states.
 * BuildingsLoad fills buildings; RoomsLoad adds to roomsByBuilding under the building id and to
 * usage under the pair of building id and week start; NextWeekUsagePrefetch adds the following
 * week to that same usage map. Every map write builds a new map from the old one plus one entry,
 * so entries for other buildings and weeks stay in place and observers see a new value.
 */
package unnamed

import app.synotec.GokeApp
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// The classroom screen's loads (LaunchedEffect blocks): each runs its work in the effect's scope
// on the IO dispatcher, through JxfwManager's jwcwx session, and writes the screen's states.

/** The buildings of the classroom site; a failure's message and kind go to error and errorKind. */
class BuildingsLoad(
    private val app: GokeApp, private val jxfwState: State, private val loading: MutableState, private val error: MutableState,
    private val errorKind: MutableState, private val refresh: MutableIntState, private val buildings: MutableState,
    private val campus: MutableState, unused: Any?,
) : ContentLambda2 {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        // While the session is logged out nothing launches, and loading, error and buildings keep
        // whatever values they had.
        if ((jxfwState.value as JxfwState).isLoggedIn) {
            (scope as CoroutineScope).launch {
                loading.value = true
                try {
                    // The flag is true once refresh has been bumped: refresh 0 passes false,
                    // refresh 1 or more passes true.
                    buildings.value = withContext(Dispatchers.IO) { app.getJxfw().loadTerms(refresh.intValue > 0) }
                    // error is cleared only after a successful fetch; errorKind is left as it was,
                    // holding the kind of the last failure.
                    error.value = null
                } catch (e: JxfwException) {
                    error.value = e.message
                    errorKind.value = e.kind
                } finally {
                    // finally clears loading after success or a caught JxfwException alike, and
                    // also before any other exception propagates.
                    loading.value = false
                }
            }
        }
        return Unit
    }
}

/**
 * The rooms of the building (kept by building id, each knowing its building's name) and their
 * bookings in the week of weekStart (kept by building id and week start, as room code -> bookings).
 */
class RoomsLoad(
    private val building: Building?, private val app: GokeApp, private val weekStart: LocalDate, private val loading: MutableState,
    private val roomsError: MutableState, private val usageError: MutableState, private val refresh: MutableIntState,
    private val roomsRefresh: MutableIntState, private val roomsByBuilding: MutableState, private val usage: MutableState, unused: Any?,
) : ContentLambda2 {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        // Without a selected building the effect does nothing, so neither map changes.
        val building = building ?: return Unit
        val jxfw = app.getJxfw()
        // again is fixed before launch and shared by both fetches: counters 0 and 0 give false,
        // while 0 and 1, or 2 and 0, give true.
        val again = refresh.intValue + roomsRefresh.intValue > 0
        (scope as CoroutineScope).launch {
            loading.value = true
            try {
                val rooms = withContext(Dispatchers.IO) { jxfw.loadGrades(building.id, again) }
                // The map is replaced by a copy that adds or overwrites only this building's
                // entry; each remote room becomes a Classroom carrying building.name, so its
                // building can be named without another lookup.
                @Suppress("UNCHECKED_CAST")
                roomsByBuilding.value = (roomsByBuilding.value as Map<Any?, Any?>) +
                    (building.id to rooms.map { Classroom(it.id, it.name, it.capacity, building.name) })
                roomsError.value = null
            } catch (e: JxfwException) {
                // A rooms failure does not skip the usage fetch below; the two have separate try
                // blocks and separate error states.
                roomsError.value = e.message
            }
            try {
                val week = withContext(Dispatchers.IO) { jxfw.loadSchedule(building.id, weekStart, again) }
                // The key is BundlePair(building id, weekStart), the same form the prefetch
                // writes, so a prefetched week is overwritten here when this load runs for it.
                @Suppress("UNCHECKED_CAST")
                usage.value = (usage.value as Map<Any?, Any?>) + (BundlePair(building.id, weekStart) to week)
                usageError.value = null
            } catch (e: JxfwException) {
                usageError.value = e.message
            } finally {
                // loading is cleared only here, so it stays true across both fetches and drops
                // after the second one ends, whether it succeeded or failed.
                loading.value = false
            }
        }
        return Unit
    }
}

/** Fetches the bookings of the week after the shown one ahead (quietly: a failure is left to the shown week's load). */
class NextWeekUsagePrefetch(
    private val building: Building?, private val weekCount: Int, private val jxfwState: State, private val week: MutableIntState,
    private val calendar: SemesterCalendar?, private val usage: MutableState, private val app: GokeApp, unused: Any?,
) : ContentLambda2 {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val building = building ?: return Unit
        // week holds the shown week number; with week 5 the prefetch targets week 6.
        val next = week.intValue + 1
        // Nothing is fetched while logged out or past the last week: with weekCount 18 and week
        // 18, next is 19 and the effect returns.
        if (!(jxfwState.value as JxfwState).isLoggedIn || next > weekCount) return Unit
        // The next week's start date comes from the semester calendar and becomes the date half of
        // the usage key written below.
        val start = ClassroomWeekScreen.weekDate(calendar, next)
        (scope as CoroutineScope).launch {
            try {
                // false is passed where RoomsLoad passes again, and loading and the error states
                // are never touched, so a prefetch shows neither progress nor an error.
                val bookings = withContext(Dispatchers.IO) { app.getJxfw().loadSchedule(building.id, start, false) }
                @Suppress("UNCHECKED_CAST")
                usage.value = (usage.value as Map<Any?, Any?>) + (BundlePair(building.id, start) to bookings)
            } catch (e: JxfwException) {
            }
        }
        return Unit
    }
}
