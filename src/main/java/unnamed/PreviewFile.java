/*
 * Turns a click into setting the preview state to one captured file. Each row holds its own file,
 * so it opens exactly that one.
 */
package unnamed;

import java.io.File;

/** A click that shows a file in the preview dialog. */
public final class PreviewFile implements ContentSlot {
    private final MutableState preview;
    private final File file;

    public PreviewFile(MutableState preview, File file) {
        this.preview = preview;
        this.file = file;
    }

    @Override
    public Object invoke() {
        preview.setValue(file);
        return kotlin.Unit.INSTANCE;
    }
}
