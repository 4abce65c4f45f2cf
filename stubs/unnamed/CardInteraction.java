package unnamed;

/** Stand-in for the interaction source type of Compose foundation's draggable modifier. */
public interface CardInteraction {
}
