package unnamed;

// kind 0: empty, 1: wraps a d12, 2: a selection range over a na3.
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
				zi2 from = vo2.d((na3) this.source, start);
				final int end = this.end;
				zi2 to = vo2.d((na3) this.source, end);
				final int prevOffset = this.prevOffset;
				return "SelectionInfo(id=1, range=(" + start + '-' + from + ',' + end + '-' + to + "), prevOffset=" + prevOffset + ')';
			}
			default: return super.toString();
		}
	}

	public SelectionInfo(int start, int i2, int i3, na3 o) {
		kind = 2;
		this.start = start;
		this.end = i2;
		this.prevOffset = i3;
		this.source = o;
	}

	/**
	 * source is cast to na3, so this only works for kind 2. Kind 1 throws ClassCastException.
	 */
	public vr2 selectionAt(int i) {
		na3 range2 = (na3)source;
		int index = i;
		return new vr2(vo2.d(range2, index), index, 1L);
	}

	public int size() {
		// For example, end 2 and prevOffset 5 give size 3.
		return (int)(this.prevOffset - this.end);
	}

	public int intAt(int index) {
		// Reads from i offset by end, so intAt(0) is i[end]. Kind 1 leaves end at 0 unless the
		// field is set afterwards.
		return ((d12) (Object) this.source).i[index+this.end];
	}

	public Object objectAt(int index) {
		// Reads from k offset by prevOffset, not by end as intAt does.
		return ((d12) (Object) this.source).k[index+this.prevOffset];
	}

	public SelectionInfo(d12 intRegs) {
		kind = 1;
		this.source = intRegs;
	}

	public SelectionInfo() {
		kind = 0;
	}
}
