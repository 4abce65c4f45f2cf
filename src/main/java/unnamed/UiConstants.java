/*
 * Gathers shared layout constants: the ComposeUiNode setters and alignment biases, each also
 * exposed under a second name that points to the same object. buildChange wraps a single record in
 * a RecordChanges marked as a local change.
 */
package unnamed;

import java.util.Collections;

/** The node setters and alignment the layouts read under this name, and the change a semester edit makes. */
public final class UiConstants {
    public static final VerticalBias centerVertically = new VerticalBias(0f);
    public static final NodeSetter setMeasurePolicy = ComposeUiNode.setMeasurePolicy;
    public static final NodeSetter setLocals = ComposeUiNode.setLocalMap;
    public static final NodeSetter setKeyHash = ComposeUiNode.setKeyHash;
    public static final NodeSetter setModifier = ComposeUiNode.setModifier;
    /** The same setters and the alignments under the names the classroom grid reads. */
    public static final NodeSetter SET_MODIFIER = setModifier;
    public static final NodeSetter SET_COMPOSITE_KEY_HASH = setKeyHash;
    public static final NodeSetter SET_RESOLVED_LOCALS = setLocals;
    public static final NodeSetter SET_MEASURE_POLICY = setMeasurePolicy;
    public static final HorizontalBias START = Alignment.start;
    public static final VerticalBias TOP = Alignment.top;
    public static final BiasValue TOP_START = new BiasValue(-1f);
    public static final HorizontalBias CENTER_HORIZONTALLY = new HorizontalBias(0f);
    public static final VerticalBias CENTER_VERTICALLY = centerVertically;

    private UiConstants() {
    }

    /** The change that writes one record, named by the description (the repository stamps it). */
    public static RecordChanges buildChange(SemesterSource source, SyncItem record, String description, long now) {
        // The list is an immutable singleton, so adding more records to it throws
        // UnsupportedOperationException.
        return new RecordChanges(description, RecordRepository.SOURCE_LOCAL, Collections.singletonList(record));
    }
}
