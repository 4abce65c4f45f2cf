/*
 * Draws two settings-screen rows through the Screens and Material helpers. One is a row of toggle
 * chips, each checked when its value equals the selected value. The other is a list item pairing a
 * label with its value.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function0;

/** The settings screens' rows: a row of choice chips, and a row showing a label and its value. */
public final class Sections {
    private Sections() {
    }

    /** A chip for each (value, label) pair; the one whose value is selected is checked, a click chooses its value. */
    public static void optionChips(List options, Object selected, BlockTransform onSelect, Modifier modifier, Composer composer, int changed, int defaults) {
        Screens.row(composer, () -> {
            // Each option must be a BundlePair with the value in first and the String label in
            // second. equals is called on first, so first must not be null, and a null selected
            // checks no chip. A click hands option.first to onSelect, not the label.
            for (BundlePair option : (List<BundlePair>) options) {
                Material.toggle(composer, "FilterChip", option.first.equals(selected), (Function0) () -> onSelect.invoke(option.first),
                        modifier, true).text = (String) option.second;
            }
        });
    }

    /** A list row with the label and the value; a click runs onClick. */
    public static void valueRow(String label, String value, Action onClick, long color, Composer composer, int changed, int defaults) {
        Screens.item(composer, onClick::invoke, label, value);
    }
}
