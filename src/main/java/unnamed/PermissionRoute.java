/*
 * A singleton route with no state; its class is the key in RouteModule's screen map.
 */
package unnamed;

public final class PermissionRoute implements RouteRoot {
    public static final PermissionRoute INSTANCE = new PermissionRoute();
}
