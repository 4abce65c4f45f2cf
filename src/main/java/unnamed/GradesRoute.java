package unnamed;

public final class GradesRoute implements RouteRoot {
    public static final GradesRoute INSTANCE = new GradesRoute();
}
