/*
 * Holds no state; INSTANCE is one shared object standing for this route.
 */
package unnamed;

public final class TimetableRoute {
    public static final TimetableRoute INSTANCE = new TimetableRoute();
}
