/*
 * Handles back on the classroom screen, based on whether a room is open.
 */
package unnamed;

/** Back on the classroom screen: from a room back to the building's rooms, else off the screen. */
public final class RoomBackAction implements ContentSlot {
    public final Classroom classroom;
    public final Action onBack;
    public final MutableState selectedRoomId;

    public RoomBackAction(Classroom classroom, Action onBack, MutableState selectedRoomId, int unused) {
        this.classroom = classroom;
        this.onBack = onBack;
        this.selectedRoomId = selectedRoomId;
    }

    @Override
    public Object invoke() {
        // A non-null classroom clears selectedRoomId and stays on the screen; only a null
        // classroom calls onBack to leave it.
        if (classroom != null) {
            selectedRoomId.setValue(null);
        } else {
            onBack.invoke();
        }
        return kotlin.Unit.INSTANCE;
    }
}
