/*
 * One shared instance with no state stands for the appearance route.
 */
package unnamed;

public final class AppearanceRoute implements RouteRoot {
    public static final AppearanceRoute INSTANCE = new AppearanceRoute();
}
