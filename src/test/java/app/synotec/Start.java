/*
 * Runs StartRun through JUnit from a main method; the exit code is 0 when it passed and 1
 * otherwise, with failure traces on standard error.
 */
package app.synotec;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start command (see README): runs GokeApp and MainActivity in Robolectric through
 * {@link StartRun}, with the intent and screen actions given as arguments, and prints what the
 * activity holds.
 */
public final class Start {
    public static void main(String[] args) {
        // StartRun runs in Robolectric's own class loader: the arguments cross over as a property.
        System.setProperty("start.args", String.join("\u001f", args));
        // Arguments are joined with U+001F, so ones holding spaces or commas reach StartRun
        // intact.
        Result result = new JUnitCore().run(StartRun.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
