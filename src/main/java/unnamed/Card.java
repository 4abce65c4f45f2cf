/*
 * Groups composables the screens share. scaleClickable only forwards to ClickModifiers.
 * TitledSheet opens a modal bottom sheet that shows the title text followed by the given content.
 * DatePickerDialog keeps the typed text and the date parsed from it in remembered state, so each
 * edit updates both and OK acts on the latest parse.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import app.synotec.R;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import kotlin.Unit;

/** The app's common composables under this name: a pressed-scale clickable, a titled bottom sheet, a date picker. */
public final class Card {
    private Card() {
    }

    public static Modifier scaleClickable(Modifier modifier, boolean enabled, float scale, Object indication, Object selected, String label, Object onClick, Composer composer, int changed, int defaults) {
        return ClickModifiers.scaleClickable(modifier, enabled, scale, indication, selected, label, onClick, composer, changed, defaults);
    }

    public static void TitledSheet(String title, Action onDismiss, Modifier modifier, Object actions, Object content, Composer composer, int changed, int defaults) {
        BottomSheets.modalSheet(onDismiss, modifier, null, 0f, true, null, 0L, 0L, 0L, null, null, null, ScheduleUi.fn(() -> {
            ScheduleUi.text(composer, title);
            Lambdas.compose(content, composer);
        }), composer, 0, 0);
    }

    /** A date typed as yyyy-MM-dd; OK hands the date over (none while the text is no date) and closes. */
    public static void DatePickerDialog(LocalDate date, Action onDismiss, Function1 onDate, Composer composer, int changed) {
        // Text, parsed date and visibility are remembered so they survive recomposition, and all
        // three start from the given date.
        MutableState text = EventItem.remembered(composer, date.toString());
        MutableState picked = EventItem.remembered(composer, date);
        MutableState visible = EventItem.remembered(composer, Boolean.TRUE);
        ContentSlot close = new ContentSlot() {
            @Override
            public Object invoke() {
                return onDismiss.invoke();
            }
        };
        // OK hands the picked date, the callback, the close action and the visibility to an
        // ActionRunner and runs it at once.
        Dialogs.AlertDialog(onDismiss, ScheduleUi.fn(() -> ScheduleUi.button(composer, ScheduleUi.string(composer, R.string.schedule_ok),
                () -> new ActionRunner(picked, (Function1) onDate::invoke, close, (MutableValue) visible, 9).invokeSuspend())),
                null, null, null, ScheduleUi.fn(() -> ScheduleUi.field(composer, ScheduleUi.string(composer, R.string.schedule_date), (String) text.getValue(), value -> {
            text.setValue(value);
            // Every keystroke reparses, so the picked date is null while the text is not a full
            // date.
            picked.setValue(parse((String) value));
            return Unit.INSTANCE;
        })), null, 0L, 0L, 0L, 0L, null, composer, 0, 0);
    }

    private static LocalDate parse(String text) {
        try {
            // LocalDate.parse accepts only ISO yyyy-MM-dd text; anything else, such as half-typed
            // input, yields null instead of an exception.
            return LocalDate.parse(text);
        } catch (DateTimeParseException e) {
            return null;
        }
    }
}
