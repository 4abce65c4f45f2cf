package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Compose animation's EnterTransition/ExitTransition: the transitions it combines, by name (nothing is animated). */
public final class EnterExitTransition {
    public final List<String> parts = new ArrayList<>();

    EnterExitTransition(String part) {
        parts.add(part);
    }

    public EnterExitTransition plus(EnterExitTransition other) {
        EnterExitTransition both = new EnterExitTransition(parts.get(0));
        both.parts.addAll(parts.subList(1, parts.size()));
        both.parts.addAll(other.parts);
        return both;
    }
}
