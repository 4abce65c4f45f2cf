package unnamed;

/** Stand-in for the sheet's back-gesture animation: how far the sheet is pulled (0 to 1). */
public final class SheetAnimator {
    public final MutableState progress = StateFactory.mutableStateOf(0f);
}
