/*
 * Navigation is held as two observable states: the main tab, and a route list whose last entry is
 * on top. Every change stores a new list copy and never edits the stored one, so a list read from
 * stack never changes under its reader. open turns the four tab singletons into tab switches that
 * clear the stack, and pushes every other route.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's navigation: the main screen's tab and the back stack of routes opened over it. Screens
 * read it through AppLocals.LOCAL_NAVIGATOR.
 */
public final class Navigator {
    /** The tab of the main screen (a Screen). */
    public final MutableState state = StateFactory.mutableStateOf(Screen.TODAY);
    /** The routes opened over the main screen, the top last. */
    public final MutableState stack = StateFactory.mutableStateOf(new ArrayList<>());

    public List routes() {
        return (List) stack.getValue();
    }

    /** Opens route over what is shown. */
    public void navigate(RouteRoot route) {
        ArrayList<Object> next = new ArrayList<>(routes());
        next.add(route);
        stack.setValue(next);
    }

    /** Closes the top route; false when the main screen is shown. */
    public boolean back() {
        List routes = routes();
        if (routes.isEmpty()) {
            return false;
        }
        // Example: [A, B] becomes [A], and a one-route stack becomes empty, which shows the main
        // screen again.
        stack.setValue(new ArrayList<>(routes.subList(0, routes.size() - 1)));
        return true;
    }

    /** Closes every route, so the main screen shows its tab. */
    public void refresh() {
        stack.setValue(new ArrayList<>());
    }

    /**
     * Opens what a link asked for (MainActivity puts it on GokeApp.pendingIntent): a tab route
     * shows its tab on the main screen, any other route opens over it.
     */
    public void open(Object route) {
        // Tabs are matched by identity against the singleton instances. Any other object must be a
        // RouteRoot, or the cast below fails.
        Screen tab = route == TodayRoute.INSTANCE ? Screen.TODAY
                : route == TodoRoute.INSTANCE ? Screen.TODO
                : route == TimetableRoute.INSTANCE ? Screen.TIMETABLE
                : route == ParcelRoute.INSTANCE ? Screen.PARCELS : null;
        if (tab != null) {
            state.setValue(tab);
            refresh();
        } else {
            navigate((RouteRoot) route);
        }
    }
}
