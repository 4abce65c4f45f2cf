/*
 * One shared instance with no state stands for the calendar route.
 */
package unnamed;

public final class CalendarRoute implements RouteRoot {
    public static final CalendarRoute INSTANCE = new CalendarRoute();
}
