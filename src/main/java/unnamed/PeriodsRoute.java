/*
 * A stateless singleton route; RouteModule looks up its screen by this class.
 */
package unnamed;

public final class PeriodsRoute implements RouteRoot {
    public static final PeriodsRoute INSTANCE = new PeriodsRoute();
}
