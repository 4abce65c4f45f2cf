/*
 * Holds a composable lambda in observable state and renders it inside the view's composition.
 * setContent stores the lambda and turns on creation at attach, creating the composition at once
 * when the view is attached or already has a compose context; renderContent then invokes the
 * stored lambda, or opens an empty group while it is null.
 */
package unnamed;

import android.content.Context;

public final class ContentView extends ComposeViewBase {
    public boolean shouldCreateComposition;

    public final MutableState content = StateFactory.mutableStateOf(null);

    public ContentView(Context context) {
        super(context);
    }

    public static void getShouldCreateCompositionOnAttachedToWindow$annotations() {}

    @Override
    public final void renderContent(int $changed, Composer2 composer) {
        Composer $composer = (Composer) composer;
        $composer.startRestartGroup(420213850);
        // A changed view adds 4 and an unchanged one adds 2, so with $changed 0 an unchanged view
        // gives $dirty 2, making ($dirty & 3) != 2 false, while a changed one gives 4, making it
        // true.
        int $dirty = ($composer.changed(this) ? 4 : 2) | $changed;
        if ($composer.shouldExecute($dirty & 1, ($dirty & 3) != 2)) {
            ContentLambda2 content = (ContentLambda2) this.content.getValue();
            if (content == null) {
                $composer.startReplaceableGroup(-1238823553);
            } else {
                $composer.startReplaceableGroup(98585282);
                content.invoke($composer, 0);
            }
            $composer.end(false);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScope = $composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.block = new RestartLambda($changed, 8, this);
        }
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        return ContentView.class.getName();
    }

    @Override
    public boolean getShouldCreateCompositionOnAttachedToWindow() {
        return this.shouldCreateComposition;
    }

    public final void setContent(ContentLambda2 content) {
        this.shouldCreateComposition = true;
        this.content.setValue(content);
        if (this.isAttachedToWindow() || this.getComposeViewContext$ui() != null) {
            this.createComposition();
        }
    }
}
