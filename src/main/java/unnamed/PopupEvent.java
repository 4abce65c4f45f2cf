package unnamed;

/** What closes a popup. */
public interface PopupEvent {
}
