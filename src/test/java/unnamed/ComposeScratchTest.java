package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = android.app.Application.class)
public class ComposeScratchTest {
    @Test
    public void counter() {
        final int[] effects = {0};
        ContentLambda2 content = (c, ch) -> {
            Composer composer = (Composer) c;
            composer.startRestartGroup(1);
            Object s = composer.rememberedValue();
            if (s == ComposerCompanion.EMPTY) { s = StateFactory.mutableStateOf(0); composer.updateRememberedValue(s); }
            MutableState st = (MutableState) s;
            Effects.launchedEffect(st.getValue(), (kotlin.jvm.functions.Function2) (scope, cont) -> { effects[0]++; return kotlin.Unit.INSTANCE; }, composer);
            Surfaces.button((kotlin.jvm.functions.Function0) () -> { st.setValue((Integer) st.getValue() + 1); return kotlin.Unit.INSTANCE; }, null, true, null, null, null, null, null,
                ComposableLambdas.remember(5, (ContentLambda2) (c2, ch2) -> { TextLabels.text("count " + st.getValue(), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, (Composer) c2, 0, 0, 0); return kotlin.Unit.INSTANCE; }, composer), composer, 0, 0);
            composer.endRestartGroup();
            return kotlin.Unit.INSTANCE;
        };
        Composition comp = ScreenReader.compose(RuntimeEnvironment.getApplication(), content);
        System.out.println(ScreenReader.dump(comp));
        assertTrue(ScreenReader.dump(comp).contains("count 0"));
        ShadowLooper.idleMainLooper();
        assertEquals(1, effects[0]);
        ScreenReader.click(comp, "count 0");
        System.out.println(ScreenReader.dump(comp));
        assertTrue(ScreenReader.dump(comp).contains("count 1"));
        ShadowLooper.idleMainLooper();
        assertEquals(2, effects[0]);
        assertEquals(2, comp.getPasses());
    }
}
