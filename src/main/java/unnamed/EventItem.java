package unnamed;

import app.synotec.R;
import java.time.LocalTime;
import kotlin.Unit;

/** The app's common composables under this name: a pressed-scale clickable, the editor screen frame, a time picker, a check box, a badge. */
public final class EventItem {
    private EventItem() {
    }

    public static Modifier clickable(Modifier modifier, boolean enabled, float scale, Object indication, Object selected, String label, Object onClick, Composer composer, int changed, int defaults) {
        return ClickModifiers.pressScaleClickable(modifier, enabled, scale, indication, selected, label, onClick, composer, changed, defaults);
    }

    public static ScrollDelegate rememberScrollState(Composer composer) {
        Object slot = composer.rememberedValue();
        if (slot == ComposerCompanion.EMPTY) {
            slot = new ScrollDelegate();
            composer.updateRememberedValue(slot);
        }
        return (ScrollDelegate) slot;
    }

    /** A screen with a title, a back button and its two content slots in a column. */
    public static void editorSheet(String title, Action onBack, Modifier modifier, Object top, Object content, Composer composer, int changed, int defaults) {
        CommonComponents.ScreenScaffold(title, onBack, modifier, null, ScheduleUi.fn(() -> {
            Lambdas.compose(top, composer);
            Lambdas.compose(content, composer);
        }), composer, changed, defaults);
    }

    /** A time as hh:mm typed into a field; OK hands the time over and closes. */
    public static void timePicker(LocalTime time, ClickCallback onDismiss, BlockTransform onTime, Composer composer, int changed) {
        MutableState text = remembered(composer, DateFormatter.formatTime(time));
        Dialogs.AlertDialog(onDismiss, ScheduleUi.fn(() -> ScheduleUi.button(composer, ScheduleUi.string(composer, R.string.schedule_ok), () -> {
            onTime.invoke(LocalTime.parse((String) text.getValue()));
            onDismiss.invoke();
        })), null, null, null, ScheduleUi.fn(() -> ScheduleUi.field(composer, ScheduleUi.string(composer, R.string.schedule_time), (String) text.getValue(), value -> {
            text.setValue(value);
            return Unit.INSTANCE;
        })), null, 0L, 0L, 0L, 0L, null, composer, 0, 0);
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
        Material.toggle(composer, "Checkbox", checked, onCheckedChange, modifier, true);
    }

    public static void badge(String text, long containerColor, long contentColor, Modifier modifier, Composer composer, int changed, int defaults) {
        LayoutNode node = Material.node("Badge", modifier);
        node.text = text;
        composer.addNode(node);
    }
}
