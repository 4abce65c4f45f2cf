/*
 * enabled starts as false observable state; registry stays null until assigned.
 */
package unnamed;

/** A switch that registers its listener while on. */
public final class Toggle {
    public ListenerRegistry registry;
    public final MutableState enabled = StateFactory.mutableStateOf(Boolean.FALSE);
}
