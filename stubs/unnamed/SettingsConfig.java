package unnamed;

/** Stand-in lambda group of Compose defaults, chosen by variant. */
public final class SettingsConfig {
    public final int variant;

    public SettingsConfig(int variant) {
        this.variant = variant;
    }
}
