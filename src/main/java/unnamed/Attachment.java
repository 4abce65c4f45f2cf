/*
 * Names a stored attachment file and its MIME type; readers find the file by fileName alone.
 */
package unnamed;

/** A file attached to a task, kept under files/attachments by its name. */
public final class Attachment {
    public final String fileName;
    public final String mimeType;

    public Attachment(String fileName, String mimeType) {
        this.fileName = fileName;
        this.mimeType = mimeType;
    }
}
