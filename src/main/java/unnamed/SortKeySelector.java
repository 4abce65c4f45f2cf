/*
 * Picks one number from a course's first slot, chosen by kind.
 */
package unnamed;

/** A course's sort key: 28 its first slot's weekday, 29 its first slot's first period (none sort last). */
public final class SortKeySelector implements BlockTransform {
    private final int kind;

    public SortKeySelector(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object course) {
        java.util.List slots = ((Course) course).slots;
        if (slots.isEmpty()) {
            // MAX_VALUE orders after every real weekday or period.
            return Integer.MAX_VALUE;
        }
        CourseSlot first = (CourseSlot) slots.get(0);
        // Any kind other than 28 yields the start period.
        return kind == 28 ? first.weekday : first.startPeriod;
    }
}
