/*
 * Fetches the term timetable, the week schedules and the exam list through JwxtClient, parses them
 * into lessons and exam rows, and turns them into RecordChanges for the history. importTerm
 * rebuilds every record of a term and compares it with the AppSnapshot; it leaves out unchanged
 * records and stamps records that have disappeared as deleted. checkWeek edits course slots for a
 * single week only. The private parsers read every field as trimmed text.
 */
package unnamed

import java.time.DayOfWeek
import java.time.Duration
import java.time.LocalDate
import java.time.LocalTime
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject

/**
 * Turns the teaching system's pages into changes of the app's records: the term's semester, a
 * course a course number with its weekly slots, and a task an exam. Imported records get ids made
 * of the term and the course number, so a later import updates them instead of adding new ones.
 */
object JxfwImport {
    const val SOURCE = "jxfw"

    /** One class meeting as the timetable lists it. */
    private data class Lesson(
        val courseNo: String, val name: String, val teacher: String, val room: String,
        val weeks: List<Int>, val weekday: Int, val periods: List<Int>,
    )

    /** The whole term: timetable, first week's dates and exams, against the records in [snapshot]. */
    fun importTerm(client: JwxtClient, term: String, snapshot: AppSnapshot): SyncResult {
        val lessons = lessons(timetable(client.fetchTermSchedule(term)))
        val week1 = Json.parseToJsonElement(client.fetchWeekSchedule(1, term)).jsonArray
        /**
         * Week 1's Monday is the earliest parsable rq date among the day entries of the second
         * array, moved back to its Monday. Failing that, the current semester's start is used;
         * failing both, the import returns this message with no changes.
         */
        val monday = week1.getOrNull(1)?.jsonArray?.mapNotNull { day ->
            runCatching { LocalDate.parse(text(day, "rq")) }.getOrNull()
        }?.minOrNull()?.with(DayOfWeek.MONDAY)
            ?: snapshot.currentSemester()?.startDate
            ?: return SyncResult(RecordChanges("", SOURCE, emptyList()), "教务系统未给出本学期日期")
        val maxWeek = lessons.flatMap { it.weeks }.maxOrNull() ?: 0
        val semester = snapshot.semesters.firstOrNull { it.startDate.with(DayOfWeek.MONDAY) == monday }
            ?: SemesterInfo("$SOURCE-$term", termName(term), monday, maxOf(20, maxWeek), imported = true)
        /**
         * Rows that share a course number form one course, which takes its name from the first
         * row, and each row becomes one custom-week slot over its period range. min and max cannot
         * throw here because lessons drops rows without periods. A course already known keeps its
         * color index.
         */
        val courses = lessons.groupBy { it.courseNo }.entries.mapIndexed { index, (courseNo, rows) ->
            val id = "$SOURCE-$term-$courseNo"
            Course(
                id, rows[0].name, rows[0].teacher, rows[0].room,
                (snapshot.find(id) as? Course)?.colorIndex ?: index, semester.id, null,
                rows.map { CourseSlot(it.weekday, it.periods.min(), it.periods.max(), CourseSlot.WeekKind.CUSTOM, it.weeks, it.room, it.teacher) },
            )
        }
        /**
         * An exam without a parsable ksrq date is skipped. A kssj of 09:00-11:00 gives a 09:00
         * start and 120 minutes; a single time gives a start with no length; no time at all gives
         * a due time of 23:59 with hasTime false.
         */
        val exams = rows(client.fetchExamSchedule(term)).mapNotNull { row ->
            val date = runCatching { LocalDate.parse(text(row, "ksrq")) }.getOrNull() ?: return@mapNotNull null
            val times = text(row, "kssj").split("-").mapNotNull { runCatching { LocalTime.parse(it.trim()) }.getOrNull() }
            val start = times.firstOrNull()?.let { date.atTime(it) }
            val courseId = "$SOURCE-$term-${text(row, "kcbh")}"
            ItemState(
                "$SOURCE-exam-$term-${text(row, "kcbh")}",
                listOf(text(row, "kcmc"), text(row, "ksxzmc").ifEmpty { "考试" }).joinToString(" "),
                note = text(row, "kscdmc"),
                blockStart = start,
                due = start ?: date.atTime(23, 59),
                hasTime = start != null,
                blockMinutes = if (times.size == 2) Duration.between(times[0], times[1]).toMinutes().toInt() else null,
                courseId = courseId.takeIf { id -> courses.any { it.id == id } },
                source = SOURCE,
            )
        }
        val fresh = listOf<SyncItem>(semester) + courses + exams
        /**
         * A record is stale when it is live, carries this term's course or exam prefix, and is
         * missing from the fresh set. The semester's own id has no trailing hyphen, so it is never
         * stale.
         */
        val stale = snapshot.allRecords().filter { old ->
            old.getDeletedAt() == null && (old.getId().startsWith("$SOURCE-$term-") || old.getId().startsWith("$SOURCE-exam-$term-")) &&
                fresh.none { it.getId() == old.getId() }
        }
        val now = System.currentTimeMillis()
        /**
         * A fresh record that equals its snapshot copy apart from the stamps is left out, so
         * re-importing unchanged data adds nothing; a record not in the snapshot always goes in.
         */
        val items = fresh.filter { new -> snapshot.find(new.getId())?.let { same(it, new) } != true } + stale.map { it.stamped(now, now) }
        return SyncResult(
            RecordChanges("从教务系统导入${termName(term)}课表与考试", SOURCE, items),
            if (lessons.isEmpty()) "教务系统暂无本学期课表" else null,
            courses.size, exams.size,
        )
    }

    /**
     * Week [week] as the teaching system now has it (rescheduled classes included), against the
     * courses of [semester]: a class the system has and the app lacks is added for that week, a
     * class the app has and the system lacks is dropped from that week. One item a course changed.
     */
    fun checkWeek(client: JwxtClient, week: Int, semester: SemesterInfo, term: String, snapshot: AppSnapshot): SyncResult {
        val server = lessons(Json.parseToJsonElement(client.fetchWeekSchedule(week, term)).jsonArray.getOrNull(0)?.jsonArray ?: JsonArray(emptyList()))
        val courses = snapshot.courses.filter { it.semesterId == semester.id }.associateBy { it.id }.toMutableMap()
        val changed = LinkedHashSet<String>()
        fun key(name: String, weekday: Int, start: Int, end: Int, room: String) = listOf(name, weekday, start, end, room)
        val serverKeys = server.map { key(it.name, it.weekday, it.periods.min(), it.periods.max(), it.room) }.toSet()
        for (course in courses.values.toList()) {
            // A slot stays as it is if it does not meet this week, or if the server also lists its
            // name, weekday, periods and room. Otherwise this week is cut out of it: weeks 1–16
            // checked in week 5 become custom weeks 1–4 and 6–16, and a slot that meets only in
            // week 5 is removed.
            val slots = course.slots.mapNotNull { slot ->
                if (!slot.meetsIn(week) || key(course.name, slot.weekday, slot.startPeriod, slot.endPeriod, slot.room) in serverKeys) return@mapNotNull slot
                val weeks = (1..semester.weekCount).filter { slot.meetsIn(it) && it != week }
                if (weeks.isEmpty()) null else slot.copy(weekKind = CourseSlot.WeekKind.CUSTOM, weeks = weeks)
            }
            if (slots != course.slots) {
                courses[course.id] = course.copy(slots = slots)
                changed += course.id
            }
        }
        for (lesson in server) {
            val start = lesson.periods.min()
            val end = lesson.periods.max()
            val course = courses.values.firstOrNull { it.name == lesson.name }
            // The search covers the courses as the first loop trimmed them, so a lesson is added
            // only when no course of the same name already has a slot with the same key in this
            // week.
            if (course != null && course.slots.any { it.meetsIn(week) && key(course.name, it.weekday, it.startPeriod, it.endPeriod, it.room) == key(lesson.name, lesson.weekday, start, end, lesson.room) }) continue
            val slot = CourseSlot(lesson.weekday, start, end, CourseSlot.WeekKind.CUSTOM, listOf(week), lesson.room, lesson.teacher)
            // The new slot covers only this week. When no course has the lesson's name, a new
            // course is made with the import's id and the current course count as its color index.
            val updated = course?.let { it.copy(slots = it.slots + slot) }
                ?: Course("$SOURCE-$term-${lesson.courseNo}", lesson.name, lesson.teacher, lesson.room, courses.size, semester.id, null, listOf(slot))
            courses[updated.id] = updated
            changed += updated.id
        }
        // The LinkedHashSet lists each changed course once, in the order in which it first
        // changed.
        return SyncResult(RecordChanges("教务系统第${week}周课表变化", SOURCE, changed.map { courses.getValue(it) }))
    }

    /** Term code 202601 is the first term of 2026-2027, 202602 its second. */
    fun termName(term: String): String {
        // A term whose first four characters are not a number is returned unchanged; any term that
        // does not end in 2 is named as the first term.
        val year = term.take(4).toIntOrNull() ?: return term
        return "$year-${year + 1}学年第${if (term.endsWith("2")) "二" else "一"}学期"
    }

    /** The kbxx array of the timetable page's inline script. */
    private fun timetable(html: String): JsonArray {
        // A page without the kbxx assignment makes !! throw, and importTerm passes that exception
        // on to its caller.
        val start = Regex("var\\s+kbxx\\s*=\\s*\\[").find(html)!!.range.last
        var depth = 0
        var quoted = false
        var i = start
        while (i < html.length) {
            val c = html[i]
            // Brackets are counted only outside quotes, and a backslash skips the next character,
            // so brackets or escaped quotes inside strings do not end the array. The loop stops
            // with i on the bracket that closes the array.
            when {
                quoted && c == '\\' -> i++
                c == '"' -> quoted = !quoted
                !quoted && c == '[' -> depth++
                !quoted && c == ']' -> if (--depth == 0) break
            }
            i++
        }
        return Json.parseToJsonElement(html.substring(start, i + 1)).jsonArray
    }

    /**
     * jcdm holds two-digit period numbers; for example, 0304 gives periods 3 and 4.
     */
    private fun lessons(rows: JsonArray): List<Lesson> = rows.mapNotNull { row ->
        val periods = text(row, "jcdm").chunked(2).mapNotNull { it.toIntOrNull() }
        val weekday = text(row, "xq").toIntOrNull()
        if (periods.isEmpty() || weekday == null || text(row, "kcmc").isEmpty()) return@mapNotNull null
        Lesson(
            text(row, "kcbh"), text(row, "kcmc"), text(row, "teaxms"), text(row, "jxcdmc"),
            text(row, "zcs").split(",").mapNotNull { it.trim().toIntOrNull() }, weekday, periods,
        )
    }

    private fun rows(json: String): List<JsonElement> =
        (Json.parseToJsonElement(json).jsonObject["rows"] as? JsonArray).orEmpty()

    /**
     * Only string primitives count: a number, JsonNull, a missing key or a row that is not an
     * object all give an empty string.
     */
    private fun text(row: JsonElement, key: String): String =
        ((row as? JsonObject)?.get(key) as? JsonPrimitive)?.takeIf { it.isString }?.content?.trim().orEmpty()

    /** Whether two records hold the same data, whenever they were written. */
    private fun same(a: SyncItem, b: SyncItem) = a.stamped(0L, null) == b.stamped(0L, null)
}
