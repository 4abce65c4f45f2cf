package unnamed;

/** Stand-in for one of Compose animation's preset specs, by index. */
public final class PresetSpec {
    public final int index;

    public PresetSpec(int index) {
        this.index = index;
    }
}
