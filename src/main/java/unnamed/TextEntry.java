/*
 * Holds a listed name and its flag exactly as received; neither field is checked or converted
 * here.
 */
package unnamed;

/** A name the teaching system lists with a flag, "1" for the main one (e.g. a course's main teacher). */
public final class TextEntry {
    public final String text;
    public final String primaryFlag;

    public TextEntry(String text, String primaryFlag) {
        this.text = text;
        this.primaryFlag = primaryFlag;
    }
}
