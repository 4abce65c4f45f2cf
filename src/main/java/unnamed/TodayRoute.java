/*
 * Holds no state; INSTANCE is one shared object standing for this route.
 */
package unnamed;

public final class TodayRoute {
    public static final TodayRoute INSTANCE = new TodayRoute();
}
