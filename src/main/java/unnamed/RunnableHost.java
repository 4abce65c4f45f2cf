/*
 * Holds the Android Handler through which this host's callbacks run.
 */
package unnamed;
import android.os.Handler;

/** Runs callbacks on its handler. */
public final class RunnableHost {
    public Handler handler;
}
