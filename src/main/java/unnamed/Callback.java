package unnamed;

import kotlin.jvm.functions.Function1;

/** A function of one argument (Kotlin's Function1). Lambda classes implement BlockTransform, which is also a Callback. */
public interface Callback extends Function1 {
}
