/*
 * Creates two shared defaults once at class load: a settings holder wrapping a spring spec, and a
 * shape provider.
 */
package unnamed;

public abstract class Defaults {
    public static final SettingsHolder defaultSpec;
    public static final ShapeProvider defaultShape;

    static {
        SpringSpec springSpec = new SpringSpec(23);

        defaultSpec = new SettingsHolder(1, springSpec);
        defaultShape = new ShapeProvider(2);
    }
}
