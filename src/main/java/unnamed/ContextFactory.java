/*
 * Declares one factory method that builds a ViewComposition from a Context and options.
 */
package unnamed;

import android.content.Context;

public interface ContextFactory {
    ViewComposition create(Context context, ViewOptions options);
}
