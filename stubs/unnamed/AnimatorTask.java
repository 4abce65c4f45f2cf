package unnamed;

import kotlin.jvm.functions.Function2;

/** Stand-in for the suspend animation that takes the sheet's back-gesture pull back to 0. */
public final class AnimatorTask implements Function2 {
    public final SheetAnimator animator;

    public AnimatorTask(SheetAnimator animator, Object continuation, int variant) {
        this.animator = animator;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // Jumps straight to 0 here instead of animating.
        animator.progress.setValue(0f);
        return kotlin.Unit.INSTANCE;
    }
}
