/*
 * The three colour sources, stored in Configuration.colorSource (PRESET by default) and set by
 * ContentFactory with kind 10.
 */
package unnamed;

/** Where the theme takes its colours from: the system (dynamic colour), a preset or a custom seed colour. */
public enum ColorSource {
    DYNAMIC,
    PRESET,
    CUSTOM
}
