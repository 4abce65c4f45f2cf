package unnamed;

/** Stand-in for Compose UI's EditingBuffer: the text being edited and its composing region (-1 when none). */
public final class EditingBuffer {
    public final TextBuffer buffer;
    public int compositionStart = -1;
    public int compositionEnd = -1;

    public EditingBuffer(String text) {
        this.buffer = new TextBuffer(text);
    }

    public void setComposition(int start, int end) {
        if (start < 0 || start > buffer.length() || end < 0 || end > buffer.length() || start >= end) {
            throw new IndexOutOfBoundsException("composition (" + start + ", " + end + ") out of " + buffer.length());
        }
        compositionStart = start;
        compositionEnd = end;
    }
}
