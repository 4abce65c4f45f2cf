package unnamed;

import kotlin.jvm.functions.Function1;
import android.content.res.Configuration;
import android.content.res.Resources;

/**
 * Stand-in lambda group of Compose/activity code, chosen by variant. Variant 15 is
 * SystemBarStyle's default dark-mode detector: true when the resources are in night mode.
 */
public class AnimationSpec implements Function1 {
    public final int variant;

    public AnimationSpec(int variant) {
        this.variant = variant;
    }

    @Override
    public Object invoke(Object arg) {
        switch (variant) {
            case 15:
                int night = ((Resources) arg).getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
                return night == Configuration.UI_MODE_NIGHT_YES;
            // Other variants are not modelled in this stub and throw.
            default:
                throw new IllegalStateException("AnimationSpec variant " + variant);
        }
    }
}
