/*
 * A stateless route with one shared INSTANCE; it carries no arguments.
 */
package unnamed;

public final class JxfwRoute implements RouteRoot {
    public static final JxfwRoute INSTANCE = new JxfwRoute();
}
