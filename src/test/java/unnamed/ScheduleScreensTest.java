package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.synotec.GokeApp;
import app.synotec.MainActivity;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ScheduleScreensTest {
    private final GokeApp app = (GokeApp) RuntimeEnvironment.getApplication();

    private static void idle() {
        ShadowLooper.idleMainLooper();
        ScreenReader.settle();
    }

    /** MainActivity, opened at the edit-timetable page through settings. */
    private MainActivity openEditTimetable() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        ScreenReader.click(activity, "设置");
        idle();
        ScreenReader.click(activity, "编辑课表");
        idle();
        return activity;
    }

    @Test
    public void theSemesterScreenListsItsCoursesInTheirWeek() {
        LocalDate start = LocalDate.now().with(DayOfWeek.MONDAY).minusWeeks(2);
        CourseSlot slot = new CourseSlot(2, 3, 4, CourseSlot.WeekKind.ALL, Collections.emptyList(), "教1-201", "");
        app.getRepo().commit(java.util.Arrays.asList(
                new SemesterInfo("s1", "2026秋", start, 20, null, false, 0L, null, Collections.emptyList()),
                new Course("c1", "高等数学", "张老师", "", 0, "s1", null, Collections.singletonList(slot), 0L, null),
                new Course("c2", "线性代数", "", "", 1, "other", null, Collections.singletonList(slot), 0L, null)),
                Collections.emptyList(), "test", GradeRepository.SOURCE_LOCAL);
        MainActivity activity = openEditTimetable();
        String screen = ScreenReader.dump(activity);
        assertTrue(screen, screen.contains("第3周"));
        assertTrue(screen, screen.contains("高等数学"));
    }

    @Test
    public void aSemesterCreatedFromItsDialogBecomesCurrent() {
        app.getRepo().commit(Collections.singletonList(
                new SemesterInfo("old", "2025秋", LocalDate.now().minusYears(1), 20, null, false, 0L, null, Collections.emptyList())),
                Collections.emptyList(), "test", GradeRepository.SOURCE_LOCAL);
        MainActivity activity = openEditTimetable();
        ScreenReader.type(activity, "学期名称", "2027春");
        ScreenReader.click(activity, "创建");
        idle();

        assertEquals("2027春", app.getRepo().semester.getValue().currentSemester().name);
        String screen = ScreenReader.dump(activity);
        assertTrue(screen, screen.contains("第1周"));
    }
}
