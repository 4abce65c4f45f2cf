package unnamed;

/** Stand-in for Compose foundation's Arrangement.spacedBy (vertical): one of its names (see SpacedArrangement). */
public final class InsetConfig extends SpacedArrangement {
    public InsetConfig(float space, boolean rtlMirror, Object alignment) {
        super(space, rtlMirror, alignment);
    }
}
