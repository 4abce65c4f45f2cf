/*
 * Builds AnimatedContent transitions. On the first pass both variants only cross-fade. Variant 0
 * reads BundlePair states, picks the slide direction by comparing their first ints, and wraps the
 * result with SizeTransform(true). Other variants read Boolean states and return the transform
 * without a SizeTransform.
 */
package unnamed;

public final class ScheduleLambda implements BlockTransform {
	public final int variant;
	public final boolean firstPass;
	public final AnimationSpec startRule;
	public final AnimationSpec endRule;

	/**
	 * Arguments map by position: z to firstPass, boxColor to startRule, rm0Var to endRule and i to
	 * variant.
	 */
	public ScheduleLambda(boolean z, AnimationSpec boxColor, AnimationSpec rm0Var, int i) {
		this.variant = i;
		this.firstPass = z;
		this.startRule = boxColor;
		this.endRule = rm0Var;
	}

	@Override
	public final Object invoke(Object obj) {
		ContentTransform e0;
		// Variant 0 wraps the result through Box.using; any other variant returns the transition
		// itself.
		switch (variant) {
			case 0:
				final AnimatedContentTransitionScope Box = (AnimatedContentTransitionScope) obj;
				final boolean z = this.firstPass;
				final AnimationSpec boxColor = this.startRule;
				final AnimationSpec rm0Var = this.endRule;
				// On the first pass endRule is unused. Variant 0 ignores startRule too and builds
				// fresh TransitionSpec values.
				if (z) {
					e0 = ContentTransform.togetherWith(Transitions.fadeIn(new TransitionSpec(), 2), Transitions.fadeOut(new TransitionSpec(), 2));
				} else {
					// A larger targetState().first than initialState().first selects OffsetLambda 10 and 11; equal or smaller
					// selects 12 and 13.
					if (((Number) ((BundlePair) Box.targetState()).first).intValue() > ((Number) ((BundlePair) Box.initialState()).first).intValue()) {
						e0 = ContentTransform.togetherWith(Transitions.slideIn(boxColor, new OffsetLambda(10)).plus(Transitions.fadeIn(rm0Var, 2)), Transitions.slideOut(boxColor, new OffsetLambda(11)).plus(Transitions.fadeOut(rm0Var, 2)));
					} else {
						e0 = ContentTransform.togetherWith(Transitions.slideIn(boxColor, new OffsetLambda(12)).plus(Transitions.fadeIn(rm0Var, 2)), Transitions.slideOut(boxColor, new OffsetLambda(13)).plus(Transitions.fadeOut(rm0Var, 2)));
					}
				}
				return Box.using(e0, new SizeTransform(true));
			default:
				// Roles swap here: startRule drives the fades and endRule the slides, where
				// variant 0 slides with startRule and fades with endRule.
				final AnimatedContentTransitionScope BoxColor = (AnimatedContentTransitionScope) obj;
				final boolean z2 = this.firstPass;
				final AnimationSpec boxColor2 = this.startRule;
				if (z2) {
					e0 = ContentTransform.togetherWith(Transitions.fadeIn(boxColor2, 2), Transitions.fadeOut(boxColor2, 2));
				} else if (((Boolean) BoxColor.targetState()).booleanValue()) {
					e0 = ContentTransform.togetherWith(Transitions.slideIn(this.endRule, new OffsetLambda(17)).plus(Transitions.fadeIn(boxColor2, 2)), Transitions.slideOut(this.endRule, new OffsetLambda(18)).plus(Transitions.fadeOut(boxColor2, 2)));
				} else {
					e0 = ContentTransform.togetherWith(Transitions.slideIn(this.endRule, new OffsetLambda(19)).plus(Transitions.fadeIn(boxColor2, 2)), Transitions.slideOut(this.endRule, new OffsetLambda(20)).plus(Transitions.fadeOut(boxColor2, 2)));
				}
				return e0;
		}
	}
}
