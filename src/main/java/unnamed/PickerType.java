/*
 * Names the two kinds of picker that the add field can show.
 */
package unnamed;

/** Which picker the add field shows under it: tags (#) or lists (@). */
public enum PickerType {
    TAG, LIST
}
