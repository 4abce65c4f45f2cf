package unnamed;

/** Stand-in for a Compose padding element with its default values (recorded). */
public final class PaddingElement implements Modifier {
    @Override
    public String toString() {
        return "PaddingElement";
    }
}
