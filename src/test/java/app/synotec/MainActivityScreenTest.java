/*
 * Launches MainActivity in Robolectric and checks screens through ScreenReader's text dump: open
 * starts a VIEW intent, and idle lets queued work show before a dump is read. Data goes in through
 * the app's repository, so every activity opened later reads the same records.
 */
package app.synotec;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.Course;
import unnamed.CourseSlot;
import unnamed.DefaultSchedules;
import unnamed.RecordRepository;
import unnamed.ItemState;
import unnamed.ScreenReader;
import unnamed.SemesterInfo;
import unnamed.SyncItem;

@RunWith(RobolectricTestRunner.class)
public class MainActivityScreenTest {
    private final GokeApp app = (GokeApp) RuntimeEnvironment.getApplication();

    private static MainActivity open(String link) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent("android.intent.action.VIEW", Uri.parse(link)).setClassName("app.synotec", "app.synotec.MainActivity")).setup().get();
        idle();
        return activity;
    }

    /**
     * The main looper is drained first, then ScreenReader.settle runs, so posted work has finished
     * before a dump.
     */
    private static void idle() {
        ShadowLooper.idleMainLooper();
        ScreenReader.settle();
    }

    @Test
    public void startsComposedAndATabClickChangesTheScreen() {
        // Without an intent, the start screen shows 今日 and not 待办; the click must swap the two.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        String start = ScreenReader.dump(activity);
        assertTrue(start, start.contains("Text \"今日\""));
        assertFalse(start, start.contains("Text \"待办\""));

        ScreenReader.click(activity, "待办");
        ShadowLooper.idleMainLooper();
        String after = ScreenReader.dump(activity);
        assertTrue(after, after.contains("Text \"待办\""));
        assertFalse(after, after.contains("Text \"今日\""));
    }

    @Test
    public void eachLinkShowsItsScreenWithTheRepositorysData() {
        // A semester begun two weeks back with 高等数学 today, periods 1-2, and a parcel.
        LocalDate today = LocalDate.now();
        CourseSlot slot = new CourseSlot(today.getDayOfWeek().getValue(), 1, 2, CourseSlot.WeekKind.ALL, Collections.emptyList(), "教1-201", "");
        // with(MONDAY) moves to the Monday of today's ISO week, so on a Sunday it goes back six
        // days; starting two weeks earlier puts today in week 3 of 16.
        List<SyncItem> records = new ArrayList<>(Arrays.asList(
                new SemesterInfo("s1", "2026秋", today.with(DayOfWeek.MONDAY).minusWeeks(2), 16, DefaultSchedules.STANDARD, false, 0L, null, Collections.emptyList()),
                new Course("c1", "高等数学", "张老师", "", 0, "s1", null, Collections.singletonList(slot), 0L, null)));
        // The parcel rules turn the notice into records; the parcel screen is later expected to
        // show its code 12-3-4567.
        records.addAll(app.getParcelRules().parse("【校园驿站】您的包裹已到达东区宿舍驿站，取件码 12-3-4567，请及时领取。", 0L));
        app.getRepo().commit(records, Collections.emptyList(), "test", RecordRepository.SOURCE_LOCAL);

        // Uri.encode percent-encodes the text for the query; the field must show it decoded.
        MainActivity add = open("goke://add?text=" + Uri.encode("明天交报告"));
        assertTrue(ScreenReader.dump(add), ScreenReader.dump(add).contains("OutlinedTextField = 明天交报告"));
        ScreenReader.click(add, "添加");
        idle();
        String taskId = null;
        for (ItemState item : app.getRepo().semester.getValue().entries) {
            if (item.title.equals("交报告")) {
                taskId = item.id;
            }
        }

        // Each link is paired with a text its screen must contain; each one opens a fresh
        // activity.
        String[][] expected = {{"goke://today", "高等数学"}, {"goke://todo", "交报告"}, {"goke://timetable", "教1-201"},
                {"goke://parcel", "12-3-4567"}, {"goke://task/" + taskId, "截止："}, {"goke://course/c1", "张老师"}};
        for (String[] linkAndText : expected) {
            String screen = ScreenReader.dump(open(linkAndText[0]));
            assertTrue(linkAndText[0] + "\n" + screen, screen.contains(linkAndText[1]));
        }
    }

    @Test
    public void backReturnsToTheMainScreen() {
        MainActivity activity = open("goke://course/c1");
        // The course screen shows no navigation bar; after back, the 今日 item must be shown
        // selected.
        assertFalse(ScreenReader.dump(activity).contains("NavigationBarItem"));
        activity.onBackPressed();
        idle();
        assertTrue(ScreenReader.dump(activity), ScreenReader.dump(activity).contains("NavigationBarItem \"今日\" = true"));
    }

    @Test
    public void anImportedFileIsAppliedWithItsMessageAndTheTimetableShows() throws Exception {
        java.io.File file = new java.io.File(app.getFilesDir(), "import.json");
        java.nio.file.Files.writeString(file.toPath(), "[{\"_kind\":\"task\",\"id\":\"imp1\",\"title\":\"导入的任务\"}]");
        MainActivity activity = open(Uri.fromFile(file).toString());
        ScreenReader.click(activity, "导入");
        // Polls up to 500 times at 10 ms, about 5 seconds, idling each time, since the import
        // finishes off the main thread before 已导入 can show.
        for (int i = 0; i < 500 && !ScreenReader.dump(activity).contains("已导入"); i++) {
            Thread.sleep(10);
            idle();
        }
        String screen = ScreenReader.dump(activity);
        assertTrue(screen, screen.contains("Text \"已导入\"") && screen.contains("NavigationBarItem \"课表\" = true"));
        assertTrue(app.getRepo().semester.getValue().entries.stream().anyMatch(item -> item.title.equals("导入的任务")));
    }
}
