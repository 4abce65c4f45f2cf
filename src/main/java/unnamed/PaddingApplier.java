package unnamed;

public abstract class PaddingApplier {
	public static final es1 typesByFlag;
	public static final wr3[] types;

	static {
		// Keys are single bits from 1 to 128, one per type.
		es1 map = new es1(8);
		final wr3 left = vr3.g;
		map.i(1, left);
		final wr3 top = vr3.f;
		map.i(2, top);
		final wr3 bottom = vr3.b;
		map.i(4, bottom);
		final wr3 end = vr3.d;
		map.i(8, end);
		final wr3 center = vr3.h;
		map.i(16, center);
		final wr3 right = vr3.e;
		map.i(32, right);
		final wr3 bottomSafe = vr3.i;
		map.i(64, bottomSafe);
		final wr3 clip = vr3.c;
		map.i(128, clip);
		typesByFlag = map;
		// This order differs from the flag order and includes vr3.j, which has no flag.
		types = new wr3[]{left, top, bottom, bottomSafe, center, right, end, vr3.j, clip};
	}

	// Four 16-bit values packed into one long; nothing is applied when it equals -1.
	public static void applyPackedPadding(yl1 tracker, w01 frame, long padding, int w, int h) {
		if (!gp2.m(padding, -1L)) {
			// Each value is unsigned, 0 to 65535. For example, 0x0001000200030004 gives left 1,
			// top 2, right 3, bottom 4.
			int left = (int)((padding >>> 0x30) & 0xFFFFL);
			int top = (int)((padding >>> 0x20) & 0xFFFFL);
			int right = (int)((padding >>> 0x10) & 0xFFFFL);
			int bottom = (int)(padding & 0xFFFFL);
			tracker.a(frame.b, left);
			tracker.a(frame.c, top);
			// right and bottom are measured from the far edges. With w 100 and right 3, the edge
			// lands at 97.
			tracker.a(frame.d, w - right);
			tracker.a(frame.e, h - bottom);
		}
	}
}
