/*
 * Adds nothing to BadgeColors; it only gives occupancy badges their own type.
 */
package unnamed;

/** The badge colours of an occupancy type (see BadgeColors). */
public final class BadgeStyle extends BadgeColors {
    public BadgeStyle(Object container, Object content, Integer label) {
        super(container, content, label);
    }
}
