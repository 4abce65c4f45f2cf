package unnamed;

/** Stand-in for Compose UI's Alignment.Horizontal: one of its names (see HorizontalBias). */
public interface HorizontalAlignment extends Alignment {
}
