/*
 * A popup window whose placement changes through a provider and is refreshed by update.
 */
package unnamed;

/** A popup's window, placed by its position provider. */
public interface PopupLayout {
    void setPositionProvider(PositionProvider provider);

    void update();
}
