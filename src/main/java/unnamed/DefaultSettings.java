/*
 * Exposes one shared SettingsHolder constant, built once when the class loads.
 */
package unnamed;

public abstract class DefaultSettings {
    public static final SettingsHolder DEFAULT = new SettingsHolder(0, new SettingsConfig(6));
}
