/*
 * Declares a four-argument function type over plain Object parameters and result.
 */
package unnamed;

import kotlin.jvm.functions.Function4;

public interface QuadFunction extends Function4 {
    Object invoke(Object first, Object second, Object third, Object fourth);
}
