package unnamed;

import android.graphics.Insets;
import android.view.WindowInsets;

/**
 * Stand-in for androidx.core's WindowInsetsCompat.BuilderImpl29: builds the insets on the platform
 * WindowInsets.Builder.
 */
public class PlatformInsetsBuilder extends InsetsHolder {
    public final WindowInsets.Builder platformBuilder;

    public PlatformInsetsBuilder() {
        this.platformBuilder = new WindowInsets.Builder();
    }

    public PlatformInsetsBuilder(InsetsProvider insets) {
        super(insets);
        WindowInsets platform = insets.insets.platform;
        this.platformBuilder = platform != null ? new WindowInsets.Builder(platform) : new WindowInsets.Builder();
    }

    /** The platform WindowInsets.Type bits of a WindowInsetsCompat.Type mask (bits 1 to 512). */
    public static int toPlatformType(int typeMask) {
        int[] platformTypes = {WindowInsets.Type.statusBars(), WindowInsets.Type.navigationBars(), WindowInsets.Type.captionBar(),
                WindowInsets.Type.ime(), WindowInsets.Type.systemGestures(), WindowInsets.Type.mandatorySystemGestures(),
                WindowInsets.Type.tappableElement(), WindowInsets.Type.displayCutout(), 0, WindowInsets.Type.systemOverlays()};
        int result = 0;
        for (int i = 0; i < platformTypes.length; i++) {
            if ((typeMask & (1 << i)) != 0) {
                result |= platformTypes[i];
            }
        }
        return result;
    }

    @Override
    public InsetsProvider createInsetsProvider() {
        consumeInsets();
        return new InsetsProvider(platformBuilder.build());
    }

    @Override
    public void setImeInsets(Insets insets) {
        platformBuilder.setInsets(WindowInsets.Type.ime(), insets);
    }

    @Override
    public void setSystemWindowInsets(Insets insets) {
        platformBuilder.setSystemWindowInsets(insets);
    }
}
