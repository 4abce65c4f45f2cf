/*
 * A stateless route with one shared instance, pushed onto the Navigator stack.
 */
package unnamed;

public final class NotesRoute implements RouteRoot {
    public static final NotesRoute INSTANCE = new NotesRoute();
}
