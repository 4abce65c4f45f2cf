/*
 * A single shared route key; Destination lists it at index 5.
 */
package unnamed;

public final class EditTimetableRoute implements RouteRoot {
    public static final EditTimetableRoute INSTANCE = new EditTimetableRoute();
}
