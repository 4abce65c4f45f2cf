/*
 * Copies a Period's number, start and end unchanged into a new SlotTimes for editing.
 */
package unnamed;

/** A semester's period as an editable one. */
public final class SlotMapper implements BlockTransform {
    public SlotMapper(int kind) {
    }

    @Override
    public Object invoke(Object period) {
        Period p = (Period) period;
        return new SlotTimes(p.number, p.start, p.end);
    }
}
