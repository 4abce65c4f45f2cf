/*
 * Turns a pointer position on a grid into a cell choice, with kind fixed by the constructor. Both
 * kinds read the position as two floats packed into one long: x in the high 32 bits, y in the low
 * 32. Kind 0 runs only when no selection exists yet. It finds the column and row, checks them
 * against the occupancy lists held in start, and hands a free cell to the callback held in end.
 * Kind 1 writes the column and row into two int refs and stores a single-cell GridSelection into
 * selection.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.collections.EmptyList;
import kotlin.Unit;

public final class RangeSelector implements BlockTransform {
    public final int kind;
    public final float minValue;
    public final MutableState selection;
    public final float step;
    public final int count;
    public final float spacing;
    /**
     * Row numbers that add a gap. Each gap row below the tested row adds 10 units before density
     * scaling.
     */
    public final List gaps;
    public final Density metrics;
    public final float offset;
    public final Object start;
    public final Object end;

    public RangeSelector(float minValue, MutableState selection, float step, int count, float spacing, List gaps, Density metrics, float offset, MutableState start, MutableState end) {
        this.kind = 0;
        this.minValue = minValue;
        this.selection = selection;
        this.step = step;
        this.count = count;
        this.spacing = spacing;
        this.gaps = gaps;
        this.metrics = metrics;
        this.offset = offset;
        this.start = start;
        this.end = end;
    }

    public RangeSelector(float minValue, MutableIntRef start, MutableIntRef end, float step, int count, float spacing, List gaps, Density metrics, float offset, MutableState selection) {
        this.kind = 1;
        this.minValue = minValue;
        this.start = start;
        this.end = end;
        this.step = step;
        this.count = count;
        this.spacing = spacing;
        this.gaps = gaps;
        this.metrics = metrics;
        this.offset = offset;
        this.selection = selection;
    }

    @Override
    public final Object apply(Object pos) {
        int kind = this.kind;
        kotlin.Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                MutableState startState = (MutableState) this.start;
                MutableState endState = (MutableState) this.end;
                PackedPosition position = (PackedPosition) pos;
                if (this.selection.getValue() == null) {
                    long packed = position.packedValue;
                    int x = (int) (packed >> 32);
                    float px = Float.intBitsToFloat(x);
                    if (px >= this.minValue) {
                        // Columns run from 1 to 7. The offset past minValue is divided by step,
                        // truncated, clamped to 0..6, then shifted up by one. Example: minValue
                        // 40, step 50 and x 145 give 105 / 50 = 2.1, truncated to 2, so column 3.
                        // Any x beyond the seventh column still yields 7.
                        int column = MathUtils.clamp((int) ((Float.intBitsToFloat(x) - this.minValue) / this.step), 0, 6) + 1;
                        float py = Float.intBitsToFloat((int) (packed & 0xFFFFFFFFL));
                        int maxRow = this.count;
                        // Scans rows upward and keeps the first whose computed edge exceeds py; if
                        // none does, maxRow stays at count. Example with spacing 60, density 2,
                        // offset 100 and no gaps: the edges are 100, 220 and 340, so py 250 picks
                        // row 3. With count below 1 the loop is skipped and maxRow keeps that
                        // value.
                        if (1 <= maxRow) {
                            int row = 1;
                            while (true) {
                                float offsetY = (row - 1) * this.spacing;
                                List breakRows = this.gaps;
                                int gapCount = 0;
                                if (breakRows != null && breakRows.isEmpty()) {
                                    // no gaps
                                } else {
                                    Iterator it = breakRows.iterator();
                                    while (it.hasNext()) {
                                        // Counts gap rows smaller than row, checking the counter
                                        // for int overflow after each increment.
                                        if (row > ((Number) it.next()).intValue() && ++gapCount < 0) {
                                            Objects2.throwCountOverflow();
                                            throw null;
                                        }
                                    }
                                }
                                float extraOffset = offsetY + (gapCount * 10.0f);
                                float snapped = this.metrics.getDensity() * extraOffset + this.offset;
                                if (py < snapped) {
                                    maxRow = row;
                                    break;
                                }
                                if (row == maxRow) break;
                                row++;
                            }
                        }
                        // start maps each column to a list of ClassroomOccupancy records, and a
                        // missing column is treated as an empty list.
                        List entries = (List)((Map) startState.getValue()).get(column);
                        if (entries == null) entries = EmptyList.INSTANCE;
                        boolean blocked = false;
                        if (!entries.isEmpty()) {
                            Iterator entriesIt = entries.iterator();
                            while (true) {
                                if (!entriesIt.hasNext()) break;
                                ClassroomOccupancy re = (ClassroomOccupancy) entriesIt.next();
                                // The cell is blocked when any record's periods contain the chosen
                                // row; the callback is then skipped.
                                if (re.periods.contains(maxRow)) {
                                    blocked = true;
                                    break;
                                }
                            }
                        }
                        // A free cell is reported as the one-column range column..column, with the
                        // same row as both start and end row.
                        if (!blocked) {
                            ((Function3) endState.getValue()).invoke(new IntRange(column, column, 1), maxRow, maxRow);
                        }
                    }
                }
                return unit;
            }
            // Unlike kind 0, this branch runs whatever selection already holds, and replaces it.
            default: {
                MutableIntRef startRef = (MutableIntRef) this.start;
                MutableIntRef endRef = (MutableIntRef) this.end;
                PackedPosition position = (PackedPosition) pos;
                long packed = position.packedValue;
                int x = (int) (packed >> 32);
                float px = Float.intBitsToFloat(x);
                if (px >= this.minValue) {
                    int column = MathUtils.clamp((int) ((Float.intBitsToFloat(x) - this.minValue) / this.step), 0, 6) + 1;
                    startRef.value = column;
                    float py = Float.intBitsToFloat((int) (packed & 0xFFFFFFFFL));
                    // Here the row comes from GridMetrics.findRow, using the same count, spacing,
                    // gaps, density and offset as the scan in kind 0.
                    int row = GridMetrics.findRow(this.count, this.spacing, this.gaps, this.metrics, this.offset, py);
                    endRef.value = row;
                    // Builds a single-cell selection, from column to column and from row to row.
                    GridSelection update = new GridSelection(startRef.value, startRef.value, row, row);
                    SelectionConfig selectionConfig = SelectionDefaults.CONFIG;
                    this.selection.setValue(update);
                }
                return unit;
            }
        }
    }

    @Override
    public Object invoke(Object value) {
        return apply(value);
    }
}
