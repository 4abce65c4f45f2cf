package unnamed;

import kotlin.jvm.functions.Function1;

/** A function of one argument (Kotlin's Function1). Lambda classes implement BlockTransform, which is also a FunctionAction. */
public interface FunctionAction extends Function1 {
}
