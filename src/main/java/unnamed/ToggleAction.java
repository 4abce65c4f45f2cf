/*
 * Any kind other than 16 writes false, so kind 15 closes and an unknown kind closes too. run
 * always returns Unit.
 */
package unnamed;

/** Opens (kind 16) or closes (kind 15) a dialog by its flag. */
public final class ToggleAction implements ContentSlot {
    public final MutableState flag;
    public final int kind;

    public ToggleAction(MutableState flag, int kind) {
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public Object run() {
        flag.setValue(kind == 16);
        return kotlin.Unit.INSTANCE;
    }
}
