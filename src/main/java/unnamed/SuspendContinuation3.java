package unnamed;

public final class SuspendContinuation3 extends m20 {
	public k33 target;
	public Object result;
	public int state;

	@Override // m20
	public final Object s(Object result) {
		this.result = result;
		// The sign bit of state marks a resumption before control re-enters lo2.b with this
		// continuation.
		this.state |= 0x80000000;
		return lo2.b(null, this);
	}

	public SuspendContinuation3(l20 completion) {
		super(completion);
	}
}
