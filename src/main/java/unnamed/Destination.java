/*
 * Renders the destination picked by index. It reads the context, the app object and the change
 * sink from composition locals and takes the title at the same index of the resource array. It
 * then either hands off to a screen with its own bar, or picks a body to show inside a titled page
 * with back. The settings destination builds its body from ROUTES, so that array, the title array
 * and the case numbers must stay in one order.
 */
package unnamed;

import android.content.Context;

import app.synotec.GokeApp;
import app.synotec.MainActivity;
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

    public final Navigator navigator;
    public final Action onBack;
    public final int index;

    public Destination(Navigator navigator, Action onBack, int index) {
        this.navigator = navigator;
        this.onBack = onBack;
        this.index = index;
    }

    @Override
    public Object invoke(Object c, Object changed) {
        Composer composer = (Composer) c;
        Context context = (Context) composer.consume(CompositionLocals.localContext);
        // Titles are read on every pass; index must be below the array's length, or titles[index]
        // throws.
        String[] titles = context.getResources().getStringArray(R.array.nav_destinations);
        GokeApp app = (GokeApp) composer.consume(AppLocals.LOCAL_APP);
        ChangeSink sink = (ChangeSink) composer.consume(AppLocals.LOCAL_CHANGE_SINK);
        // Stays null for an index with no case, and the page is then given no body.
        Runnable body = null;
        switch (index) {
            // These screens have their own bar.
            case 5:
                // Returns without the page frame; the screen draws its own top bar and gets the
                // same back action.
                SemesterComposables.SemesterScreen(onBack, composer, 0);
                return kotlin.Unit.INSTANCE;
            case 7:
                ClassroomWeekScreen.ClassroomScreen(onBack, composer, 0);
                return kotlin.Unit.INSTANCE;
            case 10:
                body = () -> SettingsScreens.calendar(composer);
                break;
            case 20:
                // The composer is cast to Composer2 here, so this destination needs a composer of
                // that type.
                RowComposables.renderEditPeriods(onBack, (Composer2) composer, 0);
                return kotlin.Unit.INSTANCE;
            case 2:
                // The context must be the MainActivity. Its pendingUri is read when the body runs,
                // not when the case is chosen.
                body = () -> TaskScreens.data(app, sink, ((MainActivity) context).pendingUri, composer);
                break;
            case 15:
                body = () -> TaskScreens.trash(app, sink, composer);
                break;
            case 12:
                // Settings: every other destination, in index order.
                body = () -> {
                    // Lists every route but settings itself; index i pairs ROUTES[i] with
                    // titles[i], so i 0 gives the grades route under the first title.
                    for (int i = 0; i < ROUTES.length; i++) {
                        RouteRoot route = ROUTES[i];
                        // Skipping 12 keeps the settings page from linking to itself.
                        if (i != 12) {
                            // The route is captured per item, so each click navigates to its own
                            // destination.
                            Screens.item(composer, () -> navigator.navigate(route), titles[i]);
                        }
                    }
                };
                break;
            case 0:
                body = () -> SettingsScreens.grades(composer);
                break;
            case 1:
                body = () -> SettingsScreens.about(composer);
                break;
            case 3:
                body = () -> SettingsScreens.sync(composer);
                break;
            case 4:
                body = () -> SettingsScreens.jxfw(composer);
                break;
            case 6:
                body = () -> SettingsScreens.physicalTest(composer);
                break;
            case 8:
                body = () -> SettingsScreens.reliability(composer);
                break;
            case 9:
                body = () -> SettingsScreens.notes(composer);
                break;
            case 11:
                body = () -> SettingsScreens.appearance(composer);
                break;
            case 13:
                body = () -> SettingsScreens.widgets(composer);
                break;
            case 14:
                body = () -> SettingsScreens.permissions(composer);
                break;
            case 16:
                body = () -> SettingsScreens.history(composer);
                break;
            case 17:
                body = () -> SettingsScreens.parcels(composer);
                break;
            case 18:
                body = () -> SettingsScreens.mcp(composer);
                break;
            case 19:
                body = () -> SettingsScreens.lanWeb(composer);
                break;
            default:
                break;
        }
        // Every case that breaks out of the switch ends here, inside a page titled by the same
        // index.
        Screens.page(composer, titles[index], onBack, body);
        return kotlin.Unit.INSTANCE;
    }
}
