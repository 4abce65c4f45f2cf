package unnamed;

/** Stand-in holder of a default (an animation spec or a config) chosen by variant. */
public final class SettingsHolder {
    public final int variant;
    public final Object value;

    public SettingsHolder(int variant, Object value) {
        this.variant = variant;
        this.value = value;
    }
}
