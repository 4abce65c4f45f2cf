package unnamed;

import kotlin.jvm.functions.Function0;

/** A function of no argument (Kotlin's Function0); lambda classes implement ContentSlot. */
public interface ClickCallback extends Function0 {
}
