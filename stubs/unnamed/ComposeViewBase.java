/*
 * A new composition's content is rebuilt on each createComposition call, and its nodes are never
 * added as child views.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/**
 * Stand-in for Compose UI's AbstractComposeView: a view that composes its renderContent into a
 * composition of its own, made when it is attached (or at once, when asked) and disposed when it
 * is detached.
 */
public abstract class ComposeViewBase extends FrameLayout {
    public Composition composition;

    public ComposeViewBase(Context context) {
        super(context);
    }

    public abstract void renderContent(int changed, Composer2 composer);

    public boolean getShouldCreateCompositionOnAttachedToWindow() {
        return true;
    }

    /** The composition this view's composition would nest in; the stand-in's are all top-level. */
    public Composition getComposeViewContext$ui() {
        return null;
    }

    public void createComposition() {
        if (composition == null) {
            Context context = getContext();
            Lifecycle lifecycle = new Lifecycle();
            // When the context is not a LifecycleOwner, the owner handed down wraps a fresh
            // Lifecycle that no event ever reaches.
            LifecycleOwner owner = context instanceof LifecycleOwner ? (LifecycleOwner) context : () -> lifecycle;
            composition = new Composition(new ProvidedValue[]{
                    CompositionLocals.localContext.provides(context),
                    CompositionLocals.localLifecycleOwner.provides(owner),
                    CompositionLocals.LOCAL_DENSITY.provides(Density.of(context))});
            ScreenReader.made(composition);
        }
        composition.setContent((ContentLambda2) (composer, changed) -> {
            renderContent((Integer) changed, (Composer2) composer);
            return kotlin.Unit.INSTANCE;
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getShouldCreateCompositionOnAttachedToWindow()) {
            createComposition();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (composition != null) {
            composition.dispose();
            composition = null;
        }
    }
}
