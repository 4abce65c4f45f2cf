package unnamed;

/** Stand-in for the orientation type of Compose foundation's draggable modifier. */
public interface CardOrientation {
}
