package unnamed;

/** Stand-in for Compose UI's LayoutCoordinates: where a laid-out node sits. The stand-in lays nothing out. */
public interface LayoutCoordinates {
}
