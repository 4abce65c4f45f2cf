/*
 * Collects composable helpers that delegate to the app's lower-level UI functions. Two remember
 * helpers store a value in the composer's current slot on the first pass and return that stored
 * object later. The time picker keeps hour, minute and a confirmation flag in remembered state and
 * edits them through two validated fields. When OK is pressed, it hands them with the dismiss
 * action to an ActionTask.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import app.synotec.R;
import java.time.LocalTime;
import kotlin.Unit;

/** The app's common composables under this name: a pressed-scale clickable, the editor screen frame, a time picker, a check box, a badge. */
public final class EventItem {
    private EventItem() {
    }

    public static Modifier clickable(Modifier modifier, boolean enabled, float scale, Object indication, Object selected, String label, Object onClick, Composer composer, int changed, int defaults) {
        // Forwards every argument unchanged to the press-scale clickable.
        return ClickModifiers.pressScaleClickable(modifier, enabled, scale, indication, selected, label, onClick, composer, changed, defaults);
    }

    public static ScrollDelegate rememberScrollState(Composer composer) {
        Object slot = composer.rememberedValue();
        // EMPTY marks a slot never written; only then is a new object made and stored, so later
        // passes get the same one.
        if (slot == ComposerCompanion.EMPTY) {
            slot = new ScrollDelegate();
            composer.updateRememberedValue(slot);
        }
        return (ScrollDelegate) slot;
    }

    /** A screen with a title, a back button and its two content slots in a column. */
    public static void editorSheet(String title, Action onBack, Modifier modifier, Object top, Object content, Composer composer, int changed, int defaults) {
        // The two slots are composed in order, top before content, inside the scaffold's content.
        CommonComponents.ScreenScaffold(title, onBack, modifier, null, ScheduleUi.fn(() -> {
            Lambdas.compose(top, composer);
            Lambdas.compose(content, composer);
        }), composer, changed, defaults);
    }

    /** A time as hour and minute typed into two fields; OK hands the time over once and closes. */
    public static void timePicker(LocalTime time, Function0 onDismiss, BlockTransform onTime, Composer composer, int changed) {
        // Seeded from time only on the first pass; later passes keep the typed values even if time
        // changes.
        MutableIntState hour = (MutableIntState) composer.remember(() -> new MutableIntState(time.getHour()));
        MutableIntState minute = (MutableIntState) composer.remember(() -> new MutableIntState(time.getMinute()));
        // Remembered, so the flag survives recomposition while the dialog is shown.
        MutableState confirmed = remembered(composer, Boolean.FALSE);
        // Wraps onDismiss as an Action so the task can close the dialog.
        Action close = new Action() {
            @Override
            public Object run() {
                return onDismiss.invoke();
            }
        };
        Dialogs.AlertDialog(onDismiss, ScheduleUi.fn(() -> ScheduleUi.button(composer, ScheduleUi.string(composer, R.string.schedule_ok),
                () -> new ActionTask(onTime, close, confirmed, hour, minute, 6).run())), null, null, null, ScheduleUi.fn(() -> {
            // Hours take 0 to 23 and minutes 0 to 59.
            timeField(composer, R.string.schedule_hour, hour, 24);
            timeField(composer, R.string.schedule_minute, minute, 60);
        }), null, 0L, 0L, 0L, 0L, null, composer, 0, 0);
    }

    /** A field of the time picker; it takes a number from 0 below limit. */
    private static void timeField(Composer composer, int label, MutableIntState value, int limit) {
        // The field is given the state's number, so after 07 is accepted it is passed back as 7.
        ScheduleUi.field(composer, ScheduleUi.string(composer, label), String.valueOf(value.getValue()), text -> {
            String digits = (String) text;
            // Accepts one or two digits below the limit. For hours, 7 and 07 both set 7 and 24 is
            // ignored; empty or three-digit text leaves the value as it was.
            if (digits.matches("\\d{1,2}") && Integer.parseInt(digits) < limit) {
                value.setValue(Integer.parseInt(digits));
            }
            return Unit.INSTANCE;
        });
    }

    static MutableState remembered(Composer composer, Object initial) {
        Object slot = composer.rememberedValue();
        if (slot == ComposerCompanion.EMPTY) {
            slot = StateFactory.mutableStateOf(initial);
            composer.updateRememberedValue(slot);
        }
        return (MutableState) slot;
    }

    public static void checkbox(boolean checked, BlockTransform onCheckedChange, Modifier modifier, float size, Object colors, float alpha, Composer composer, int changed, int defaults) {
        // Draws the box always enabled, with the given checked state and callback.
        Material.toggle(composer, "Checkbox", checked, onCheckedChange, modifier, true);
    }

    public static void badge(String text, long containerColor, long contentColor, Modifier modifier, Composer composer, int changed, int defaults) {
        LayoutNode node = Material.node("Badge", modifier);
        // The text is set on the node before the node is added to the composer.
        node.text = text;
        composer.addNode(node);
    }
}
