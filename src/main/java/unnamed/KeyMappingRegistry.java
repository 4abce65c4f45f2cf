/*
 * Holds one shared instance, reachable only through INSTANCE because the constructor is private,
 * whose base field is a WidgetUpdater2 built with 12.
 */
package unnamed;

/** Stands in for Compose's default key mapping holder: the full table (variant 12) the platform mappings fall back to. */
public final class KeyMappingRegistry {
    public static final KeyMappingRegistry INSTANCE = new KeyMappingRegistry();

    public final WidgetUpdater2 base = new WidgetUpdater2(12);

    private KeyMappingRegistry() {
    }
}
