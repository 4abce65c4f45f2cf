package unnamed;

/** A pane a Drawer shows while attached. */
public interface Pane {
}
