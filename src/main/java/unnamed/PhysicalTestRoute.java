/*
 * A singleton marker route; RouteModule selects its screen by class.
 */
package unnamed;

public final class PhysicalTestRoute implements RouteRoot {
    public static final PhysicalTestRoute INSTANCE = new PhysicalTestRoute();
}
