package unnamed;

/** Stand-in for Material's rememberModalBottomSheetState: a sheet is shown expanded while it is composed. */
public final class SheetStates {
    private SheetStates() {
    }

    public static MutableState rememberState(Composer composer) {
        Object state = composer.rememberedValue();
        if (state == ComposerCompanion.EMPTY) {
            // A Boolean state; Material's returns a SheetState.
            state = StateFactory.mutableStateOf(Boolean.TRUE);
            composer.updateRememberedValue(state);
        }
        return (MutableState) state;
    }
}
