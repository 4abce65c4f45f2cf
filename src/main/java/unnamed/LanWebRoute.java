/*
 * A RouteRoot that holds no state and is shared as the single INSTANCE.
 */
package unnamed;

public final class LanWebRoute implements RouteRoot {
    public static final LanWebRoute INSTANCE = new LanWebRoute();
}
