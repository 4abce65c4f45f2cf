/*
 * EMPTY is one shared marker, and slots are compared against it by identity.
 */
package unnamed;

/** Stand-in for the Compose runtime's Composer.Companion: the empty slot marker. */
public final class ComposerCompanion {
    public static final EmptyMarker EMPTY = new EmptyMarker();

    private ComposerCompanion() {
    }
}
