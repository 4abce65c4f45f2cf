/*
 * A single shared RouteRoot value that identifies the settings root destination.
 */
package unnamed;

public final class SettingsRoute implements RouteRoot {
    public static final SettingsRoute INSTANCE = new SettingsRoute();
}
