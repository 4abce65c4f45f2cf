/*
 * Static composable helpers that the sheets build on, each drawing through the Material wrapper
 * into the composer it is handed. Text content is passed on as slot lambdas made by textSlot.
 * Layouts receive their children as lambdas, which they run later to emit the content.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import java.util.List;
import java.util.Set;

import kotlin.Unit;

/** The sheets' own pieces: the navigation-bar inset, a labelled text field and a row of preset chips. */
public final class SheetWidgets {
    private SheetWidgets() {
    }

    /** Keeps content clear of the navigation bar. */
    public static Modifier insetsPadding(Modifier modifier) {
        return ModifierElement.on(modifier, "navigationBarsPadding");
    }

    /** An outlined text field with its label above and its placeholder while empty; typing hands the text to onValueChange. */
    public static void labeledField(String label, String value, Function1 onValueChange, Modifier modifier, boolean singleLine, int keyboard,
            boolean readOnly, boolean isError, String placeholder, boolean enabledTrailing, Object trailing, Composer composer, int changed,
            int changed1, int defaults) {
        // A null modifier becomes the empty modifier. The label slot is always built, but the
        // placeholder slot is built only when a placeholder is given, and is null otherwise.
        Material.field(composer, "OutlinedTextField", value, onValueChange, modifier == null ? EmptyModifier.INSTANCE : modifier, true,
                textSlot(label, composer), placeholder == null ? null : textSlot(placeholder, composer));
    }

    /**
     * The returned slot draws with the composer captured when the slot was made, not with the
     * composer the lambda receives.
     */
    private static ContentLambda2 textSlot(String text, Composer composer) {
        return (c, changed) -> {
            Material.text(composer, text, EmptyModifier.INSTANCE, null);
            return Unit.INSTANCE;
        };
    }

    /** One chip per preset (a BundlePair of its weeks and its label); the chip of the selected weeks is checked, a click selects its weeks. */
    public static void presetRow(List presets, Set selected, Function1 onSelect, Modifier modifier, Composer composer, int changed) {
        Material.layout(composer, "Row", modifier == null ? EmptyModifier.INSTANCE : modifier, null, (ContentLambda2) (c, ch) -> {
            for (Object each : presets) {
                BundlePair preset = (BundlePair) each;
                // A chip is checked only when its weeks set equals the whole selected set, so a
                // selection that matches no preset leaves every chip unchecked. Each click lambda
                // captures its own preset, and the chip's text is set on the object that toggle
                // returns.
                Material.toggle(composer, "FilterChip", preset.first.equals(selected), (kotlin.jvm.functions.Function0<Object>) () -> onSelect.invoke(preset.first),
                        EmptyModifier.INSTANCE, true).text = (String) preset.second;
            }
            return Unit.INSTANCE;
        });
    }

    /** A titled section: its title, then its content (a ColumnScope lambda) under it. */
    public static void section(String title, Modifier modifier, Object content, Composer composer, int changed) {
        Material.layout(composer, "Column", modifier, ColumnScopeInstance.INSTANCE, (ContentLambda2) (c, ch) -> {
            Material.text(composer, title, EmptyModifier.INSTANCE, null);
            // The title is emitted before the content, so it sits above it in the column, and the
            // content runs with the column scope as its receiver.
            Lambdas.compose(content, composer, ColumnScopeInstance.INSTANCE);
            return Unit.INSTANCE;
        });
    }
}
