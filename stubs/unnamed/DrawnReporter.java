package unnamed;

import java.util.concurrent.Executor;

/** Stand-in for androidx.activity's FullyDrawnReporter: reports the activity fully drawn (reportFullyDrawn) through the executor. */
public final class DrawnReporter {
    public final Executor executor;
    public final ContentSlot reportFullyDrawn;

    public DrawnReporter(Executor executor, ContentSlot reportFullyDrawn) {
        this.executor = executor;
        this.reportFullyDrawn = reportFullyDrawn;
    }
}
