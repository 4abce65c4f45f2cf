/*
 * Small helpers that wrap Runnables into the Function0 and Action callbacks Material expects, and
 * lay out columns, rows, text, buttons and fields with no modifier.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The plain pieces the timetable screens' bodies are made of. */
final class ScheduleUi {
    private ScheduleUi() {
    }

    /**
     * Adapts a Runnable to a Function0 that returns Unit, as Kotlin lambdas must.
     */
    static Function0 fn(Runnable body) {
        return () -> {
            body.run();
            return Unit.INSTANCE;
        };
    }

    static Action action(Runnable body) {
        return new Action() {
            @Override
            public Object run() {
                body.run();
                return Unit.INSTANCE;
            }
        };
    }

    static void column(Composer c, Runnable content) {
        Material.layout(c, "Column", null, null, fn(content));
    }

    static void row(Composer c, Runnable content) {
        Material.layout(c, "Row", null, null, fn(content));
    }

    static void text(Composer c, String text) {
        Material.text(c, text, null, null);
    }

    static void button(Composer c, String label, Runnable onClick) {
        // The label is drawn as the button's content through text, with the same composer.
        Material.button(c, "Button", fn(onClick), null, true, null, fn(() -> text(c, label)));
    }

    static void field(Composer c, String label, String value, Function1 onChange) {
        Material.field(c, "TextField", value, onChange, null, true, fn(() -> text(c, label)), null);
    }

    /**
     * Resolves the string resource through StateFactory, with the composer passed last.
     */
    static String string(Composer c, int id, Object... args) {
        return StateFactory.stringResource(id, args, c);
    }
}
