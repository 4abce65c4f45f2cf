package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;

import app.synotec.GokeApp;
import app.synotec.MainActivity;

import java.io.File;
import java.nio.file.Files;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TaskScreensTest {
    private final GokeApp app = (GokeApp) RuntimeEnvironment.getApplication();
    /**
     * The sink is handed to the screens rendered directly, so its message holds the confirmation
     * those screens report, such as the add count or the restore text.
     */
    private final ChangeSink sink = new ChangeSink(app.getRepo());

    private List<ItemState> tasks() {
        // Re-reads the snapshot on every call, so each lookup sees the commits made since the
        // previous one.
        return app.getRepo().semester.getValue().entries;
    }

    /**
     * Linear search by exact title that returns the first match, or null when none matches. Titles
     * must be unique within a test, and a null result is how deletion is asserted.
     */
    private ItemState task(String title) {
        for (ItemState item : tasks()) {
            if (item.title.equals(title)) {
                return item;
            }
        }
        return null;
    }

    /** Lets the screens collect the repository's new snapshot. */
    private static void idle() {
        // The looper is drained before settling, so the screens recompose with the snapshot that
        // the posted work delivers.
        ShadowLooper.idleMainLooper();
        ScreenReader.settle();
    }

    @Test
    public void addingTwoLinesAddsTwoTasksWithTheirDueTimes() {
        ScreenReader.compose(app, (ContentLambda2) (c, ch) -> {
            // Renders the add sheet alone with course id c1 and a close callback that does
            // nothing. The lambda returns Unit because the Kotlin function type needs a value when
            // called from Java.
            TaskScreens.addSheet(app, sink, "", "c1", () -> kotlin.Unit.INSTANCE, (Composer) c);
            return kotlin.Unit.INSTANCE;
        });
        // Two lines in one field give two tasks. The first names a day and an hour, while the
        // second names only a weekday, so it should get 23:59 with hasTime false.
        ScreenReader.type("每行一项", "明天下午3点 交作业\n周五 考试");
        ScreenReader.click("添加");

        // The sheet parses against the real clock, so expectations are built from LocalDate.now
        // rather than from a fixed instant.
        LocalDate today = LocalDate.now();
        assertEquals(LocalDateTime.of(today.plusDays(1), LocalTime.of(15, 0)), task("交作业").due);
        assertTrue(task("交作业").hasTime);
        // nextOrSame means a run on a Friday expects that same day, and any other day expects the
        // coming Friday.
        assertEquals(today.with(TemporalAdjusters.nextOrSame(DayOfWeek.FRIDAY)).atTime(23, 59), task("考试").due);
        assertFalse(task("考试").hasTime);
        // The course id given to addSheet is stamped on every task it adds, including a task whose
        // line named no course.
        assertEquals("c1", task("考试").courseId);
        assertEquals("已添加 2 项任务", sink.message.getValue());
    }

    @Test
    public void aLineWithADateAndNoTimeIsAddedAllDay() {
        ScreenReader.compose(app, (ContentLambda2) (c, ch) -> {
            TaskScreens.addSheet(app, sink, "", null, () -> kotlin.Unit.INSTANCE, (Composer) c);
            return kotlin.Unit.INSTANCE;
        });
        ScreenReader.type("每行一项", "明天 洗衣服");
        ScreenReader.click("添加");

        // With a single task the message names its title and date word instead of a count, unlike
        // the 已添加 2 项任务 form used for two tasks.
        assertEquals("已添加：洗衣服 · 明天", sink.message.getValue());
        assertTrue(task("洗衣服").allDay);
    }

    @Test
    public void completeDeleteAndRestore() {
        MainActivity list = taskList("交实验报告");
        // Checking the row marks the task done. The section header then counts it as completed
        // once the snapshot has been collected.
        ScreenReader.check(list, "交实验报告");
        idle();
        assertTrue(task("交实验报告").done);
        assertTrue(ScreenReader.dump(list).contains("已完成（1）"));

        ScreenReader.click(list, "删除");
        idle();
        assertEquals(null, task("交实验报告"));
        ScreenReader.click(list, "设置");
        ScreenReader.click(list, "回收站");
        ScreenReader.click(list, "恢复");
        idle();
        // The restored task comes back still done, so the trash keeps the state the task had when
        // it was deleted.
        assertTrue(task("交实验报告").done);
        // The dump is passed as the assertion message, so a failure prints the whole screen.
        assertTrue(ScreenReader.dump(list), ScreenReader.dump(list).contains("回收站是空的"));
    }

    @Test
    public void aCourseRestoredFromTheTrashIsBackAsOneChange() {
        // The course is added and then deleted in two separate commits, which leaves it in the
        // trash.
        app.getRepo().commit(Collections.singletonList(new Course("c1", "高等数学", "", "", 0, "s1", null, Collections.emptyList(), 0L, null)),
                Collections.emptyList(), "添加", RecordRepository.SOURCE_LOCAL);
        app.getRepo().commit(Collections.emptyList(), Collections.singletonList("c1"), "删除", RecordRepository.SOURCE_LOCAL);
        Composition trash = ScreenReader.compose(app, (ContentLambda2) (c, ch) -> {
            TaskScreens.trash(app, sink, (Composer) c);
            return kotlin.Unit.INSTANCE;
        });
        ScreenReader.click(trash, "恢复");
        idle();

        assertEquals("高等数学", ((Course) app.getRepo().snapshot.getValue().find("c1")).name);
        // history().get(0) is read as the newest entry. Its description proves the restore was
        // written as one change named after the course.
        assertEquals("恢复课程：高等数学", app.getRepo().history().get(0).description);
        assertEquals("已恢复课程", sink.message.getValue());
        assertFalse(ScreenReader.dump(trash).contains("高等数学"));
    }

    /** Waits for work on other threads until the screen shows the text. */
    private static void waitFor(Composition screen, String text) throws InterruptedException {
        // Polls up to 500 times with a 10 ms sleep, about five seconds, idling on each pass. A
        // timeout returns silently, so the next assertion or parse is what reports it.
        for (int i = 0; i < 500 && !ScreenReader.dump(screen).contains(text); i++) {
            Thread.sleep(10);
            idle();
        }
    }

    @Test
    public void anExportImportedIntoAFreshInstallGivesTheSameTasks() throws Exception {
        LocalDateTime now = LocalDateTime.now();
        // Builds the change from parsed lines against the current snapshot and submits it, giving
        // two tasks to export.
        sink.submit(TaskBuilder.build(app.getRepo().semester.getValue(), TaskParser.parse("明天 交作业\n周五晚上8点 考试", now), null, null, now,
                "添加任务", null, 0), "", true);
        // The exporting side gets an empty file state. The importing side later gets a state that
        // already holds the exported file's Uri, so clicking 导入 opens no picker.
        MutableState noFile = StateFactory.mutableStateOf(null);
        Composition data = ScreenReader.compose(app, (ContentLambda2) (c, ch) -> {
            TaskScreens.data(app, sink, noFile, (Composer) c);
            return kotlin.Unit.INSTANCE;
        });
        ScreenReader.click(data, "导出数据");
        waitFor(data, "已导出到");
        // Keeps the first run of characters after the 已导出到 label that holds neither whitespace nor
        // quotes; (?s) lets .* cross the dump's newlines. If the label never showed, nothing
        // matches and replaceAll returns the whole dump.
        String name = ScreenReader.dump(data).replaceAll("(?s).*已导出到 ([^\\s\"]+).*", "$1");

        // A second repository over its own database file, fresh.db, so the import starts from a
        // store that shares nothing with the app's repository.
        RecordRepository fresh = new RecordRepository(new PurgeRecordStore(app, "fresh.db", null, 2));
        MutableState kept = StateFactory.mutableStateOf(Uri.fromFile(new File(new File(app.getFilesDir(), "exports"), name)));
        Composition freshData = ScreenReader.compose(app, (ContentLambda2) (c, ch) -> {
            TaskScreens.data(app, new ChangeSink(fresh), kept, (Composer) c);
            return kotlin.Unit.INSTANCE;
        });
        ScreenReader.click(freshData, "导入");
        // The import runs off the main thread, so this polls until both tasks arrive or about five
        // seconds pass.
        for (int i = 0; i < 500 && fresh.semester.getValue().entries.size() < 2; i++) {
            Thread.sleep(10);
            idle();
        }
        // Comparing sorted summaries that include ids shows the import kept each task's id, title,
        // due time and hasTime.
        assertEquals(summary(tasks()), summary(fresh.semester.getValue().entries));
    }

    private static List<String> summary(List<ItemState> items) {
        // Sorting makes the comparison ignore the order the two repositories list their entries
        // in.
        ArrayList<String> lines = new ArrayList<>();
        for (ItemState item : items) {
            lines.add(item.id + " " + item.title + " " + item.due + " " + item.hasTime);
        }
        Collections.sort(lines);
        return lines;
    }

    @Test
    public void anAttachmentOpensThroughTheFileProvider() throws Exception {
        File dir = new File(app.getFilesDir(), "attachments");
        dir.mkdirs();
        // The file is written under filesDir/attachments before the task refers to it, and
        // extras.attachments holds only its bare name.
        Files.writeString(new File(dir, "讲义.pdf").toPath(), "第一章");
        app.getRepo().commit(ExportActions.read("[{\"_kind\":\"task\",\"id\":\"t1\",\"title\":\"复习\",\"extras\":{\"attachments\":\"讲义.pdf\"}}]"),
                Collections.emptyList(), "添加", RecordRepository.SOURCE_LOCAL);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("goke://task/t1"))).setup().get();
        idle();
        ScreenReader.click(activity, "打开");

        Intent view = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("content://app.synotec.files/attachments/%E8%AE%B2%E4%B9%89.pdf", view.getData().toString());
        assertEquals("application/pdf", view.getType());
    }

    @Test
    public void aSharedTextOpensTheAddSheetFilled() {
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "明天 还书");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, share).setup().get();
        idle();
        // The shared text fills the add sheet, so one click adds it, and a date with no time gives
        // 23:59.
        ScreenReader.click(activity, "添加");
        idle();
        assertEquals(LocalDate.now().plusDays(1).atTime(23, 59), task("还书").due);
    }

    private MainActivity taskList(String lines) {
        LocalDateTime now = LocalDateTime.now();
        sink.submit(TaskBuilder.build(app.getRepo().semester.getValue(), TaskParser.parse(lines, now), null, null, now, "添加任务", null, 0),
                "", true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("goke://todo"))).setup().get();
        idle();
        return activity;
    }

    @Test
    public void editingATaskSavesItsNewTitleDueTimeAndRepeat() {
        MainActivity list = taskList("明天 交作业");
        ScreenReader.click(list, "编辑");
        // The title field is found by its current text, and the new line is parsed again, so its
        // date words set the due time and leave the title.
        ScreenReader.type(list, "交作业", "后天晚上8点 交作业终稿");
        ScreenReader.click(list, "每周");
        ScreenReader.click(list, "保存");

        // One task afterwards shows the edit replaced the task instead of adding a second one.
        assertEquals(1, tasks().size());
        assertEquals(LocalDate.now().plusDays(2).atTime(20, 0), task("交作业终稿").due);
        assertEquals(RepeatFrequency.WEEKLY, task("交作业终稿").repeat.frequency);
    }

    @Test
    public void theSelectedTasksMoveToTomorrowAsOneChange() {
        MainActivity list = taskList("交作业\n还书\n考试");
        ScreenReader.click(list, "选择交作业");
        ScreenReader.click(list, "选择还书");
        ScreenReader.click(list, "改到明天");

        // A task moved to tomorrow gets that day at 23:59, the same as a date with no time.
        LocalDateTime tomorrow = LocalDate.now().plusDays(1).atTime(23, 59);
        assertEquals(tomorrow, task("交作业").due);
        assertEquals(tomorrow, task("还书").due);
        // The unselected task keeps a null due time, so the batch touches only the selection.
        assertEquals(null, task("考试").due);
        // Both moves form one history entry whose description counts them.
        assertEquals("批量修改 2 项任务", app.getRepo().history().get(0).description);
    }

    @Test
    public void theSelectedTasksAreSharedAsText() {
        MainActivity list = taskList("交作业\n还书\n考试");
        ScreenReader.click(list, "选择交作业");
        ScreenReader.click(list, "选择考试");
        ScreenReader.click(list, "分享");

        // The share is started from the application through a chooser, so the text sits in the
        // ACTION_SEND intent wrapped under EXTRA_INTENT.
        String text = Shadows.shadowOf(app).getNextStartedActivity().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("交作业") && text.contains("考试") && !text.contains("还书"));
        // Sharing ends selection mode, so the 分享 action is no longer shown.
        assertFalse(ScreenReader.dump(list).contains("分享"));
    }

    @Test
    public void searchListsTheTasksWhoseTitleHasTheQueryAndClosingShowsAllAgain() {
        MainActivity list = taskList("交Lab报告\n考试");
        ScreenReader.click(list, "搜索");
        // Lower-case lab matches 交Lab报告, so the title match ignores case.
        ScreenReader.type(list, "搜索", "lab");
        assertTrue(ScreenReader.dump(list).contains("交Lab报告"));
        assertFalse(ScreenReader.dump(list).contains("考试"));

        ScreenReader.click(list, "搜索");
        assertTrue(ScreenReader.dump(list).contains("考试"));
        // Closing the search clears the query as well as restoring the full list.
        assertFalse(ScreenReader.dump(list).contains("lab"));
    }

    @Test
    public void aPickedFileIsAttachedAndExportedThroughTheFileProvider() throws Exception {
        MainActivity activity = taskList("交实验报告");
        File picked = new File(app.getCacheDir(), "数据.csv");
        Files.writeString(picked.toPath(), "1,2");
        ScreenReader.click(activity, "交实验报告");
        ScreenReader.click(activity, "添加附件");
        ShadowActivity shadow = Shadows.shadowOf(activity);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        idle();
        assertEquals("数据.csv", task("交实验报告").extras.get("attachments"));
        assertTrue(new File(app.getFilesDir(), "attachments/数据.csv").exists());

        ScreenReader.click(activity, "导出");
        // The export also goes through a chooser, carrying the copied file as EXTRA_STREAM under
        // the FileProvider authority.
        Intent send = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("content://app.synotec.files/attachments/%E6%95%B0%E6%8D%AE.csv", send.getParcelableExtra(Intent.EXTRA_STREAM).toString());
    }

    @Test
    public void theParcelsTabCopiesAPickupCode() {
        // ParcelRules reads the pickup code from the message text. The same code string is what
        // TaskParser must not take for a date.
        List<ItemState> parcels = app.getParcelRules().parse("【菜鸟驿站】您的包裹已到学校驿站，取件码 12-3-4567", System.currentTimeMillis());
        app.getRepo().commit(new ArrayList<SyncItem>(parcels), Collections.emptyList(), "快递", RecordRepository.SOURCE_LOCAL);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("goke://parcel"))).setup().get();
        idle();
        ScreenReader.click(activity, "12-3-4567");

        ClipboardManager clipboard = app.getSystemService(ClipboardManager.class);
        assertEquals("12-3-4567", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The copy changed no data: its message offers no undo.
        String shown = ScreenReader.dump(activity);
        // The dump is searched for 撤销 to show the copy message offers no undo.
        assertTrue(shown, shown.contains("已复制") && !shown.contains("撤销"));
    }

    @Test
    public void aTaskIsCompletedFromTodayAndItsPickupCodeCopiedFromItsPage() {
        // Due today at 23:00 with hasTime true, so the today list labels the row 取快递 · 23:00.
        // extras.code holds the pickup code the task page offers to copy.
        app.getRepo().commit(ExportActions.read("[{\"_kind\":\"task\",\"id\":\"t1\",\"title\":\"取快递\",\"due\":\"" + LocalDate.now()
                + "T23:00:00\",\"hasTime\":true,\"extras\":{\"code\":\"12-3-4567\"}}]"), Collections.emptyList(), "添加", RecordRepository.SOURCE_LOCAL);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("goke://today"))).setup().get();
        idle();
        ScreenReader.click(activity, "取快递 · 23:00");
        ScreenReader.click(activity, "12-3-4567");
        assertEquals("12-3-4567", app.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());

        // Going back returns to the today list, where the same row label is checked to complete
        // the task.
        activity.onBackPressed();
        idle();
        ScreenReader.check(activity, "取快递 · 23:00");
        idle();
        assertTrue(task("取快递").done);
        assertTrue(ScreenReader.dump(activity), ScreenReader.dump(activity).contains("已完成：取快递"));
    }
}
