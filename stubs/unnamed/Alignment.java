package unnamed;

/** Stand-in for Compose UI's Alignment (and Arrangement's start/top): where content sits, kept as a value; nothing is placed. */
public interface Alignment {
    HorizontalBias start = new HorizontalBias(-1f);
    VerticalBias top = new VerticalBias(-1f);
}
