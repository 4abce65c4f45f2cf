package unnamed;

import java.util.List;
import kotlin.collections.ArraysKt;

/** Kotlin's listOf; the layout helpers under this name are Compose's. */
public final class LayoutUtils {
    private LayoutUtils() {
    }

    public static List listOf(Object[] elements) {
        return ArraysKt.asList(elements);
    }
}
