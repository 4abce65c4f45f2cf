package unnamed;

/** Where a popup is placed. */
public interface PositionProvider {
}
