/*
 * Drives the app from the command line inside one Robolectric test. start reads the arguments
 * Start passed, starts the servers and builds the launch intent from the first argument. It
 * records every route emitted on pendingIntent and prints the route, the kept URI and the screen.
 * Each later argument is one screen action, followed by a short wait and a fresh print; tzcs
 * carries the captcha between startStandIns, print and --type.
 */
package app.synotec;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.CalendarContract;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;

import standin.CalendarProviderStandIn;
import standin.GdutStandIn;
import standin.SyncServer;
import standin.TzcsStandIn;
import standin.UpdateSource;
import unnamed.ScreenReader;

/**
 * The host's part of the start command: starts the stand-in servers, launches GokeApp and
 * MainActivity with the intent the arguments describe, runs the screen actions in order and prints
 * the route or kept URI and the screen. Not a test: surefire does not pick it up.
 *
 * Arguments: [goke://... | file:///... | content://...] (a VIEW intent), --send TEXT, --send-file URI,
 * --process TEXT, --add TEXT (the shortcut), then any of --click TEXT, --check TEXT, --type LABEL=TEXT,
 * --back, --grant PERMISSION[,PERMISSION...] (the permission dialog answered yes; REQUEST_INSTALL_PACKAGES
 * allowed as the system's settings switch allows it), --alarm (the next alarm goes off).
 */
@RunWith(RobolectricTestRunner.class)
public final class StartRun {
    @Test
    public void start() throws Exception {
        // An empty property means no arguments, which opens the main screen with a MAIN intent.
        String joined = System.getProperty("start.args", "");
        String[] args = joined.isEmpty() ? new String[0] : joined.split("\u001f");
        // The servers, the calendar provider and tzcs must exist before the activity opens and
        // before print reads tzcs.
        startStandIns();
        Intent intent = new Intent("android.intent.action.MAIN");
        int i = 0;
        if (args.length > 0) {
            String a = args[0];
            // i is where screen actions start: an option with a value uses args 0 and 1, so i is
            // 2. Example: --send hi --click OK shares hi, then clicks OK.
            i = 2;
            // An option with no value after it throws ArrayIndexOutOfBoundsException, and the run
            // fails.
            if (a.equals("--send")) {
                intent = new Intent("android.intent.action.SEND").setType("text/plain").putExtra("android.intent.extra.TEXT", args[1]);
            } else if (a.equals("--send-file")) {
                intent = new Intent("android.intent.action.SEND").setType("*/*").putExtra("android.intent.extra.STREAM", Uri.parse(args[1]));
            } else if (a.equals("--process")) {
                intent = new Intent("android.intent.action.PROCESS_TEXT").setType("text/plain").putExtra("android.intent.extra.PROCESS_TEXT", args[1]);
            } else if (a.equals("--add")) {
                intent = new Intent("app.synotec.action.ADD_TASK").putExtra("android.intent.extra.TEXT", args[1]);
            } else if (!a.startsWith("--")) {
                intent = new Intent("android.intent.action.VIEW", Uri.parse(a));
                i = 1;
            } else {
                // Any other option is a screen action, so with the MAIN intent the loop starts at
                // args 0.
                i = 0;
            }
        }
        intent.setClassName("app.synotec", "app.synotec.MainActivity");
        // The app takes the route off pendingIntent as it opens its screen: note each one set.
        GokeApp app = (GokeApp) RuntimeEnvironment.getApplication();
        List<Object> routes = new ArrayList<>();
        // The Unconfined collector records each non-null route the moment it is emitted, before
        // setup returns.
        FlowKt.launchIn(FlowKt.onEach(app.pendingIntent, (route, continuation) -> {
            if (route != null) {
                routes.add(route);
            }
            return Unit.INSTANCE;
        }), CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()));
        // setup() takes the activity through create, start and resume; the looper is then drained
        // so posted work shows.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        MainActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        Object route = routes.isEmpty() ? null : routes.get(routes.size() - 1);
        // A route object without fields prints its class name.
        System.out.println("route: " + (route != null && String.valueOf(route).contains("@") ? route.getClass().getSimpleName() : route));
        System.out.println("kept uri: " + activity.pendingUri.getValue());
        print(activity);
        // Value-taking options advance i with ++i, so --click OK consumes two arguments; a missing
        // value throws.
        for (; i < args.length; i++) {
            String a = args[i];
            if (a.equals("--back")) {
                activity.onBackPressed();
            } else if (a.equals("--click")) {
                ScreenReader.click(activity, args[++i]);
            } else if (a.equals("--check")) {
                ScreenReader.check(activity, args[++i]);
            } else if (a.equals("--grant")) {
                grant(activity, args[++i].split(","));
            } else if (a.equals("--alarm")) {
                fireAlarm();
            } else if (a.equals("--type")) {
                // The text keeps any further =, so Name=a=b types a=b into Name; no = at all
                // throws, and a null captcha is typed as the word null.
                String[] labelText = args[++i].split("=", 2);
                // {captcha} stands for the text of the physical-test captcha drawn last.
                ScreenReader.type(activity, labelText[0], labelText[1].replace("{captcha}", String.valueOf(tzcs.lastCaptcha())));
            } else {
                // An unknown argument fails the test, so Start exits with 1.
                throw new IllegalArgumentException("unknown argument " + a);
            }
            // Work on other threads (an import, an export, a sign-in) gets a moment to finish and show.
            for (int wait = 0; wait < 20; wait++) {
                // 20 rounds of 50 ms give about a second per action, with the looper and
                // ScreenReader drained each round.
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
                ScreenReader.settle();
            }
            System.out.println("after " + a + ":");
            print(activity);
        }
        controller.pause().stop().destroy();
    }

    /**
     * Set in startStandIns and read by print and --type, which both run after it.
     */
    private TzcsStandIn tzcs;

    /**
     * The system's permission dialog answering yes: the permissions are granted and the app's
     * last request gets its answer, each of its permissions granted or not.
     */
    private static void grant(MainActivity activity, String[] permissions) {
        // Granting in the shadow application makes checkSelfPermission report these permissions as
        // granted from now on.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        // Installing packages is allowed in the system's settings, not by a permission dialog.
        if (java.util.Arrays.asList(permissions).contains("android.permission.REQUEST_INSTALL_PACKAGES")) {
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        }
        // With no permission request on record, only the grant happens. Otherwise each requested
        // permission is answered with its current state, so one neither in this --grant nor
        // granted before is sent as denied.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request != null) {
            int[] results = new int[request.requestedPermissions.length];
            for (int k = 0; k < results.length; k++) {
                results[k] = activity.checkSelfPermission(request.requestedPermissions[k]);
            }
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        }
    }

    /** The clock reaching the next alarm set: it goes off, and the notifications then posted are printed. */
    private static void fireAlarm() {
        ShadowAlarmManager alarms = shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class));
        // Each --alarm fires only the earliest scheduled alarm; with none, the step prints a
        // notice and returns.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        if (alarm == null) {
            System.out.println("no alarm set");
            return;
        }
        System.out.println("alarm at " + new Date(alarm.getTriggerAtMs()) + " goes off");
        // Draining the looper after firing lets the work the alarm started run before
        // notifications are read.
        alarms.fireAlarm(alarm);
        shadowOf(Looper.getMainLooper()).idle();
        // Each line gives the channel, the title and, when a tap intent is set, the data URI of
        // the intent it saved.
        for (Notification n : shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).getAllNotifications()) {
            System.out.println("notification [" + n.getChannelId() + "] " + n.extras.getCharSequence(Notification.EXTRA_TITLE)
                    + (n.contentIntent != null ? ", a tap opens " + shadowOf(n.contentIntent).getSavedIntent().getData() : ""));
        }
    }

    /** The screen, the physical-test captcha text when its image is on screen, and the calendar's events. */
    private void print(MainActivity activity) {
        System.out.println(ScreenReader.dump(activity));
        if (tzcs.lastCaptcha() != null) {
            System.out.println("(captcha image shows: " + tzcs.lastCaptcha() + ")");
        }
        // What the device's calendar holds, as its calendar app would show it.
        try (Cursor events = activity.getContentResolver().query(CalendarContract.Events.CONTENT_URI,
                new String[]{"title", "dtstart", "rrule"}, null, null, "dtstart")) {
            // Events come ordered by dtstart; the rule column is printed only when it is not null,
            // and try-with-resources closes the cursor.
            while (events.moveToNext()) {
                System.out.println("(calendar event: " + events.getString(0) + ", " + new Date(events.getLong(1))
                        + (events.isNull(2) ? "" : ", " + events.getString(2)) + ")");
            }
        }
    }

    private void startStandIns() throws Exception {
        // Today's term, begun a few weeks back so that today falls inside its weeks.
        LocalDate monday = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).minusWeeks(3);
        // previousOrSame keeps a Monday as it is, so on a Monday the term starts exactly three
        // weeks back and today lies in its fourth week.
        GdutStandIn.start(unnamed.JxfwFormats.termFor(LocalDate.now()), monday);
        // One account with two yearly reports, the first with two test rows and the second with
        // one.
        tzcs = new TzcsStandIn("3121000001", "Passw0rd!", "陈同学")
                .report(2026, "86.2", "良好", new String[]{"肺活量", "4100", "毫升", "85", "良好", "15", ""},
                        new String[]{"50米跑", "7.1", "秒", "80", "良好", "20", ""})
                .report(2025, "78.5", "及格", new String[]{"肺活量", "3900", "毫升", "78", "及格", "15", ""})
                .start();
        // One release newer than the app's 1.0, so that the update check has something to offer.
        UpdateSource.start().publish("1.1", "课表与快递的修正");
        SyncServer.start().addAccount("3121000001", "sync-token");
        // Registering the provider under CalendarContract.AUTHORITY routes every CalendarContract
        // query and insert, print's included, to CalendarProviderStandIn.
        Robolectric.setupContentProvider(CalendarProviderStandIn.class, CalendarContract.AUTHORITY);
        // The device's one local calendar.
        ContentValues calendar = new ContentValues();
        calendar.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, "本机日历");
        calendar.put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        RuntimeEnvironment.getApplication().getContentResolver().insert(CalendarContract.Calendars.CONTENT_URI, calendar);
    }
}
