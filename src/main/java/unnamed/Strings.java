/*
 * Gathers string-joining helpers that all append their parts in order, a hash step, and small
 * Compose helpers that wrap a resource lookup or a spec in a replace group. groupedString also
 * backs two other names with the same signature.
 */
package unnamed;

import java.util.Objects;

/** Kotlin's string functions (see StringOps) and string templates built in parts. */
public final class Strings extends StringOps {
    public static String join(Object... parts) {
        return concat(parts);
    }

    public static String buildUri(Object... parts) {
        return concat(parts);
    }

    public static String indexMessage(int index, int size, String indexLabel, String sizeLabel) {
        // For example, index 5 and size 3 with the labels "Index: " and ", Size: " give Index: 5,
        // Size: 3.
        return indexLabel + index + sizeLabel + size;
    }

    public static StringBuilder startBuilder(Object... parts) {
        // Returns the new builder, so more parts can be appended to it.
        return appendAll(new StringBuilder(), parts);
    }

    public static StringBuilder appendAll(StringBuilder builder, Object... parts) {
        for (Object part : parts) {
            builder.append(part);
        }
        return builder;
    }

    /** One step of a data class hash: (value's hash + hash) * multiplier. */
    public static int combineHash(Object value, int hash, int multiplier) {
        // Gives the same result as StringUtils.mixHash with the arguments reordered, because
        // addition commutes.
        return (Objects.hashCode(value) + hash) * multiplier;
    }

    // Compose's inlined helpers the timetable screens call through this name: a string in a replace
    // group of its own key, a remembered int state, a snap spec, a node's key hash.
    public static String groupedString(Composer composer, int key, int id, Composer unused, boolean node) {
        // The start and end calls must pair up: the group is closed right after the lookup, so the
        // composer's group stack stays balanced.
        composer.startReplaceGroup(key);
        String text = StateFactory.stringResource(id, composer);
        composer.endGroup(false);
        return text;
    }

    public static String groupedStringResource(Composer composer, int key, int id, Composer unused, boolean node) {
        return groupedString(composer, key, id, unused, node);
    }

    public static String stringOrDefault(Composer composer, int key, int id, Composer unused, boolean node) {
        return groupedString(composer, key, id, unused, node);
    }

    /** Makes the int state of the slot just read and stores it there. */
    public static MutableIntState rememberIntState(int value, Composer composer) {
        MutableIntState state = new MutableIntState(value);
        composer.updateRememberedValue(state);
        return state;
    }

    /** The spec of a change that is not animated, in a replace group of its own key. */
    public static FiniteAnimationSpec snapSpec(Composer composer, int key, boolean node) {
        composer.startReplaceGroup(key);
        composer.endGroup(false);
        // The group is opened and closed around nothing, which keeps the composer's sequence of
        // groups the same on every pass.
        return new FiniteAnimationSpec(0);
    }

    public static void applyCompositeHash(int hash, Composer composer, NodeSetter setter, Composer unused) {
        StateFactory.set(composer, setter, hash);
    }

    /** Compose's alignments under this name. */
    public static final VerticalBias TOP = new VerticalBias(-1f);
    /**
     * On Compose's bias scale from -1 to 1, -1 is the start edge and 0 is the center.
     */
    public static final HorizontalBias START = new HorizontalBias(-1f);
    public static final HorizontalBias CENTER_HORIZONTALLY = new HorizontalBias(0f);
    public static final BiasValue CENTER = new BiasValue(0f);
}
