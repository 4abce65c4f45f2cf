package unnamed;

import android.app.Activity;

/** Stand-in for androidx.core.splashscreen's SplashScreen on API 31 and later (see SplashScreenHost). */
public final class Api31SplashScreen extends SplashScreenHost {
    public Api31SplashScreen(Activity activity) {
        super(activity);
    }
}
