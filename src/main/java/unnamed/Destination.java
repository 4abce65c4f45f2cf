package unnamed;

import android.content.Context;

import app.synotec.R;

/**
 * The screen of one of the 21 destinations DispatchFunction registers, by index (the titles in
 * R.array.nav_destinations follow the same order): a page with back and its title, holding the
 * screen of its part.
 */
public final class Destination implements ContentLambda2 {
    /** The destination routes by index, as the settings page lists them. */
    static final RouteRoot[] ROUTES = {
            GradesRoute.INSTANCE, AboutRoute.INSTANCE, DataRoute.INSTANCE, SyncRoute.INSTANCE, JxfwRoute.INSTANCE,
            EditTimetableRoute.INSTANCE, PhysicalTestRoute.INSTANCE, ClassroomRoute.INSTANCE, ReliabilityRoute.INSTANCE,
            NotesRoute.INSTANCE, CalendarRoute.INSTANCE, AppearanceRoute.INSTANCE, SettingsRoute.INSTANCE,
            WidgetsRoute.INSTANCE, PermissionRoute.INSTANCE, TrashRoute.INSTANCE, HistoryRoute.INSTANCE,
            ParcelRoute.INSTANCE, McpRoute.INSTANCE, LanWebRoute.INSTANCE, PeriodsRoute.INSTANCE};

    public final ModifierHolder navigator;
    public final Action onBack;
    public final int index;

    public Destination(ModifierHolder navigator, Action onBack, int index) {
        this.navigator = navigator;
        this.onBack = onBack;
        this.index = index;
    }

    @Override
    public Object invoke(Object c, Object changed) {
        Composer composer = (Composer) c;
        String[] titles = ((Context) composer.consume(CompositionLocals.localContext)).getResources().getStringArray(R.array.nav_destinations);
        Runnable body = null;
        if (index == 5) {
            // Edit timetable: the semester screen has its own bar.
            ScheduleComposables.SemesterScreen(onBack, composer, 0);
            return kotlin.Unit.INSTANCE;
        }
        if (index == 12) {
            // Settings: every other destination, in index order.
            body = () -> {
                for (int i = 0; i < ROUTES.length; i++) {
                    RouteRoot route = ROUTES[i];
                    if (i != 12) {
                        Screens.item(composer, () -> navigator.navigate(route), titles[i]);
                    }
                }
            };
        }
        Screens.page(composer, titles[index], onBack, body);
        return kotlin.Unit.INSTANCE;
    }
}
