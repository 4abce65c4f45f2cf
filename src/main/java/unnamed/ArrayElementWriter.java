package unnamed;

public class ArrayElementWriter extends xq3 {
	public ArrayElementWriter() {
	}

	@Override
	public void d(final int i, e11 insets) {
		// The index i is mapped through or3.a before use, not passed directly.
		rq3.g(this.e, or3.a(i), insets.e());
	}

	public ArrayElementWriter(qr3 source) {
		super(source);
	}
}
