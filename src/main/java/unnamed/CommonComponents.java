/*
 * Provides the app's shared building blocks as static composable methods. ScreenScaffold and
 * CardContainer lay out through Material.layout. ConfirmDialog builds an AlertDialog from
 * ScheduleUi buttons and texts. DatePickerDialog forwards unchanged to Card.
 */
package unnamed;

import app.synotec.R;
import java.time.LocalDate;

/** The app's common composables under this name: a screen frame, a date picker, a confirmation, a card. */
public final class CommonComponents {
    private CommonComponents() {
    }

    /** A screen: its title, a back button, its content. */
    public static void ScreenScaffold(String title, Action onBack, Modifier modifier, Object actions, Object content, Composer composer, int changed, int defaults) {
        // Draws one row holding the back button, the title and the caller's actions, then the
        // content in column scope. The back label comes from nav_back.
        Material.layout(composer, "Screen", modifier, null, ScheduleUi.fn(() -> {
            ScheduleUi.row(composer, () -> {
                ScheduleUi.button(composer, ScheduleUi.string(composer, R.string.nav_back), onBack::invoke);
                ScheduleUi.text(composer, title);
                Lambdas.compose(actions, composer, RowScopeInstance.INSTANCE);
            });
            Lambdas.compose(content, composer, ColumnScopeInstance.INSTANCE);
        }));
    }

    public static void DatePickerDialog(LocalDate date, ContentSlot onDismiss, BlockTransform onDate, Composer composer, int changed) {
        Card.DatePickerDialog(date, onDismiss, onDate, composer, changed);
    }

    public static void ConfirmDialog(String title, String message, String confirmLabel, ContentSlot onConfirm, ContentSlot onDismiss, boolean danger, Composer composer, int changed, int defaults) {
        // The confirm button shows confirmLabel and runs onConfirm. The cancel button and a
        // dismiss request both run onDismiss. Neither action closes the dialog here, so the
        // caller's callbacks decide that.
        Dialogs.AlertDialog(onDismiss, ScheduleUi.fn(() -> ScheduleUi.button(composer, confirmLabel, onConfirm::invoke)), null,
                ScheduleUi.fn(() -> ScheduleUi.button(composer, ScheduleUi.string(composer, R.string.schedule_cancel), onDismiss::invoke)),
                ScheduleUi.fn(() -> ScheduleUi.text(composer, title)), ScheduleUi.fn(() -> ScheduleUi.text(composer, message)), null, 0L, 0L, 0L, 0L, null, composer, 0, 0);
    }

    public static void CardContainer(Modifier modifier, long containerColor, Object shape, Object border, Object elevation, Object content, Composer composer, int changed, int defaults) {
        // Lays the content out in column scope under the layout name Card.
        Material.layout(composer, "Card", modifier, ColumnScopeInstance.INSTANCE, content);
    }
}
