/*
 * Two shared instances, one per sheet button, each draw a single text whose string comes from the
 * resource id they hold.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import app.synotec.R;

/** The labels of the course slot sheet's buttons, as button content (a RowScope lambda). */
public final class SheetButtonContent implements Function3 {
    public static final SheetButtonContent SAVE = new SheetButtonContent(R.string.slot_save);
    public static final SheetButtonContent DELETE = new SheetButtonContent(R.string.delete);

    public final int label;

    private SheetButtonContent(int label) {
        this.label = label;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        Composer c = (Composer) composer;
        // The string is looked up through the composer on every composition, so it follows the
        // current resources; the scope and changed arguments are not read.
        Material.text(c, StateFactory.stringResource(label, c), EmptyModifier.INSTANCE, null);
        return kotlin.Unit.INSTANCE;
    }
}
