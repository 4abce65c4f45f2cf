/*
 * A stateless singleton RouteRoot; INSTANCE is the only value created here.
 */
package unnamed;

public final class ClassroomRoute implements RouteRoot {
    public static final ClassroomRoute INSTANCE = new ClassroomRoute();
}
