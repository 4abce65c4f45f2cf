/*
 * Supplies the first value for one saved state of the classroom screen, chosen by kind.
 */
package unnamed;

/**
 * The first values of the classroom screen's saved states: 0 the free-only filter (off), 26 the
 * campus, 27 the building id, 29 the room id (none chosen) and 28 the overlay of the own
 * timetable (hidden).
 */
public final class ClassroomStateInit implements ContentSlot {
    public final int kind;

    public ClassroomStateInit(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Kinds 0 and 28 start as false; every other kind, 26, 27 and 29 included, starts as null.
        return StateFactory.mutableStateOf(kind == 0 || kind == 28 ? Boolean.FALSE : null);
    }
}
