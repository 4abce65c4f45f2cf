package unnamed;

/** A click that opens a route over the current screen. */
public final class RouteOpener implements ContentSlot {
    private final ModifierHolder navigator;
    private final Object route;

    public RouteOpener(ModifierHolder navigator, Object route) {
        this.navigator = navigator;
        this.route = route;
    }

    @Override
    public Object invoke() {
        navigator.open(route);
        return kotlin.Unit.INSTANCE;
    }
}
