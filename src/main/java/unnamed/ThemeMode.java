/*
 * Positions are read, so reordering the constants changes which mode each one selects.
 */
package unnamed;

/** Follow the system, always light or always dark (MaterialThemeContent reads the position). */
public enum ThemeMode {
    SYSTEM,
    LIGHT,
    DARK
}
