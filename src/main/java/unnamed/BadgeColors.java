/*
 * Holds a badge's two colours and an optional label resource, each stored twice under two names.
 */
package unnamed;

/** A badge's container and content colours (ColorWrapper) and its label resource. */
public class BadgeColors {
    public final Object container;
    public final Object content;
    public final Integer label;
    /** The same three under the names of Kotlin's Triple, as the classroom grid reads them. */
    public final Object first;
    public final Object second;
    public final Integer third;

    public BadgeColors(Object container, Object content, Integer label) {
        this.container = container;
        this.content = content;
        this.label = label;
        // Both names point at the same values, and all fields are final, so they cannot drift
        // apart.
        this.first = container;
        this.second = content;
        this.third = label;
    }
}
