/*
 * Draws each settings destination as a composable function. Each one reads the app object from the
 * composition locals and collects the relevant StateFlow, so that any emission recomposes the
 * screen. Its buttons, fields and toggles then call the app's managers or SettingsActions. Input
 * that belongs to the screen, such as typed credentials, a captcha image or the result of the last
 * check, is kept in remembered MutableState. That state survives recomposition but is rebuilt when
 * the screen leaves and re-enters composition. The small helpers at the top (app, collect, state,
 * field, textIf, time, pairs) are shared by every screen. Most screens render a signed-in and a
 * signed-out branch from the same collected state.
 */
package unnamed;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;

import app.synotec.GokeApp;
import app.synotec.R;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The screens of the settings destinations: each shows the state of its part of the app and the
 * buttons and fields that drive it, through the app's managers.
 */
public final class SettingsScreens {
    /**
     * Simple class names of the widget providers, prefixed with the widget package in widgets().
     * Each index pairs with the same index in WIDGET_NAMES, so both arrays must keep the same
     * length and order.
     */
    private static final String[] WIDGETS = {"TodayWidgetProvider", "TodoWidgetProvider", "ScheduleWidgetProvider", "NextWidgetProvider", "ParcelWidgetProvider"};
    /**
     * Display-name string resources, index for index with WIDGETS. If this array were shorter,
     * widgets() would throw ArrayIndexOutOfBoundsException on the missing index.
     */
    private static final int[] WIDGET_NAMES = {R.string.widget_name_today, R.string.widget_name_todo, R.string.widget_name_schedule,
            R.string.widget_name_next, R.string.widget_name_parcel};

    /**
     * Holds only static screens and helpers, so it is never instantiated.
     */
    private SettingsScreens() {
    }

    /**
     * Every screen must be composed under a provider of AppLocals.LOCAL_APP, and the cast fails if
     * that local holds anything other than the app object.
     */
    static GokeApp app(Composer composer) {
        return (GokeApp) composer.consume(AppLocals.LOCAL_APP);
    }

    /**
     * Subscribes the current composition to the flow and returns its present value, so the caller
     * recomposes on each emission. Callers cast the result to the flow's state type.
     */
    static Object collect(kotlinx.coroutines.flow.StateFlow flow, Composer composer) {
        return Effects.collectAsState(flow, composer).getValue();
    }

    /**
     * Creates the MutableState once per call site and keeps it across recompositions. initial is
     * used only on the first composition, so a later change to it does not reset the state. For
     * example, physicalTest keeps its first username even if the session's username changes.
     */
    static MutableState state(Composer composer, Object initial) {
        return (MutableState) composer.remember(() -> StateFactory.mutableStateOf(initial));
    }

    /** A text field labelled label, holding the state's text. */
    static void field(Composer composer, String label, MutableState value) {
        // Each keystroke writes the new text back into value, which recomposes the field with it.
        // Without that write, the field would keep showing the old text.
        Material.field(composer, "OutlinedTextField", (String) value.getValue(), (Function1) text -> {
            value.setValue(text);
            return kotlin.Unit.INSTANCE;
        }, EmptyModifier.INSTANCE, true, Screens.slot(() -> Screens.text(composer, label)), null);
    }

    /**
     * Lets screens pass optional strings straight from state: a null renders nothing at all.
     */
    static void textIf(Composer composer, String text) {
        if (text != null) {
            Screens.text(composer, text);
        }
    }

    /**
     * Formats epoch milliseconds with the default locale's short date and short time. A null
     * timestamp yields null rather than throwing.
     */
    static String time(Long millis) {
        return millis == null ? null : DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(new Date(millis));
    }

    /**
     * Zips values with labels by index into BundlePair options for the chip pickers. labels must
     * be at least as long as values: three enum constants need three strings in the resource
     * array, or labels[i] throws.
     */
    static List pairs(Object[] values, String[] labels) {
        ArrayList list = new ArrayList();
        for (int i = 0; i < values.length; i++) {
            list.add(new BundlePair(values[i], labels[i]));
        }
        return list;
    }

    /** Appearance: the theme mode, then the theme picker (colour source, presets or the custom colour). */
    public static void appearance(Composer composer) {
        GokeApp app = app(composer);
        Context context = Screens.context(composer);
        // Collected so that a changed theme recomposes both the mode chips and the picker below.
        Configuration theme = (Configuration) collect(app.getSettings().theme, composer);
        // The chips mark theme.themeMode as selected. A choice is handled by the ContentFactory
        // bound to the app.
        Sections.optionChips(pairs(ThemeMode.values(), context.getResources().getStringArray(R.array.settings_theme_modes)), theme.themeMode,
                new ContentFactory(app, 11), EmptyModifier.INSTANCE, composer, 0, 0);
        List palettes = pairs(PresetScheme.values(), context.getResources().getStringArray(R.array.settings_presets));
        ThemeColors.TextStyles typography = ColorPairs.typography(composer);
        // The boolean passed is whether the device runs API 31 (Android 12) or later, the first
        // level with system dynamic colours.
        new ThemePickerContent(pairs(ColorSource.values(), context.getResources().getStringArray(R.array.settings_color_sources)), theme.colorSource,
                app, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S, typography, ColorPairs.colors(composer).muted, theme, palettes,
                ColorWrapper.Black.value, typography.label).invoke(composer, 0);
    }

    /** The teaching system: sign in, or the account with its last sync, sync now and sign out. */
    public static void jxfw(Composer composer) {
        GokeApp app = app(composer);
        Context context = Screens.context(composer);
        // Every change of the teaching-system state recomposes this screen, and isLoggedIn picks
        // which branch is drawn.
        JxfwState jxfw = (JxfwState) collect(app.getJxfw().getState(), composer);
        // Typed credentials live only in this remembered state until the sign-in button reads
        // them.
        MutableState user = state(composer, "");
        MutableState password = state(composer, "");
        MutableState loading = state(composer, Boolean.FALSE);
        // week and weekError start as null, so nothing is shown until the weekly check sets one of
        // them.
        MutableState week = state(composer, null);
        MutableState weekError = state(composer, null);
        if (jxfw.isLoggedIn()) {
            Screens.text(composer, context.getString(R.string.settings_account, jxfw.getUser()));
            textIf(composer, jxfw.getResult());
            // The last-sync line appears only once a full sync has recorded its time.
            if (jxfw.getFullAt() != null) {
                Screens.text(composer, context.getString(R.string.settings_last_sync, time(jxfw.getFullAt())));
            }
            Screens.button(composer, context.getString(R.string.settings_sync_now), () -> SettingsActions.jxfwSync(app));
            // The manual check of this week: its loading, then what changed or the error.
            Screens.button(composer, context.getString(R.string.settings_check_week), () -> new ActionRunner(app, loading, week, weekError, 8).invokeSuspend());
            // While loading is true the loading string is shown; otherwise null is passed and
            // nothing renders.
            textIf(composer, (Boolean) loading.getValue() ? context.getString(R.string.settings_loading) : null);
            textIf(composer, (String) week.getValue());
            textIf(composer, (String) weekError.getValue());
            Screens.button(composer, context.getString(R.string.settings_logout), () -> SettingsActions.jxfwLogout(app));
        } else {
            field(composer, context.getString(R.string.settings_user), user);
            field(composer, context.getString(R.string.settings_password), password);
            // The fields are read when the button is clicked, not during composition, so the
            // latest typed text is sent.
            Screens.button(composer, context.getString(R.string.settings_login),
                    () -> SettingsActions.jxfwLogin(app, (String) user.getValue(), (String) password.getValue()));
        }
        // Progress and error lines render in both branches, so a failed sign-in shows its message
        // under the form.
        textIf(composer, jxfw.getProgress());
        textIf(composer, jxfw.getErrorMessage());
        Screens.button(composer, context.getString(R.string.settings_open_site), () -> new SettingsLauncher(context, 0).run());
    }

    /** Grades: the course grades last fetched, and refresh; signed out, the sign-in hint unless a refresh's error says it. */
    public static void grades(Composer composer) {
        GokeApp app = app(composer);
        Context context = Screens.context(composer);
        GradesState grades = (GradesState) collect(app.getJxfw().getGrades(), composer);
        // When signed out with no error, this shows the missing-credentials hint. Once a refresh
        // has failed, the error line below shows instead, so the message does not appear twice.
        if (!((JxfwState) collect(app.getJxfw().getState(), composer)).isLoggedIn() && grades.getError() == null) {
            Screens.text(composer, context.getString(R.string.jxfw_err_no_credentials));
        }
        Screens.button(composer, context.getString(R.string.settings_refresh), () -> SettingsActions.refreshGrades(app));
        if (grades.getLoading()) {
            Screens.text(composer, context.getString(R.string.settings_loading));
        }
        textIf(composer, grades.getError());
        // One row per course, showing name, total score and term. An empty list renders no rows.
        for (CourseScore score : grades.getGrades()) {
            Screens.item(composer, null, score.courseName, score.totalScore, score.term);
        }
    }

    /** The physical test: the reports of a kept session, else sign in with the captcha; sign out. */
    public static void physicalTest(Composer composer) {
        GokeApp app = app(composer);
        Context context = Screens.context(composer);
        TzcsState tzcs = (TzcsState) collect(app.getTzcs().getUiState(), composer);
        // Pre-fills the username from the kept session, but only on the first composition.
        MutableState user = state(composer, tzcs.getUsername() == null ? "" : tzcs.getUsername());
        MutableState password = state(composer, "");
        MutableState captcha = state(composer, "");
        // Holds either the captcha bytes or a string set through tzcsCaptcha; null shows nothing.
        MutableState image = state(composer, null);
        // Opening the screen fetches the reports on a kept session.
        Effects.launchedEffect(app, (kotlin.jvm.functions.Function2) (scope, continuation) -> {
            // Keyed on the app object, so this runs each time the screen enters composition, not
            // on every recomposition.
            SettingsActions.tzcsRefresh(app);
            return kotlin.Unit.INSTANCE;
        }, composer);
        if (tzcs.getUsername() != null) {
            Screens.text(composer, context.getString(R.string.settings_account, tzcs.getUsername()));
            Screens.button(composer, context.getString(R.string.settings_logout), () -> SettingsActions.tzcsLogout(app));
        }
        field(composer, context.getString(R.string.settings_user), user);
        field(composer, context.getString(R.string.settings_password), password);
        Object shown = image.getValue();
        // Bytes are decoded into a bitmap on every recomposition; any non-byte value is cast to
        // String and shown as text.
        if (shown instanceof byte[]) {
            byte[] bytes = (byte[]) shown;
            Images.image(new ImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length)), context.getString(R.string.settings_captcha),
                    EmptyModifier.INSTANCE, null, composer, 0);
        } else {
            textIf(composer, (String) shown);
        }
        Screens.button(composer, context.getString(R.string.settings_refresh_captcha), () -> SettingsActions.tzcsCaptcha(app, image));
        field(composer, context.getString(R.string.settings_captcha), captcha);
        // All three fields are read at click time, so the captcha typed last is the one sent with
        // the credentials.
        Screens.button(composer, context.getString(R.string.settings_login), () -> SettingsActions.tzcsLogin(app, (String) user.getValue(),
                (String) password.getValue(), (String) captcha.getValue()));
        if (tzcs.isLoading()) {
            Screens.text(composer, context.getString(R.string.settings_loading));
        }
        textIf(composer, tzcs.getErrorMessage());
        // Each report gets a heading with its year, total score and total grade, then one item per
        // scored row.
        for (ScoreTable report : tzcs.getReports()) {
            Screens.text(composer, context.getString(R.string.settings_report, report.year, report.totalScore, report.totalGrade));
            for (ScoreRow row : report.rows) {
                Screens.item(composer, null, row.title, row.text, row.score, row.grade);
            }
        }
    }

    /** Cloud sync: the account, the last sync and its error, sync now. */
    public static void sync(Composer composer) {
        GokeApp app = app(composer);
        Context context = Screens.context(composer);
        SyncState sync = (SyncState) collect(app.getSync().state, composer);
        MutableState user = state(composer, "");
        MutableState token = state(composer, "");
        // With no user id the not-signed-in line is shown; otherwise the account line with the id.
        Screens.text(composer, sync.getUserId() == null ? context.getString(R.string.settings_not_signed_in)
                : context.getString(R.string.settings_account, sync.getUserId()));
        // The sign-in form appears when there is no account, when the account is flagged for
        // re-login, or while any error is shown. That lets a bad token be replaced without signing
        // out first.
        if (sync.getUserId() == null || sync.getNeedsRelogin() || sync.getError() != null) {
            field(composer, context.getString(R.string.settings_sync_user), user);
            field(composer, context.getString(R.string.settings_sync_token), token);
            Screens.button(composer, context.getString(R.string.settings_login),
                    () -> syncLogin(app, (String) user.getValue(), (String) token.getValue()));
        }
        if (sync.getLastSyncAt() != null) {
            Screens.text(composer, context.getString(R.string.settings_last_sync, time(sync.getLastSyncAt())));
        }
        if (sync.getSyncing()) {
            Screens.text(composer, context.getString(R.string.settings_syncing));
        }
        textIf(composer, sync.getError());
        Screens.button(composer, context.getString(R.string.settings_sync_now), () -> SettingsActions.cloudSync(app));
    }

    /** Keeps the cloud-sync account and its token, then syncs. */
    static void syncLogin(GokeApp app, String user, String token) {
        PrefsStore store = app.getSync().accountStore;
        // The token goes into the secret store, while the user id and the cleared re-login flag go
        // into plain preferences, written asynchronously by apply.
        store.secrets.put("sync_token", token);
        store.preferences.edit().putString("userId", user).putBoolean("needsRelogin", false).apply();
        // The new account is published with the default server before the sync below starts, so
        // the sync runs after the account is set.
        store.account.setValue(new SyncAccount(user, SyncAccount.DEFAULT_SERVER));
        SettingsActions.cloudSync(app);
    }

    /**
     * Calendar export: the calendar permission, the device's calendars exported to and the one new
     * events go to, what is exported, the last run, sync now.
     */
    public static void calendar(Composer composer) {
        GokeApp app = app(composer);
        Context context = Screens.context(composer);
        CalendarSync calendar = app.getCalendarSync();
        CalendarSyncState ui = (CalendarSyncState) collect(calendar.uiState, composer);
        // The status is read once when first remembered and refreshed only in the requester's
        // callback. A grant made elsewhere is not picked up until this state is created again.
        MutableState permission = state(composer, new SettingsLauncher(context, 2).run());
        boolean granted = ((PermissionStatus) permission.getValue()).granted;
        // Casts the context to Activity, so this screen must be composed with an activity context.
        // Every permission result re-reads the status, whatever the result was.
        PermissionRequester requester = new PermissionRequester((Activity) context, (Function1) result -> {
            permission.setValue(new SettingsLauncher(context, 2).run());
            return kotlin.Unit.INSTANCE;
        });
        Screens.text(composer, context.getString(R.string.settings_calendar_permission) + "："
                + context.getString(granted ? R.string.settings_granted : R.string.settings_not_granted));
        Screens.button(composer, context.getString(R.string.settings_open_calendar), () -> new ActionRunner(requester,
                new Intent(Intent.ACTION_VIEW, Uri.parse("content://com.android.calendar/time")), permission, context, 15).invokeSuspend());
        // The device's calendars are read once the calendar may be used.
        Effects.launchedEffect(granted, (Function2) (scope, continuation) -> {
            // Keyed on granted, so the effect reruns whenever the permission flips. When it is
            // false, the effect does nothing.
            if (granted) {
                calendar.loadCalendars();
            }
            return kotlin.Unit.INSTANCE;
        }, composer);
        CalendarSyncSettings settings = ui.getSettings();
        // Filled during the loop with calendars that are both selected and writable. Only these
        // are offered as the target for new events.
        ArrayList<Long> targets = new ArrayList<>();
        ArrayList<String> targetNames = new ArrayList<>();
        if (!ui.getCalendars().isEmpty()) {
            Screens.text(composer, context.getString(R.string.settings_calendars));
        }
        for (DeviceCalendar device : ui.getCalendars()) {
            boolean chosen = settings.getCalendarIds().contains(device.getId());
            Material.toggle(composer, "Checkbox", chosen, (Function1) on -> {
                // Copies the current ids into a fresh set that keeps insertion order. Adding an id
                // already present, or removing one that is absent, leaves the set unchanged.
                LinkedHashSet<Long> ids = new LinkedHashSet<>(settings.getCalendarIds());
                if ((Boolean) on) {
                    ids.add(device.getId());
                } else {
                    ids.remove(device.getId());
                }
                // Only the calendar ids change; every other field is carried over from the
                // settings this composition read.
                calendar.saveSettings(settings.copy(ids, settings.getTargetCalendarId(), settings.getSyncTasks(), settings.getSyncCourses(),
                        settings.getLastSyncAt()));
                return kotlin.Unit.INSTANCE;
            }, EmptyModifier.INSTANCE, true).text = device.getName();
            // For example, with three calendars of which two are ticked and one of those is
            // read-only, a single target chip is offered.
            if (chosen && device.getWritable()) {
                targets.add(device.getId());
                targetNames.add(device.getName());
            }
        }
        // With no writable selected calendar the target picker is hidden, but the stored target id
        // is left as it was.
        if (!targets.isEmpty()) {
            Screens.text(composer, context.getString(R.string.settings_calendar_target));
            // toArray yields Object elements, so the picked id comes back as Object and is cast to
            // Long before saving.
            Sections.optionChips(pairs(targets.toArray(), targetNames.toArray(new String[0])), settings.getTargetCalendarId(), (BlockTransform) id -> {
                calendar.saveSettings(settings.copy(settings.getCalendarIds(), (Long) id, settings.getSyncTasks(), settings.getSyncCourses(),
                        settings.getLastSyncAt()));
                return kotlin.Unit.INSTANCE;
            }, EmptyModifier.INSTANCE, composer, 0, 0);
        }
        // Each switch saves a copy that differs in its one flag, built from the settings read in
        // this composition.
        Material.toggle(composer, "Switch", settings.getSyncTasks(), (Function1) on -> {
            calendar.saveSettings(settings.copy(settings.getCalendarIds(), settings.getTargetCalendarId(), (Boolean) on,
                    settings.getSyncCourses(), settings.getLastSyncAt()));
            return kotlin.Unit.INSTANCE;
        }, EmptyModifier.INSTANCE, true).text = context.getString(R.string.settings_sync_tasks);
        Material.toggle(composer, "Switch", settings.getSyncCourses(), (Function1) on -> {
            calendar.saveSettings(settings.copy(settings.getCalendarIds(), settings.getTargetCalendarId(), settings.getSyncTasks(),
                    (Boolean) on, settings.getLastSyncAt()));
            return kotlin.Unit.INSTANCE;
        }, EmptyModifier.INSTANCE, true).text = context.getString(R.string.settings_sync_courses);
        if (settings.getLastSyncAt() != null) {
            Screens.text(composer, context.getString(R.string.settings_last_sync, time(settings.getLastSyncAt())));
        }
        if (ui.getSyncing()) {
            Screens.text(composer, context.getString(R.string.settings_syncing));
        }
        textIf(composer, ui.getError());
        Screens.button(composer, context.getString(R.string.settings_sync_now), () -> SettingsActions.calendarSync(app, requester));
    }

    /** The LAN web service: its address while it runs, start and stop. */
    public static void lanWeb(Composer composer) {
        GokeApp app = app(composer);
        Context context = Screens.context(composer);
        LanWebManager lanWeb = app.getLanWeb();
        // running decides whether the address and the stop button are shown, or only the start
        // button.
        LanWebState web = (LanWebState) collect(lanWeb.server.state, composer);
        if (web.running) {
            Screens.text(composer, context.getString(R.string.lanweb_running, web.url));
            Screens.button(composer, context.getString(R.string.lanweb_stop), lanWeb::stop);
        } else {
            Screens.button(composer, context.getString(R.string.settings_start), lanWeb::start);
        }
    }

    /** The MCP server: its switch and its address while it runs. */
    public static void mcp(Composer composer) {
        GokeApp app = app(composer);
        Context context = Screens.context(composer);
        AdvancedState advanced = (AdvancedState) collect(app.advanced.state, composer);
        Material.toggle(composer, "Switch", advanced.mcpEnabled, (Function1) on -> {
            // Toggling publishes a new state holding the switch value and a null address, so the
            // address line disappears until a later state carries one.
            app.advanced.state.setValue(new AdvancedState((Boolean) on, null));
            return kotlin.Unit.INSTANCE;
        }, EmptyModifier.INSTANCE, true).text = context.getString(R.string.settings_mcp_switch);
        if (advanced.mcpUrl != null) {
            Screens.text(composer, context.getString(R.string.settings_mcp_url, advanced.mcpUrl));
        }
    }

    /** About: the version, the update check and install, the project page. */
    public static void about(Composer composer) {
        GokeApp app = app(composer);
        Context context = Screens.context(composer);
        UpdateChecker checker = app.getUpdateChecker();
        // The signal's subtype picks the single status line drawn below.
        UpdateSignal signal = (UpdateSignal) collect(checker.state.flow, composer);
        // Set only by the install callback and never reset, so the installer-opened line stays for
        // as long as this composition lasts.
        MutableState installed = state(composer, Boolean.FALSE);
        MutableState checked = state(composer, null);
        Screens.text(composer, context.getString(R.string.settings_version, checker.installedVersion()));
        // A signal of any type not matched here renders no status line.
        if (signal instanceof UpdateSignal.Checking) {
            Screens.text(composer, context.getString(R.string.settings_checking));
        } else if (signal instanceof UpdateSignal.UpToDate) {
            Screens.text(composer, context.getString(R.string.settings_up_to_date));
        } else if (signal instanceof UpdateSignal.Failed) {
            Screens.text(composer, context.getString(R.string.settings_update_failed, ((UpdateSignal.Failed) signal).message));
        } else if (signal instanceof UpdateAvailable) {
            UpdateAvailable available = (UpdateAvailable) signal;
            Screens.text(composer, context.getString(R.string.settings_update_available, available.version));
            textIf(composer, available.notes);
            // The install task gets the update's version and notes. It also gets a callback that
            // sets installed, which shows the installer-opened line.
            Screens.button(composer, context.getString(R.string.settings_install), () -> new ActionTask(checker, new UpdateInfo(available.version, available.notes),
                    context, new Action() {
                        @Override
                        public Object run() {
                            installed.setValue(Boolean.TRUE);
                            return kotlin.Unit.INSTANCE;
                        }
                    }, StateFactory.mutableStateOf(Boolean.TRUE)).run());
        }
        if ((Boolean) installed.getValue()) {
            Screens.text(composer, context.getString(R.string.settings_installer_opened));
        }
        Screens.button(composer, context.getString(R.string.settings_check_update), () -> new ActionRunner(app.scope, context, app, checked, 10).invokeSuspend());
        Screens.button(composer, context.getString(R.string.settings_project_page), () -> new SettingsLauncher(context, 8).run());
    }

    /** Permissions: each one's state and the system page that grants it. */
    public static void permissions(Composer composer) {
        Context context = Screens.context(composer);
        // All states are read once per composition. A permission granted on a system page shows
        // here only after this screen recomposes.
        boolean calendar = ((PermissionStatus) new SettingsLauncher(context, 2).run()).granted;
        boolean notifications = context.getSystemService(NotificationManager.class).areNotificationsEnabled();
        boolean alarms = context.getSystemService(AlarmManager.class).canScheduleExactAlarms();
        boolean dnd = context.getSystemService(NotificationManager.class).isNotificationPolicyAccessGranted();
        permission(composer, context, R.string.settings_calendar_permission, calendar, 1);
        permission(composer, context, R.string.settings_notifications, notifications, 4);
        // null marks an entry with no readable state; permission() then shows the open label
        // instead of granted or not granted.
        permission(composer, context, R.string.settings_reminder_channel, null, 5);
        permission(composer, context, R.string.settings_exact_alarm, alarms, 6);
        permission(composer, context, R.string.settings_dnd_access, dnd, 3);
        permission(composer, context, R.string.settings_app_details, null, 1);
    }

    /**
     * Tapping a row opens the SettingsLauncher page numbered page. granted null, true or false
     * selects the open, granted or not-granted label.
     */
    private static void permission(Composer composer, Context context, int name, Boolean granted, int page) {
        Screens.item(composer, () -> new SettingsLauncher(context, page).run(), context.getString(name),
                granted == null ? context.getString(R.string.settings_open) : context.getString(granted ? R.string.settings_granted : R.string.settings_not_granted));
    }

    /** Running in the background: whether battery optimisation spares the app, and its system page. */
    public static void reliability(Composer composer) {
        Context context = Screens.context(composer);
        // true when the system exempts this package from battery optimisation.
        boolean ignored = context.getSystemService(PowerManager.class).isIgnoringBatteryOptimizations(context.getPackageName());
        Screens.item(composer, () -> new SettingsLauncher(context, 7).run(), context.getString(R.string.settings_battery),
                context.getString(ignored ? R.string.settings_enabled : R.string.settings_disabled));
    }

    /** Widgets: each home-screen widget, how many are placed, and adding one. */
    public static void widgets(Composer composer) {
        Context context = Screens.context(composer);
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        for (int i = 0; i < WIDGETS.length; i++) {
            // Prefixes the widget package to the simple class name from WIDGETS to name the
            // provider component.
            ComponentName provider = new ComponentName(context, "app.synotec.widget." + WIDGETS[i]);
            // Shows how many instances of this provider are currently placed.
            Screens.item(composer, null, context.getString(WIDGET_NAMES[i]),
                    context.getString(R.string.settings_widgets_placed, manager.getAppWidgetIds(provider).length));
            // The pin button appears only where the launcher supports pin requests. The request
            // carries no extras and no success callback.
            if (manager.isRequestPinAppWidgetSupported()) {
                Screens.button(composer, context.getString(R.string.settings_widget_pin), () -> manager.requestPinAppWidget(provider, null, null));
            }
        }
    }

    /** History: the changes, newest first, each with undo until it is undone. */
    public static void history(Composer composer) {
        GokeApp app = app(composer);
        Context context = Screens.context(composer);
        // The snapshot value itself is discarded. Collecting it only subscribes the screen, so
        // history() is re-read after every repository change.
        collect(app.getRepo().snapshot.flow, composer);
        List<OplogEntry> entries = app.getRepo().history();
        ChangeSink sink = (ChangeSink) composer.consume(AppLocals.LOCAL_CHANGE_SINK);
        // With no entries, only the empty message shows and the loop draws nothing.
        if (entries.isEmpty()) {
            Screens.text(composer, context.getString(R.string.settings_history_empty));
        }
        for (OplogEntry entry : entries) {
            Screens.row(composer, () -> {
                Screens.item(composer, null, entry.description, time(entry.createdAt));
                if (entry.undoneAt == null) {
                    // Undoing the frame's last change takes its offer to undo with it.
                    Screens.button(composer, context.getString(R.string.nav_undo), () -> {
                        // When this entry is the sink's last entry, it is undone through the sink;
                        // any other entry is undone directly by id in the repository.
                        if (entry.id.equals(sink.lastEntry)) {
                            sink.undo();
                        } else {
                            app.getRepo().undo(entry.id);
                        }
                    });
                } else {
                    Screens.text(composer, context.getString(R.string.settings_undone));
                }
            });
        }
    }

    /** Parcel rules: the rules, and the parcels they find in a pasted message. */
    public static void parcels(Composer composer) {
        GokeApp app = app(composer);
        Context context = Screens.context(composer);
        MutableState message = state(composer, "");
        // The rules are loaded again on every recomposition, not remembered.
        for (ParcelRule rule : app.getParcelRules().load()) {
            Screens.item(composer, null, rule.name, rule.match);
        }
        // The rules object is remembered once and handed to the finder along with the message.
        MutableState rules = state(composer, app.getParcelRules());
        MutableState found = state(composer, java.util.Collections.emptyList());
        // shown separates "searched and found nothing" from "not searched yet", since both have an
        // empty list.
        MutableState shown = state(composer, false);
        field(composer, context.getString(R.string.settings_parcel_try), message);
        Screens.button(composer, context.getString(R.string.settings_parcel_find), () -> new ActionRunner(rules, message, found, shown, 11).invoke());
        if ((Boolean) shown.getValue() && ((List) found.getValue()).isEmpty()) {
            Screens.text(composer, context.getString(R.string.settings_parcel_none));
        }
        for (ItemState parcel : (List<ItemState>) found.getValue()) {
            Screens.item(composer, null, parcel.extras.get("code"), parcel.title, parcel.extras.get("place"));
            // A per-row flag that hides this parcel's add button once the add task has set it.
            MutableState added = state(composer, false);
            if (!(Boolean) added.getValue()) {
                ChangeSink sink = (ChangeSink) composer.consume(AppLocals.LOCAL_CHANGE_SINK);
                // The add task receives the repository's current semester value at click time,
                // together with the parcel and its added flag.
                Screens.button(composer, context.getString(R.string.settings_parcel_add, parcel.extras.get("code")),
                        () -> new ActionTask(context, sink, app.getRepo().semester.getValue(), parcel, added, 7).run());
            }
        }
    }

    /** Notes: the tasks that carry a note, each opening its task. */
    public static void notes(Composer composer) {
        Context context = Screens.context(composer);
        Navigator navigator = Screens.navigator(composer);
        // Stays true only if no task has a note, and then the empty message is shown after the
        // loop.
        boolean none = true;
        for (ItemState task : Screens.snapshot(composer).tasks) {
            // Only a truly empty note is skipped; a note of a single space still counts.
            if (!task.note.isEmpty()) {
                none = false;
                Screens.item(composer, () -> navigator.navigate(new TaskRoute(task.id)), task.title, task.note);
            }
        }
        if (none) {
            Screens.text(composer, context.getString(R.string.settings_notes_empty));
        }
    }
}
