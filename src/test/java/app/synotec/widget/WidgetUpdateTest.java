/*
 * Checks, under Robolectric, that each home-screen widget provider draws what the record
 * repository holds. The cases are a course running right now, tasks due today or later, a parcel
 * with a pickup code, and an empty repository. Each test commits items with commit, binds a widget
 * id to one provider with place, calls that provider's static update, and then reads the drawn
 * views back with text. List widgets are checked by building their RemoteViewsFactory directly and
 * inflating each row with row. All helpers share the repository and the wrapped context made in
 * setUp, so setUp must run before any of them.
 */
package app.synotec.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import app.synotec.GokeApp;
import app.synotec.R;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import unnamed.Course;
import unnamed.CourseSlot;
import unnamed.DayOverride;
import unnamed.RecordRepository;
import unnamed.ItemState;
import unnamed.Period;
import unnamed.PurgeRecordStore;
import unnamed.SemesterInfo;
import unnamed.SyncItem;
import unnamed.TaskType;

/** Each widget kind, updated with data in the repository, shows that data; an empty repository shows the empty texts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WidgetUpdateTest {
    /**
     * Read once when the class loads, and every date the tests build or expect derives from it, so
     * the semester start and the course's weekday are the same day.
     */
    private static final LocalDate TODAY = LocalDate.now();

    /**
     * Wraps the Robolectric application so that code asking this context for its application
     * context gets the GokeApp that holds repo.
     */
    private Context context;
    private RecordRepository repo;
    private AppWidgetManager manager;
    /**
     * Widget ids handed out by place; JUnit makes a new instance for each test, so every test
     * starts again at 1.
     */
    private int nextId = 1;

    @Before
    public void setUp() {
        // The config runs a plain Application, so GokeApp.onCreate is not run and its repository
        // has to be built here by hand.
        Application base = RuntimeEnvironment.getApplication();
        GokeApp app = new GokeApp();
        // The repository as GokeApp.onCreate builds it.
        app.repo = new RecordRepository(new PurgeRecordStore(base, "goke.db", null, 2));
        repo = app.repo;
        // Every other call goes through to the Robolectric application; only getApplicationContext
        // is redirected to app.
        context = new ContextWrapper(base) {
            @Override
            public Context getApplicationContext() {
                return app;
            }
        };
        // Its shadow binds ids in place and hands back the drawn views through getViewFor.
        manager = AppWidgetManager.getInstance(base);
    }

    private int place(Class<?> provider) {
        int id = nextId++;
        // Registers the id as an instance of provider, so getViewFor(id) can return what that
        // provider's update draws for it.
        shadowOf(manager).bindAppWidgetId(id, new ComponentName(context, provider));
        return id;
    }

    /** The text of view id, or null when it or a view holding it is hidden. */
    private String text(View root, int id) {
        TextView view = root.findViewById(id);
        // The walk includes root itself, because it stops only on reaching root's parent; a GONE
        // or INVISIBLE view anywhere from the TextView up to root hides the text.
        for (View at = view; at != root.getParent(); at = (View) at.getParent()) {
            if (at.getVisibility() != View.VISIBLE) {
                return null;
            }
        }
        return view.getText().toString();
    }

    private View row(RemoteViewsService.RemoteViewsFactory factory, int position) {
        // apply inflates the RemoteViews into real views, with a throwaway FrameLayout as parent,
        // so text can read a row like any view tree.
        RemoteViews views = factory.getViewAt(position);
        return views.apply(context, new FrameLayout(context));
    }

    /** A semester starting today whose one period lasts all day, and a course meeting in it today in A101. */
    private void addTodaysCourse(List<DayOverride> overrides) {
        // Starting the semester today puts today in week 1. A period from LocalTime.MIN to
        // LocalTime.MAX contains whatever the clock reads during the run, so the course is in
        // progress whenever a test runs.
        SemesterInfo semester = new SemesterInfo("s1", "2026秋", TODAY, 20,
                Collections.singletonList(new Period(1, LocalTime.MIN, LocalTime.MAX)), false, 0L, null, overrides);
        // getValue gives 1 for Monday through 7 for Sunday, so the slot meets on today's weekday,
        // in period 1 only, every week.
        CourseSlot slot = new CourseSlot(TODAY.getDayOfWeek().getValue(), 1, 1, CourseSlot.WeekKind.ALL,
                Collections.emptyList(), "A101", "");
        Course course = new Course("c1", "高等数学", "张老师", "", 2, "s1", null, Collections.singletonList(slot), 0L, null);
        commit(semester, course);
    }

    private static ItemState task(String id, String title, LocalDateTime due, TaskType type, Map<String, String> extras) {
        // Only id, title, due, type and extras vary between calls; every other field is held at
        // the same fixed empty, false, zero or -1 value.
        return new ItemState(id, title, "", null, Collections.emptyList(), 0, null, due, false, false, null, false, null,
                null, false, type, false, null, false, null, null, -1, null, extras, 0L, null);
    }

    private void commit(SyncItem... items) {
        // Every commit here is recorded as a local change.
        repo.commit(Arrays.asList(items), Collections.emptyList(), "test", RecordRepository.SOURCE_LOCAL);
    }

    @Test
    public void scheduleWidgetListsTodaysCourses() {
        addTodaysCourse(Collections.emptyList());
        int id = place(ScheduleWidgetProvider.class);

        ScheduleWidgetProvider.update(context);

        View root = shadowOf(manager).getViewFor(id);
        // Week 1 because the semester began today. The empty text is hidden because one course
        // exists, and the time is the period start, 00:00. The meta joins the room and the
        // in-progress mark because the period spans the whole day.
        assertEquals("第1周", text(root, R.id.sched_week));
        assertEquals(null, text(root, R.id.sched_empty));
        assertEquals("高等数学", text(root, R.id.sched_name0));
        assertEquals("00:00", text(root, R.id.sched_time0));
        assertEquals("A101 · 进行中", text(root, R.id.sched_meta0));
        // There is only one course, so the second row stays hidden.
        assertEquals(null, text(root, R.id.sched_name1));
    }

    @Test
    public void todayWidgetListsCourseAndTaskRows() {
        addTodaysCourse(Collections.emptyList());
        commit(task("t1", "交作业", TODAY.atStartOfDay(), TaskType.TASK, Collections.emptyMap()));
        int id = place(TodayWidgetProvider.class);

        TodayWidgetProvider.update(context);

        View root = shadowOf(manager).getViewFor(id);
        assertEquals("第1周", text(root, R.id.today_week));
        // The list rows come from TodayWidgetService.Factory, so a factory is built on the same
        // context and filled by onDataSetChanged before it is read.
        RemoteViewsService.RemoteViewsFactory factory = new TodayWidgetService.Factory(context);
        factory.onDataSetChanged();
        // One course and one task, with the course row first.
        assertEquals(2, factory.getCount());
        View course = row(factory, 0);
        assertEquals("00:00", text(course, R.id.row_time));
        assertEquals("高等数学", text(course, R.id.row_title));
        assertEquals("A101 · 进行中", text(course, R.id.row_meta));
        View task = row(factory, 1);
        // The task row shows the to-do label in the time column instead of a clock time.
        assertEquals("待办", text(task, R.id.row_time));
        assertEquals("交作业", text(task, R.id.row_title));
    }

    @Test
    public void todayUpdateSetsTickAtTheNextClassBoundary() {
        addTodaysCourse(Collections.emptyList());
        place(TodayWidgetProvider.class);

        TodayWidgetProvider.update(context);

        AlarmManager alarms = context.getSystemService(AlarmManager.class);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        // The only period ends at LocalTime.MAX, so the next class boundary after now is the end
        // of today in the device zone. The alarm set for it carries the TICK action.
        assertEquals(TODAY.atTime(LocalTime.MAX).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(), alarm.triggerAtTime);
        assertEquals(TodayWidgetProvider.TICK, shadowOf(alarm.operation).getSavedIntent().getAction());
    }

    @Test
    public void holidayHasNoClasses() {
        // An override for today with null as its second argument leaves today without classes,
        // even though the semester and the slot would meet.
        addTodaysCourse(Collections.singletonList(new DayOverride(TODAY, null)));
        int id = place(ScheduleWidgetProvider.class);

        ScheduleWidgetProvider.update(context);

        assertEquals("今天没有课", text(shadowOf(manager).getViewFor(id), R.id.sched_empty));
    }

    @Test
    public void todoWidgetCountsAndListsTasksDueToday() {
        // One task is due today and one in three days; only the first is counted and listed.
        commit(task("t1", "交作业", TODAY.atStartOfDay(), TaskType.TASK, Collections.emptyMap()),
                task("t2", "以后再说", TODAY.plusDays(3).atStartOfDay(), TaskType.TASK, Collections.emptyMap()));
        int id = place(TodoWidgetProvider.class);

        TodoWidgetProvider.update(context);

        assertEquals("1", text(shadowOf(manager).getViewFor(id), R.id.widget_count));
        RemoteViewsService.RemoteViewsFactory factory = new TodoWidgetService.Factory(context);
        factory.onDataSetChanged();
        assertEquals(1, factory.getCount());
        View row = row(factory, 0);
        assertEquals("交作业", text(row, R.id.row_title));
        // A due at the start of today is shown as today 23:59.
        assertEquals("今天 23:59", text(row, R.id.row_meta));
    }

    @Test
    public void doneActionCompletesTheTask() {
        commit(task("t1", "交作业", TODAY.atStartOfDay(), TaskType.TASK, Collections.emptyMap()));
        int id = place(TodoWidgetProvider.class);

        // markDone takes the task id and writes to the same repository the widgets read.
        WidgetActionActivity.markDone(context, "t1");

        assertTrue(((ItemState) repo.snapshot.flow.getValue().find("t1")).done);
        assertEquals(null, text(shadowOf(manager).getViewFor(id), R.id.widget_count));
    }

    @Test
    public void parcelWidgetShowsPickupCodes() {
        // The pickup code has spaces at both ends, which the row drops; the extras use the keys
        // code and place.
        commit(task("p1", "顺丰", null, TaskType.PARCEL, Map.of("code", " 5-2-3011 ", "place", "菜鸟驿站")));
        int id = place(ParcelWidgetProvider.class);

        ParcelWidgetProvider.update(context);

        assertEquals("1", text(shadowOf(manager).getViewFor(id), R.id.parcel_count));
        RemoteViewsService.RemoteViewsFactory factory = new ParcelWidgetService.Factory(context);
        factory.onDataSetChanged();
        View row = row(factory, 0);
        assertEquals("5-2-3011", text(row, R.id.row_title));
        // The meta joins the task title and the place with a middle dot.
        assertEquals("顺丰 · 菜鸟驿站", text(row, R.id.row_meta));
    }

    @Test
    public void nextWidgetShowsTheClassRunningNow() {
        addTodaysCourse(Collections.emptyList());
        int id = place(NextWidgetProvider.class);

        NextWidgetProvider.update(context);

        View root = shadowOf(manager).getViewFor(id);
        // The all-day period is running, so the badge marks it in progress; its end,
        // LocalTime.MAX, is shown cut to the minute as 23:59.
        assertEquals("进行中", text(root, R.id.next_badge));
        assertEquals("高等数学", text(root, R.id.next_title));
        assertEquals("00:00–23:59 · A101", text(root, R.id.next_sub));
    }

    @Test
    public void emptyRepositoryShowsTheEmptyTexts() {
        // Nothing is committed. The today list is read from its factory with no widget id bound
        // for it.
        int schedule = place(ScheduleWidgetProvider.class);
        int next = place(NextWidgetProvider.class);
        int todo = place(TodoWidgetProvider.class);

        ScheduleWidgetProvider.update(context);
        NextWidgetProvider.update(context);
        TodoWidgetProvider.update(context);

        assertEquals("今天没有课", text(shadowOf(manager).getViewFor(schedule), R.id.sched_empty));
        assertEquals("接下来没有安排", text(shadowOf(manager).getViewFor(next), R.id.next_title));
        View todoRoot = shadowOf(manager).getViewFor(todo);
        // With no tasks, the count view is hidden rather than showing 0.
        assertEquals(null, text(todoRoot, R.id.widget_count));
        assertEquals("没有待办", text(todoRoot, R.id.widget_empty));
        RemoteViewsService.RemoteViewsFactory today = new TodayWidgetService.Factory(context);
        today.onDataSetChanged();
        assertEquals(0, today.getCount());
    }
}
