/*
 * One shared instance with no state stands for the calendar page route.
 */
package unnamed;

/** The calendar page (CalendarPage: the month with its tasks and events), opened from the timetable. */
public final class CalendarPageRoute implements RouteRoot {
    public static final CalendarPageRoute INSTANCE = new CalendarPageRoute();
}
