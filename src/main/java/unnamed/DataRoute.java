/*
 * A stateless route with one shared INSTANCE, so every use refers to the same value.
 */
package unnamed;

public final class DataRoute implements RouteRoot {
    public static final DataRoute INSTANCE = new DataRoute();
}
