/*
 * Stores an edit command that replaces the composing region of an EditingBuffer with a new range.
 * apply clamps the range to the text and orders its ends. equals, hashCode and toString all derive
 * from start and end alone.
 */
package unnamed;

public final class SetComposingRegionCommand implements EditCommand {
    public final int start;
    public final int end;

    public SetComposingRegionCommand(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public final void apply(EditingBuffer editingBuffer) {
        // Any existing composition is cleared first, so a range that collapses to one point leaves
        // the buffer with no composition at all.
        boolean hasComposition = editingBuffer.compositionStart != -1;
        TextBuffer textBuffer = editingBuffer.buffer;
        if (hasComposition) {
            editingBuffer.compositionStart = -1;
            editingBuffer.compositionEnd = -1;
        }
        // Both ends are clamped to 0..length and swapped if reversed. Example: start 8 and end 3
        // on a 5-character buffer clamp to 5 and 3, then call setComposition(3, 5). Start 2 and
        // end 2 set nothing.
        int clampedStart = MathUtils.clamp(this.start, 0, textBuffer.length());
        int clampedEnd = MathUtils.clamp(this.end, 0, textBuffer.length());
        if (clampedStart != clampedEnd) {
            if (clampedStart < clampedEnd) {
                editingBuffer.setComposition(clampedStart, clampedEnd);
            } else {
                editingBuffer.setComposition(clampedEnd, clampedStart);
            }
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SetComposingRegionCommand)) return false;
        SetComposingRegionCommand o = (SetComposingRegionCommand)other;
        if (this.start != o.start) return false;
        if (this.end != o.end) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: start 2 and end 5 hash to 2 * 31 + 5 = 67.
        return (this.start * 31) + this.end;
    }

    @Override
    public final String toString() {
        return StringUtils.concat("SetComposingRegionCommand(start=", this.start, ", end=", this.end, ")");
    }
}
