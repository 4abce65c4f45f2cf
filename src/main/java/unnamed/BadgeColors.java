package unnamed;

/** A badge's container and content colours (ColorWrapper) and its label resource. */
public class BadgeColors {
    public final Object container;
    public final Object content;
    public final Integer label;

    public BadgeColors(Object container, Object content, Integer label) {
        this.container = container;
        this.content = content;
        this.label = label;
    }
}
