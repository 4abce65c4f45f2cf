package unnamed;

/** Stand-in for Compose foundation's WindowInsets: the sizes of the four sides in pixels. */
public interface WindowInsets {
    int getLeft(Density density, LayoutDirection layoutDirection);

    int getTop(Density density);

    int getRight(Density density, LayoutDirection layoutDirection);

    int getBottom(Density density);
}
