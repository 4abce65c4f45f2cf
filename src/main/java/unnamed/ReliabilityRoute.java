/*
 * A singleton route with no fields; its class picks its screen.
 */
package unnamed;

public final class ReliabilityRoute implements RouteRoot {
    public static final ReliabilityRoute INSTANCE = new ReliabilityRoute();
}
