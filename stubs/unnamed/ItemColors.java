package unnamed;

/** Stand-in for Material's MenuItemColors: nothing is drawn here, so it holds no colours. */
public final class ItemColors {
}
