package unnamed;

import java.time.LocalDate;

/** The date picker's confirm: hands on the picked date and closes the picker. */
public final class DateSelection {
    private DateSelection() {
    }

    public static void update(Callback onSelect, ContentSlot onDismiss, MutableValue visible, LocalDate date) {
        if (date != null) {
            onSelect.invoke(date);
        }
        visible.setValue(Boolean.FALSE);
        onDismiss.invoke();
    }
}
