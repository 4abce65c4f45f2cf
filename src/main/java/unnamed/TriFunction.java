package unnamed;

import kotlin.jvm.functions.Function3;

/** A function of three arguments (Kotlin's Function3); lambda classes of three arguments implement it. */
public interface TriFunction extends Function3 {
}
