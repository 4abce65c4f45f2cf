package unnamed;

/** Stand-in for the anchor a popup is placed against: its packed integer origin. */
public interface Interp {
    long origin();
}
