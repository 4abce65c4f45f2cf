package unnamed;

public final class TodoRoute {
    public static final TodoRoute INSTANCE = new TodoRoute();
}
