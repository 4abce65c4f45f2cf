package unnamed;

import kotlin.jvm.functions.Function2;

/** A function of two arguments (Kotlin's Function2). Lambda classes implement ContentLambda2, which is also a BiCallback. */
public interface BiCallback extends Function2 {
}
