package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import app.synotec.GokeApp;
import app.synotec.MainActivity;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import standin.GdutStandIn;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TimetableScreensTest {
    private final GokeApp app = (GokeApp) RuntimeEnvironment.getApplication();
    /** Monday of the semester's first week: two weeks back, so today falls in week 3. */
    private final LocalDate start = LocalDate.now().with(DayOfWeek.MONDAY).minusWeeks(2);

    private static void idle() {
        ShadowLooper.idleMainLooper();
        ScreenReader.settle();
    }

    /** A semester of 16 weeks with the standard periods and 高等数学 on Tuesdays, periods 3-4, in 教1-201. */
    private void semesterWithCourse(SyncItem... more) {
        // The weekday uses DayOfWeek numbering with Monday as 1, the same value the timetable test
        // takes from getValue().
        CourseSlot slot = new CourseSlot(2, 3, 4, CourseSlot.WeekKind.ALL, Collections.emptyList(), "教1-201", "");
        java.util.List<SyncItem> records = new java.util.ArrayList<>(Arrays.asList(
                new SemesterInfo("s1", "2026秋", start, 16, DefaultSchedules.STANDARD, false, 0L, null, Collections.emptyList()),
                new Course("c1", "高等数学", "张老师", "", 0, "s1", null, Collections.singletonList(slot), 0L, null)));
        records.addAll(Arrays.asList(more));
        app.getRepo().commit(records, Collections.emptyList(), "test", RecordRepository.SOURCE_LOCAL);
    }

    private MainActivity open(String link) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent("android.intent.action.VIEW", Uri.parse(link)).setClassName("app.synotec", "app.synotec.MainActivity")).setup().get();
        idle();
        return activity;
    }

    @Test
    public void theTimetableShowsTheWeeksCoursesWithTheCurrentPeriodMarked() {
        // One period the whole day, so today's course is on now.
        CourseSlot slot = new CourseSlot(LocalDate.now().getDayOfWeek().getValue(), 1, 1, CourseSlot.WeekKind.ALL, Collections.emptyList(), "教1-201", "");
        // start is two weeks before this week's Monday, so the screen reports week 3. A period
        // from MIN to MAX contains every moment of today, so the course is running whenever the
        // test runs.
        app.getRepo().commit(Arrays.asList(
                new SemesterInfo("s1", "2026秋", start, 16, Collections.singletonList(new Period(1, LocalTime.MIN, LocalTime.MAX)), false, 0L, null, Collections.emptyList()),
                new Course("c1", "高等数学", "张老师", "", 0, "s1", null, Collections.singletonList(slot), 0L, null)),
                Collections.emptyList(), "test", RecordRepository.SOURCE_LOCAL);
        MainActivity activity = open("goke://timetable");
        String screen = ScreenReader.dump(activity);
        assertTrue(screen, screen.contains("第3周 现在：第1节"));
        assertTrue(screen, screen.contains("高等数学") && screen.contains("进行中"));

        ScreenReader.click(activity, "下一周");
        idle();
        screen = ScreenReader.dump(activity);
        // Week 4 still lists the course because its slot covers all weeks, but no period is
        // running in a week other than the current one.
        assertTrue(screen, screen.contains("第4周") && screen.contains("高等数学") && !screen.contains("进行中"));
    }

    @Test
    public void theCalendarPageShowsTheMonthAndADaysEntries() {
        // Tuesday of week 3, 10:40: the task due then, the course of that morning and a task due that day with no time.
        semesterWithCourse(new ItemState("t1", "小组讨论", "", null, Collections.emptyList(), 0, null, start.plusWeeks(2).plusDays(1).atTime(10, 40),
                true, false, null, false, null, null, false, TaskType.TASK, false, null, false, null, null, -1, null, Collections.emptyMap(), 0L, null),
                new ItemState("t2", "洗衣服", "", null, Collections.emptyList(), 0, null, start.plusWeeks(2).plusDays(1).atTime(23, 59),
                false, false, null, false, null, null, false, TaskType.TASK, false, null, false, null, null, -1, null, Collections.emptyMap(), 0L, null));
        MainActivity activity = open("goke://timetable");
        ScreenReader.click(activity, "月历");
        idle();
        ScreenReader.click(activity, "小组讨论");
        idle();
        String screen = ScreenReader.dump(activity);
        assertTrue(screen, screen.contains("第3周"));
        // Timed entries are prefixed with their start time. 10:25 is the start of period 3 in the
        // standard schedule, the first of the course's periods.
        assertTrue(screen, screen.contains("10:25 高等数学") && screen.contains("10:40 小组讨论"));
        // The dump shows a Text node for the untimed task, and no 23:59 prefix, because its
        // hasTime is false.
        assertTrue(screen, screen.contains("Text \"洗衣服\"") && !screen.contains("23:59 洗衣服"));
    }

    @Test
    public void savingASlotEditChangesTheCourseInTheRepository() {
        semesterWithCourse();
        MainActivity activity = open("goke://course/c1");
        // The slot row is labelled with weekday, period range and room, and clicking it opens the
        // slot editor.
        ScreenReader.click(activity, "周二 第3–4节 教1-201");
        ScreenReader.click(activity, "周四");
        ScreenReader.click(activity, "5");
        ScreenReader.click(activity, "6");
        // 单周 is saved as WeekKind.ODD, and the two period clicks set the start and end of the
        // range.
        ScreenReader.click(activity, "单周");
        ScreenReader.type(activity, "教室", "教2-305");
        ScreenReader.click(activity, "保存");
        idle();

        // A weekday of 4 is Thursday in the same Monday-as-1 numbering.
        CourseSlot saved = ((Course) app.getRepo().semester.getValue().find("c1")).slots.get(0);
        assertEquals(4, saved.weekday);
        assertEquals(5, saved.startPeriod);
        assertEquals(6, saved.endPeriod);
        assertEquals(CourseSlot.WeekKind.ODD, saved.weekKind);
        assertEquals("教2-305", saved.room);
    }

    @Test
    public void aClashBetweenACourseAndATaskIsListed() {
        // Tuesday of week 3 at 10:40, inside period 3 (10:25-11:10).
        semesterWithCourse(new ItemState("t1", "小组讨论", "", null, Collections.emptyList(), 0, null, start.plusWeeks(2).plusDays(1).atTime(10, 40),
                true, false, null, false, null, null, false, TaskType.TASK, false, null, false, null, null, -1, null, Collections.emptyMap(), 0L, null));
        MainActivity activity = open("goke://task/t1");
        String screen = ScreenReader.dump(activity);
        assertTrue(screen, screen.contains("时间冲突"));
        // The clash line names the course and the start time of the period the task's due time
        // falls in.
        assertTrue(screen, screen.contains("课程：高等数学（10:25）"));
    }

    /** Idles the main looper until the screen shows the text (the loads run on the IO dispatcher). */
    private static String await(MainActivity activity, String text) throws InterruptedException {
        String screen = "";
        // Idles before each sleep so posted results reach the screen. It gives up after 200
        // passes, about five seconds, and returns the last dump either way, so callers assert on
        // it.
        for (int i = 0; i < 200 && !screen.contains(text); i++) {
            idle();
            Thread.sleep(25);
            screen = ScreenReader.dump(activity);
        }
        return screen;
    }

    /** The classroom screen signed in, showing the building whose room 教1-201 the stand-in books this week. */
    private MainActivity classroomScreen() throws Exception {
        // The stand-in's bookings fall in the term's second week: this week.
        LocalDate firstMonday = LocalDate.now().with(DayOfWeek.MONDAY).minusWeeks(1);
        // With the first Monday one week back, this week is the term's second week, the week the
        // server's bookings fall in.
        GdutStandIn.start(JxfwFormats.INSTANCE.termFor(LocalDate.now()), firstMonday);
        app.getRepo().commit(Collections.singletonList(new SemesterInfo("s1", "2026秋", firstMonday, 16, null, false, 0L, null, Collections.emptyList())),
                Collections.emptyList(), "test", RecordRepository.SOURCE_LOCAL);
        // login is a suspend function, so it runs inside runBlocking and gets its continuation
        // from there. This signs the app in before the screen is opened.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                app.getJxfw().login("3121000001", "Passw0rd!", (kotlin.coroutines.Continuation) continuation));
        // Launched without an intent, the activity opens on its default screen, and the occupancy
        // view is reached through settings.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        ScreenReader.click(activity, "设置");
        idle();
        ScreenReader.click(activity, "教室占用");
        return activity;
    }

    @Test
    public void anotherWeekdayPickedShowsThatDaysOccupancy() throws Exception {
        // 教1-201 has a course on Wednesday in periods 3-4 and is lent on Friday in periods 5-6.
        boolean wednesday = LocalDate.now().getDayOfWeek() == DayOfWeek.WEDNESDAY;
        MainActivity activity = classroomScreen();
        await(activity, "教1-201");
        ScreenReader.click(activity, wednesday ? "周五" : "周三");
        await(activity, wednesday ? "5借" : "3课");
        // Dumping the parent of the room's label limits the check to that building's entry.
        String building = ScreenReader.dump(ScreenReader.find(activity, "教1-201（120座）").get(0).parent);
        assertTrue(building, wednesday ? building.contains("5借") && building.contains("6借") : building.contains("3课") && building.contains("4课"));
    }

    @Test
    public void theClassroomViewShowsARoomsOccupiedPeriodsFromTheSite() throws Exception {
        MainActivity activity = classroomScreen();
        String building = await(activity, "教1-201");
        assertTrue(building, building.contains("教1-201（120座）"));

        // Clicking the room opens its detail, which lists each occupying course or booking by
        // name, with 借 for a lent period.
        ScreenReader.click(activity, "教1-201");
        String room = await(activity, "高等数学A");
        assertTrue(room, room.contains("高等数学A"));
        assertTrue(room, room.contains("社团活动"));
        assertTrue(room, room.contains("借"));
    }
}
