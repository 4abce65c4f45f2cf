package unnamed;

/** Stand-in for an AnimatedContent transition's state: the entry it currently shows. */
public final class StateHolder {
    public final MutableState current;

    public StateHolder(Entry initial) {
        current = StateFactory.mutableStateOf(initial);
    }
}
