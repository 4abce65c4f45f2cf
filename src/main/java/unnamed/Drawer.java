/*
 * Contract for a host that panes are attached to and detached from, as Effect kind 0 does.
 */
package unnamed;

/** Shows panes attached to it. */
public interface Drawer {
    void attach(Pane pane);

    void detach(Pane pane);
}
