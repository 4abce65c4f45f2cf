/*
 * Runs the picker's confirm: a null date skips onSelect, but the picker is always hidden and
 * onDismiss always runs, after any pick is delivered.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import java.time.LocalDate;

/** The date picker's confirm: hands on the picked date and closes the picker. */
public final class DateSelection {
    private DateSelection() {
    }

    public static void update(Function1 onSelect, ContentSlot onDismiss, MutableValue visible, LocalDate date) {
        if (date != null) {
            onSelect.invoke(date);
        }
        visible.setValue(Boolean.FALSE);
        onDismiss.invoke();
    }
}
