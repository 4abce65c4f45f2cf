/*
 * The view set here is an empty FrameLayout, so composed nodes live only in the composition's tree
 * and never become views.
 */
package unnamed;

import android.widget.FrameLayout;

/**
 * Stand-in for androidx.activity.compose's setContent: composes the content into the activity,
 * with the activity as LocalContext and LocalLifecycleOwner, and gives the window a root view.
 */
public final class ComposeHost {
    private ComposeHost() {
    }

    public static void setContent(ComposeActivity activity, Object content) {
        if (activity.composition == null) {
            activity.composition = new Composition(new ProvidedValue[]{
                    CompositionLocals.localContext.provides(activity),
                    CompositionLocals.localLifecycleOwner.provides(activity),
                    CompositionLocals.LOCAL_DENSITY.provides(Density.of(activity))});
            activity.setContentView(new FrameLayout(activity));
        }
        ScreenReader.made(activity.composition);
        activity.composition.setContent(content);
    }
}
