package unnamed;

/** Stand-in for Compose UI's PositionCalculator: turns a position (packed floats) between the screen and the root view. */
public interface PositionCalculator {
    long screenToLocal(long positionOnScreen);

    long localToScreen(long localPosition);
}
