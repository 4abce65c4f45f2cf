/*
 * One shared, stateless INSTANCE serves as the widgets route.
 */
package unnamed;

public final class WidgetsRoute implements RouteRoot {
    public static final WidgetsRoute INSTANCE = new WidgetsRoute();
}
