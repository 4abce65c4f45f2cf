package unnamed;

/** Stand-in for a sheet's state: whether its top or bottom part is shown. */
public final class ModalState {
    public final MutableState showTop = StateFactory.mutableStateOf(Boolean.FALSE);
    public final MutableState showBottom = StateFactory.mutableStateOf(Boolean.FALSE);
}
