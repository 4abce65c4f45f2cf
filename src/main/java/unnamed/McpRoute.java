/*
 * A RouteRoot that holds no state and is shared as the single INSTANCE.
 */
package unnamed;

public final class McpRoute implements RouteRoot {
    public static final McpRoute INSTANCE = new McpRoute();
}
