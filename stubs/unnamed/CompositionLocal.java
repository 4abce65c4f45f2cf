/*
 * One class serves both kinds of local: because every pass re-runs everything, nothing separates
 * compositionLocalOf from staticCompositionLocalOf here.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for the Compose runtime's CompositionLocal (compositionLocalOf/staticCompositionLocalOf):
 * a key whose value comes from the nearest provider above the reader, else from its default.
 */
public class CompositionLocal implements LocalKey, ThemeLocal {
    private final Function0 defaultFactory;
    private Object defaultValue = ComposerCompanion.EMPTY;

    public CompositionLocal(Function0 defaultFactory) {
        this.defaultFactory = defaultFactory;
    }

    /** The default, computed once on first use. */
    public Object defaultValue() {
        if (defaultValue == ComposerCompanion.EMPTY) {
            if (defaultFactory == null) {
                throw new IllegalStateException("CompositionLocal not present");
            }
            defaultValue = defaultFactory.invoke();
        }
        return defaultValue;
    }

    /** The holder of a default worked out at each read (a PolicyHolder), or null for one computed once. */
    public Object getPolicy() {
        return null;
    }

    public ProvidedValue wrapValue(Object value) {
        return new ProvidedValue(this, value);
    }

    public ProvidedValue provides(Object value) {
        return wrapValue(value);
    }

    /** The value seen at the current position of the composition that is running. */
    public Object current() {
        return Composition.currentComposer().consume(this);
    }
}
