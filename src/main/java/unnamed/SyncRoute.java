/*
 * A single route instance with no data, reached through INSTANCE.
 */
package unnamed;

public final class SyncRoute implements RouteRoot {
    public static final SyncRoute INSTANCE = new SyncRoute();
}
