/*
 * Drives the semester and period-time screens through MainActivity. Data is seeded straight into
 * the repository, and results are read both from the rendered screen through ScreenReader and from
 * the repository's semester flow. Each test commits semesters and courses, opens a settings entry
 * by its label with open(), acts on labelled fields and buttons, and calls idle() after every step
 * whose effect it reads. Several tests check that edits are held by the screen and written only
 * when it is left with 返回, so they assert the old stored value before going back and the new one
 * after.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.synotec.GokeApp;
import app.synotec.MainActivity;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The timetable's semester screen and period editor, opened from settings in MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleScreensTest {
    private final GokeApp app = (GokeApp) RuntimeEnvironment.getApplication();

    /**
     * Drains the main looper and then lets ScreenReader settle. It follows every action whose
     * outcome is read next.
     */
    private static void idle() {
        ShadowLooper.idleMainLooper();
        ScreenReader.settle();
    }

    private void commit(SyncItem... records) {
        // All given records go into one commit with no deletions, tagged SOURCE_LOCAL.
        app.getRepo().commit(Arrays.asList(records), Collections.emptyList(), "test", RecordRepository.SOURCE_LOCAL);
    }

    private static SemesterInfo semester(String id, String name, LocalDate start) {
        // Every seeded semester has 20 weeks; only the id, name and start date differ between
        // tests.
        return new SemesterInfo(id, name, start, 20, null, false, 0L, null, Collections.emptyList());
    }

    private SemesterInfo current() {
        // The semester the repository counts as current, read after each change to see what was
        // stored.
        return app.getRepo().semester.getValue().currentSemester();
    }

    /** MainActivity at the settings entry of this title. */
    private static MainActivity open(String title) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        ScreenReader.click(activity, "设置");
        idle();
        ScreenReader.click(activity, title);
        idle();
        return activity;
    }

    /** Back from a settings entry to the main screen, then its 课表 tab as it shows. */
    private static String timetable(MainActivity activity) {
        ScreenReader.click(activity, "返回");
        idle();
        ScreenReader.click(activity, "返回");
        idle();
        ScreenReader.click(activity, "课表");
        idle();
        return ScreenReader.dump(activity);
    }

    @Test
    public void theSemesterScreenListsItsCoursesInTheirWeek() {
        CourseSlot slot = new CourseSlot(2, 3, 4, CourseSlot.WeekKind.ALL, Collections.emptyList(), "教1-201", "");
        // The start is two Mondays back, so today falls in week 3, which the screen must show. c2
        // belongs to semester "other", so for s1 only c1 and c3 may be listed.
        commit(semester("s1", "2026秋", LocalDate.now().with(DayOfWeek.MONDAY).minusWeeks(2)),
                new Course("c1", "高等数学", "张老师", "", 0, "s1", null, Collections.singletonList(slot), 0L, null),
                new Course("c2", "线性代数", "", "", 1, "other", null, Collections.singletonList(slot), 0L, null),
                new Course("c3", "大学英语", "", "", 2, "s1", null, Collections.singletonList(slot), 0L, null));
        String screen = ScreenReader.dump(open("编辑课表"));
        assertTrue(screen, screen.contains("第3周"));
        assertTrue(screen, screen.contains("高等数学") && screen.contains("大学英语"));
        assertFalse(screen, screen.contains("线性代数"));
    }

    @Test
    public void aSemesterCreatedFromItsDialogBecomesCurrent() {
        // The only existing semester started a year ago. The one created from the dialog must take
        // over as current, and the screen then shows week 1 for it.
        commit(semester("old", "2025秋", LocalDate.now().minusYears(1)));
        MainActivity activity = open("编辑课表");
        ScreenReader.type(activity, "学期名称", "2027春");
        ScreenReader.click(activity, "创建");
        idle();

        assertEquals("2027春", current().name);
        String screen = ScreenReader.dump(activity);
        assertTrue(screen, screen.contains("第1周"));
    }

    @Test
    public void aCourseAddedOnADayShowsOnTheTimetable() {
        commit(semester("s1", "2026秋", LocalDate.now().with(DayOfWeek.MONDAY)));
        MainActivity activity = open("编辑课表");
        ScreenReader.click(activity, "添加课程");
        // Saving with the course name still empty adds nothing, as the repository check right
        // after shows.
        ScreenReader.click(activity, "保存");
        idle();
        assertTrue(app.getRepo().semester.getValue().courses.isEmpty());
        ScreenReader.type(activity, "课程名称", "线性代数");
        ScreenReader.type(activity, "教室", "教3-101");
        ScreenReader.click(activity, "保存");
        idle();

        // The editor lists the course with its room, as it lists imported ones.
        String screen = ScreenReader.dump(activity);
        // Only the tail of the entry's text is matched; the part before 节 is not asserted.
        assertTrue(screen, screen.contains("节 · 教3-101"));
        screen = timetable(activity);
        // The timetable must show a Monday 08:30 entry together with the course name, the day and
        // time the added course appears under.
        assertTrue(screen, screen.contains("周一 08:30") && screen.contains("线性代数"));
    }

    @Test
    public void aSemesterPickedInTheListIsTheOneTheTimetableCounts() {
        LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
        // s0 started five weeks ago and s1 two weeks ago. Picking s1 must therefore show week 3
        // and not the week 6 that s0 would give.
        commit(semester("s0", "2026春", monday.minusWeeks(5)), semester("s1", "2026秋", monday.minusWeeks(2)));
        MainActivity activity = open("编辑课表");
        ScreenReader.click(activity, "全部学期");
        // The row is matched by the semester name followed by " ·", which is how its list entry
        // begins.
        ScreenReader.click(activity, "2026秋 ·");
        idle();

        String screen = timetable(activity);
        assertTrue(screen, screen.contains("2026秋") && screen.contains("第3周") && !screen.contains("第6周"));
    }

    @Test
    public void semesterEditsAreSavedWhenTheScreenIsLeft() {
        commit(semester("s1", "2026秋", LocalDate.now().with(DayOfWeek.MONDAY)));
        MainActivity activity = open("编辑课表");
        ScreenReader.type(activity, "学期名称", "2026秋季");
        ScreenReader.type(activity, "周数", "18");
        LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
        ScreenReader.click(activity, "开学日期");
        ScreenReader.type(activity, "日期（年-月-日）", monday.plusDays(9).toString());
        ScreenReader.click(activity, "确定");
        idle();
        // Until the screen is left, the repository still holds the old name, even though the date
        // dialog was confirmed.
        assertEquals("2026秋", current().name);
        ScreenReader.click(activity, "返回");
        idle();

        assertEquals("2026秋季", current().name);
        assertEquals(18, current().weekCount);
        // The typed date is this Monday plus 9 days, a Wednesday of next week. The stored start is
        // next Monday, this Monday plus 7 days, so the picked date is moved back to the Monday of
        // its week.
        assertEquals(monday.plusWeeks(1), current().startDate);
    }

    @Test
    public void periodEditsAreSavedWhenTheEditorIsLeft() {
        commit(semester("s1", "2026秋", LocalDate.now().with(DayOfWeek.MONDAY)));
        MainActivity activity = open("节次时间");
        ScreenReader.click(activity, "删除最后一节");
        idle();
        // Deleting a period stores nothing yet: periods stays null until the editor is left.
        assertEquals(null, current().periods);
        ScreenReader.click(activity, "返回");
        idle();

        // The stored list is the standard schedule without its last period, so the editor started
        // from DefaultSchedules.STANDARD while periods was null.
        assertEquals(DefaultSchedules.STANDARD.subList(0, DefaultSchedules.STANDARD.size() - 1), current().periods);
    }

    @Test
    public void aPeriodTimePickedWithHourAndMinuteIsSaved() {
        commit(semester("s1", "2026秋", LocalDate.now().with(DayOfWeek.MONDAY)));
        MainActivity activity = open("节次时间");
        // The first period shows 08:30 to 09:15. Its start becomes 09:05, and its end is then
        // found by the old label 09:15. Only the minute is typed for the end, so the hour stays 9
        // and the end becomes 09:50.
        ScreenReader.click(activity, "08:30");
        ScreenReader.type(activity, "时", "9");
        ScreenReader.type(activity, "分", "5");
        ScreenReader.click(activity, "确定");
        idle();
        ScreenReader.click(activity, "09:15");
        ScreenReader.type(activity, "分", "50");
        ScreenReader.click(activity, "确定");
        idle();
        ScreenReader.click(activity, "返回");
        idle();

        Period first = current().periods.get(0);
        assertEquals(LocalTime.of(9, 5), first.start);
        assertEquals(LocalTime.of(9, 50), first.end);
    }

    @Test
    public void aSemesterDeletedFromTheListIsGone() {
        commit(semester("s1", "2026秋", LocalDate.now().with(DayOfWeek.MONDAY)), semester("s0", "2025秋", LocalDate.now().minusYears(1)));
        MainActivity activity = open("编辑课表");
        ScreenReader.click(activity, "全部学期");
        // The row's 删除 button is reached through the parent of the row label, and the confirm
        // button through the parent of the 删除学期 title. Both carry the same label, so a plain
        // search by label could hit either.
        ScreenReader.click(ScreenReader.find(activity, "2025秋 ·").get(0).parent, "删除");
        ScreenReader.click(ScreenReader.find(activity, "删除学期").get(0).parent, "删除");
        idle();

        assertEquals(null, app.getRepo().semester.getValue().find("s0"));
        // With s0 gone, s1 remains the current semester.
        assertEquals("s1", current().id);
    }

    @Test
    public void aCopiedSemesterTakesTheCoursesAndStartsAfterTheBreak() {
        LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
        commit(semester("s1", "2026秋", monday), new Course("c1", "高等数学", "", "", 0, "s1", null, Collections.emptyList(), 0L, null));
        MainActivity activity = open("编辑课表");
        ScreenReader.click(activity, "复制学期");
        // Two nodes carry the label 复制学期. The second match is taken as the dialog, and typing and
        // confirming are scoped to its parent.
        LayoutNode dialog = ScreenReader.find(activity, "复制学期").get(1).parent;
        ScreenReader.type(dialog, "学期名称", "2027春");
        ScreenReader.click(dialog, "确定");
        idle();

        SemesterSource source = app.getRepo().semester.getValue();
        SemesterInfo copy = source.semesters.get(1);
        assertEquals("2027春", copy.name);
        // The copy starts 28 weeks after the source's Monday, that is the source's 20 weeks plus 8
        // more. The course list grows to 2, and the new course points at the copy's id.
        assertEquals(monday.plusWeeks(28), copy.startDate);
        assertEquals(2, source.courses.size());
        assertEquals(copy.id, source.courses.get(1).semesterId);
    }
}
