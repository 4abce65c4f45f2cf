/*
 * Holds a pressed flag for a remembered element; it starts as false.
 */
package unnamed;

/** A remembered interaction source: whether its element is pressed. */
public final class RememberedState {
    public final MutableState pressed = StateFactory.mutableStateOf(Boolean.FALSE);
}
