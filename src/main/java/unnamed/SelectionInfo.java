package unnamed;

// kind 0: empty, 1: wraps an OperationArgs, 2: a selection range over a TextLayoutResult.
public final class SelectionInfo {
	public final int kind;
	public int start;
	public int end;
	public int prevOffset;
	public Object source;

	@Override
	public String toString() {
		switch (this.kind) {
			case 0:
				return "";
			case 2: {
				final int start = this.start;
				ResolvedTextDirection from = ((TextLayoutResult) this.source).directionAt(start);
				final int end = this.end;
				ResolvedTextDirection to = ((TextLayoutResult) this.source).directionAt(end);
				final int prevOffset = this.prevOffset;
				return "SelectionInfo(id=1, range=(" + start + '-' + from + ',' + end + '-' + to + "), prevOffset=" + prevOffset + ')';
			}
			default: return super.toString();
		}
	}

	public SelectionInfo(int start, int i2, int i3, TextLayoutResult o) {
		kind = 2;
		this.start = start;
		this.end = i2;
		this.prevOffset = i3;
		this.source = o;
	}

	/**
	 * source is cast to TextLayoutResult, so this only works for kind 2. Kind 1 throws ClassCastException.
	 */
	public AnchorInfo selectionAt(int i) {
		TextLayoutResult range2 = (TextLayoutResult) source;
		int index = i;
		return new AnchorInfo(range2.directionAt(index), index, 1L);
	}

	public int size() {
		// For example, end 2 and prevOffset 5 give size 3.
		return this.prevOffset - this.end;
	}

	public int intAt(int index) {
		// Reads from intArgs offset by end, so intAt(0) is intArgs[end]. Kind 1 leaves end at 0 unless the
		// field is set afterwards.
		return ((OperationArgs) this.source).intArgs[index+this.end];
	}

	public Object objectAt(int index) {
		// Reads from objectArgs offset by prevOffset, not by end as intAt does.
		return ((OperationArgs) this.source).objectArgs[index+this.prevOffset];
	}

	public SelectionInfo(OperationArgs intRegs) {
		kind = 1;
		this.source = intRegs;
	}

	public SelectionInfo() {
		kind = 0;
	}
}
