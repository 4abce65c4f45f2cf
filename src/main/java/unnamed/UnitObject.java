package unnamed;

/**
 * Singleton object; its toString returns the text "kotlin.Unit".
 */
public final class UnitObject {
    public static final UnitObject INSTANCE = new UnitObject();

    @Override
    public final String toString() {
        return "kotlin.Unit";
    }
}
