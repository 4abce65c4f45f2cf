package unnamed;

/** Stand-in for Compose graphics' ColorSpace. */
public interface ColorSpace {
    WhitePoint getWhitePoint();
}
