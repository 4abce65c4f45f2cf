/*
 * Captures the text, click action and change mask of one textChip pass so the chip can be redrawn
 * with the same arguments.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/** Runs textChip again with the arguments of its last pass (the restart of its group). */
public final class TextChipRestart implements ContentLambda2 {
    private final String text;
    private final Function0 onClick;
    private final int changed;
    private final int kind;

    public TextChipRestart(String text, Function0 onClick, int changed, int kind) {
        this.text = text;
        this.onClick = onClick;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object unusedChanged) {
        // The stored mask goes to textChip with its lowest bit set on every rerun, on whichever
        // composer runs the restart.
        MiscHelpers.textChip(text, onClick, (Composer) composer, changed | 1);
        return Unit.INSTANCE;
    }
}
