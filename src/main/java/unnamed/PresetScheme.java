/*
 * Defines the preset schemes, each with a stored string key and a seed colour that is wrapped once
 * when the constant is built. ENTRIES lists the constants in declaration order, and findByKey maps
 * a stored key back to a constant.
 */
package unnamed;

/**
 * The preset theme colours, by key. MINT is the app's own hand-built scheme; the others seed a
 * generated one.
 */
public enum PresetScheme {
    MINT("mint", 0xFF2E776CL),
    OCEAN("ocean", 0xFF1E6FD9L),
    ROSE("rose", 0xFFC2185BL),
    AMBER("amber", 0xFFF9A825L),
    VIOLET("violet", 0xFF6A4FC8L);

    /**
     * values() returns a new array on every call, so the list is built once here and shared.
     */
    public static final EnumConstantList ENTRIES = new EnumConstantList(values());

    public final String key;
    public final ColorWrapper seedColor;

    PresetScheme(String key, long seedColor) {
        this.key = key;
        // Each constant keeps a single ColorWrapper rather than building one on each read.
        this.seedColor = new ColorWrapper(seedColor);
    }

    /** The preset with key; MINT for a null or unknown key. */
    public static PresetScheme findByKey(String key) {
        return WidgetUpdater2.findByKey(key);
    }
}
