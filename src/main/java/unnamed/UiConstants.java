package unnamed;

import java.util.Collections;

/** The node setters and alignment the decompiled layouts read under this name, and the change a semester edit makes. */
public final class UiConstants {
    public static final VerticalBias centerVertically = new VerticalBias(0f);
    public static final NodeSetter setMeasurePolicy = ComposeUiNode.setMeasurePolicy;
    public static final NodeSetter setLocals = ComposeUiNode.setLocalMap;
    public static final NodeSetter setKeyHash = ComposeUiNode.setKeyHash;
    public static final NodeSetter setModifier = ComposeUiNode.setModifier;

    private UiConstants() {
    }

    /** The change that writes one record, named by the description (the repository stamps it). */
    public static GradeChanges buildChange(SemesterSource source, SyncItem record, String description, long now) {
        return new GradeChanges(description, GradeRepository.SOURCE_LOCAL, Collections.singletonList(record));
    }
}
