/*
 * Maps inset-type bit flags to window inset rulers and writes packed padding into a rectangle's
 * rulers. The static block fills both tables once. typesByFlag keys each single-bit flag from 1 to
 * 128 to one ruler. types lists nine rulers in its own order.
 */
package unnamed;

public abstract class PaddingApplier {
	public static final IntObjectMap typesByFlag;
	public static final WindowInsetsRulers[] types;

	static {
		IntObjectMap map = new IntObjectMap(8);
		final WindowInsetsRulers left = InsetsRulers.StatusBars;
		map.set(1, left);
		final WindowInsetsRulers top = InsetsRulers.NavigationBars;
		map.set(2, top);
		final WindowInsetsRulers bottom = InsetsRulers.CaptionBar;
		map.set(4, bottom);
		final WindowInsetsRulers end = InsetsRulers.Ime;
		map.set(8, end);
		final WindowInsetsRulers center = InsetsRulers.SystemGestures;
		map.set(16, center);
		final WindowInsetsRulers right = InsetsRulers.MandatorySystemGestures;
		map.set(32, right);
		final WindowInsetsRulers bottomSafe = InsetsRulers.TappableElement;
		map.set(64, bottomSafe);
		final WindowInsetsRulers clip = InsetsRulers.DisplayCutout;
		map.set(128, clip);
		typesByFlag = map;
		// This order differs from the flag order and includes InsetsRulers.Waterfall, which has no flag.
		types = new WindowInsetsRulers[]{left, top, bottom, bottomSafe, center, right, end, InsetsRulers.Waterfall, clip};
	}

	// Four 16-bit values packed into one long; nothing is applied when it equals -1.
	public static void applyPackedPadding(RulerScope tracker, RectRulers frame, long padding, int w, int h) {
		// Each field is masked to 16 bits, so it ranges from 0 to 65535. For example, padding
		// 0x0001000200030004 with w=100 and h=50 gives left 1, top 2, right 97 and bottom 46.
		// Right and bottom are insets from the far edges, so they are subtracted from w and h. -1
		// has every field at 0xFFFF, so that value is skipped instead of applied.
		if (!UnsignedLongs.equal(padding, -1L)) {
			int left = (int)((padding >>> 0x30) & 0xFFFFL);
			int top = (int)((padding >>> 0x20) & 0xFFFFL);
			int right = (int)((padding >>> 0x10) & 0xFFFFL);
			int bottom = (int)(padding & 0xFFFFL);
			tracker.provides(frame.left, left);
			tracker.provides(frame.top, top);
			tracker.provides(frame.right, w - right);
			tracker.provides(frame.bottom, h - bottom);
		}
	}
}
