/*
 * Keeps the file, modifier and changed flags from one fileImage call. Each invoke reruns fileImage
 * with them and the composer it is passed.
 */
package unnamed;

import kotlin.Unit;

/** Runs fileImage again with the arguments of its last pass (the restart of its group). */
public final class FileImageRestart implements ContentLambda2 {
    private final java.io.File file;
    private final Modifier modifier;
    private final int changed;
    private final int kind;

    public FileImageRestart(java.io.File file, Modifier modifier, int changed, int kind) {
        this.file = file;
        this.modifier = modifier;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object unusedChanged) {
        // Bit 0 is forced on in the replayed changed flags.
        MiscHelpers.fileImage(file, modifier, (Composer) composer, changed | 1);
        return Unit.INSTANCE;
    }
}
