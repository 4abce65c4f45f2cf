package unnamed;

/** Stand-in for Compose UI's Alignment.Vertical: one of its names (see VerticalBias). */
public interface VerticalAlignment extends Alignment {
}
