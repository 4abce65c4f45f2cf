/*
 * Click callback that asks the held navigator to open the held route each time it is invoked, then
 * returns Kotlin's Unit.
 */
package unnamed;

/** A click that opens a route over the current screen. */
public final class RouteOpener implements ContentSlot {
    private final Navigator navigator;
    private final Object route;

    public RouteOpener(Navigator navigator, Object route) {
        this.navigator = navigator;
        this.route = route;
    }

    @Override
    public Object invoke() {
        navigator.open(route);
        return kotlin.Unit.INSTANCE;
    }
}
