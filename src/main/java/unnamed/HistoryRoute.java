/*
 * A stateless route with one shared INSTANCE for callers to reuse.
 */
package unnamed;

public final class HistoryRoute implements RouteRoot {
    public static final HistoryRoute INSTANCE = new HistoryRoute();
}
