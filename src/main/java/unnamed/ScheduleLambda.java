package unnamed;

public final class ScheduleLambda implements BlockTransform {
	public final int variant;
	public final boolean firstPass;
	public final rm0 startRule;
	public final rm0 endRule;

	public ScheduleLambda(boolean z, rm0 boxColor, rm0 rm0Var, int i) {
		this.variant = i;
		this.firstPass = z;
		this.startRule = boxColor;
		this.endRule = rm0Var;
	}

	@Override
	public final Object invoke(Object obj) {
		w10 e0;
		// Variant 0 wraps the result through Box.a; any other variant returns the transition
		// itself.
		switch (variant) {
			case 0:
				final mb Box = (mb) obj;
				final boolean z = this.firstPass;
				final rm0 boxColor = this.startRule;
				final rm0 rm0Var = this.endRule;
				// On the first pass endRule is unused. Variant 0 ignores startRule too and builds
				// fresh oy2 values.
				if (z) {
					e0 = zf2.e0(nj0.d(new oy2(), 2), nj0.e(new oy2(), 2));
				} else {
					// A larger d().f than b().f selects OffsetLambda 10 and 11; equal or smaller
					// selects 12 and 13.
					if (((Number) ((i32) Box.d()).f).intValue() > ((Number) ((i32) Box.b()).f).intValue()) {
						e0 = zf2.e0(nj0.j(boxColor, new OffsetLambda(10)).a(nj0.d(rm0Var, 2)), nj0.k(boxColor, new OffsetLambda(11)).a(nj0.e(rm0Var, 2)));
					} else {
						e0 = zf2.e0(nj0.j(boxColor, new OffsetLambda(12)).a(nj0.d(rm0Var, 2)), nj0.k(boxColor, new OffsetLambda(13)).a(nj0.e(rm0Var, 2)));
					}
				}
				return Box.a(e0, new bx2(true));
			default:
				final mb BoxColor = (mb) obj;
				final boolean z2 = this.firstPass;
				final rm0 boxColor2 = this.startRule;
				if (z2) {
					e0 = zf2.e0(nj0.d(boxColor2, 2), nj0.e(boxColor2, 2));
				} else if (((Boolean) BoxColor.d()).booleanValue()) {
					e0 = zf2.e0(new sj0(new nh3(null, new cx2(this.endRule, new mj0(new OffsetLambda(17), 0)), null, null, null, 125)).a(nj0.d(boxColor2, 2)), new sl0(new nh3(null, new cx2(this.endRule, new mj0(new OffsetLambda(18), 2)), null, null, null, 125)).a(nj0.e(boxColor2, 2)));
				} else {
					e0 = zf2.e0(new sj0(new nh3(null, new cx2(this.endRule, new mj0(new OffsetLambda(19), 0)), null, null, null, 125)).a(nj0.d(boxColor2, 2)), new sl0(new nh3(null, new cx2(this.endRule, new mj0(new OffsetLambda(20), 2)), null, null, null, 125)).a(nj0.e(boxColor2, 2)));
				}
				return e0;
		}
	}
}
