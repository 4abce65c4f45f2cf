package unnamed;

/**
 * Kotlin's Unit under another name: INSTANCE is kotlin.Unit itself, whose toString is "kotlin.Unit".
 */
public final class UnitObject {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
}
