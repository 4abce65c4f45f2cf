/*
 * Two process-wide singletons, created once when the class loads.
 */
package unnamed;

public abstract class SharedResources {

    public static final PolicyWrapper scheduler = new PolicyWrapper(new Config(29));

    public static final TaskDispatcher dispatcher = new TaskDispatcher();
}
