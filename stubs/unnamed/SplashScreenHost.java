package unnamed;

import android.app.Activity;

/**
 * Stand-in for androidx.core.splashscreen's SplashScreen (its pre-31 form): installed before the
 * activity's onCreate, it stays on screen while its keep condition holds.
 */
public class SplashScreenHost {
    public final Activity activity;
    public boolean installed;
    public KeepOnScreenCondition keepCondition;

    public SplashScreenHost(Activity activity) {
        this.activity = activity;
    }

    public void install() {
        // Only sets a flag; androidx's install applies the splash theme.
        installed = true;
    }

    public void setKeepCondition(KeepOnScreenCondition condition) {
        this.keepCondition = condition;
    }
}
