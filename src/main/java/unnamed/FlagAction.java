/*
 * Applies one fixed boolean to a block, with mode choosing the action. Modes 0 and 2 give a
 * semantics node role 3 and the selected flag. Mode 3 writes 1 or 0 into a float state, and mode 4
 * sets a toggle state. Modes 5 and 6 return an altered DialogOptions copy, and every other mode
 * returns a SettingsValues copy with one boolean argument taken from flag. Copy modes return new
 * objects; the other modes return Unit. invoke forwards to apply, so the object can be passed
 * wherever a one-argument function is expected.
 */
package unnamed;

import kotlin.Unit;

public final class FlagAction implements BlockTransform {
    public final int mode;
    public final boolean flag;

    public FlagAction(int mode, boolean flag) {
        this.mode = mode;
        this.flag = flag;
    }

    @Override
    public final Object apply(Object block) {
        int mode = this.mode;
        kotlin.Unit unitObject = Unit.INSTANCE;
        boolean flag = this.flag;
        switch (mode) {
            case 0:
                SemanticsPropertyReceiver node = (SemanticsPropertyReceiver) block;
                // getClass is used only to throw NullPointerException when block is null.
                node.getClass();
                SemanticsProperties.setRole(node, 3);
                SemanticsProperties.setSelected(node, flag);
                return unitObject;
            case 1:
                SettingsValues style = (SettingsValues) block;
                style.getClass();
                // The last argument is a bit mask with every bit set except the one matching
                // flag's position among the other arguments. Here -65537 is ~(1 << 16), and flag
                // is argument 16, counting from 0 after the receiver. Each other SettingsValues
                // case follows the same rule; for example, -1025 is ~(1 << 10) for flag at
                // position 10.
                return SettingsValues.copy(style, null, null, 0, null, false, 0, false, 0, false, false, false, 0, 0, false, false, false, flag, 0, false, 0, 0, false, null, 0L, null, null, null, null, 0L, null, null, -65537);
            case 2:
                SemanticsPropertyReceiver node2 = (SemanticsPropertyReceiver) block;
                node2.getClass();
                SemanticsProperties.setRole(node2, 3);
                SemanticsProperties.setSelected(node2, flag);
                return unitObject;
            case 3:
                MutableFloatState setter = (MutableFloatState) block;
                setter.getClass();
                // true maps to 1.0f and false to 0.0f.
                setter.setValue(flag ? 1.0f : 0.0f);
                return unitObject;
            case 4:
                SemanticsPropertyReceiver node3 = (SemanticsPropertyReceiver) block;
                node3.getClass();
                SemanticsProperties.setToggleState(node3, flag ? ToggleState.Off : ToggleState.On);
                return unitObject;
            case 5:
                DialogOptions argSetter = (DialogOptions) block;
                argSetter.getClass();
                // Mask 6 (binary 110) leaves only bit 0 clear, matching flag in the first
                // position. Case 6 uses 5 (binary 101) for flag in the second position.
                return DialogOptions.copy(argSetter, flag, false, 0, 6);
            case 6:
                DialogOptions argSetter2 = (DialogOptions) block;
                argSetter2.getClass();
                return DialogOptions.copy(argSetter2, false, flag, 0, 5);
            case 7:
                SettingsValues style2 = (SettingsValues) block;
                style2.getClass();
                return SettingsValues.copy(style2, null, null, 0, null, false, 0, false, 0, false, false, false, 0, 0, false, false, false, false, 0, flag, 0, 0, false, null, 0L, null, null, null, null, 0L, null, null, -262145);
            case 8:
                SettingsValues style3 = (SettingsValues) block;
                style3.getClass();
                return SettingsValues.copy(style3, null, null, 0, null, false, 0, false, 0, false, false, flag, 0, 0, false, false, false, false, 0, false, 0, 0, false, null, 0L, null, null, null, null, 0L, null, null, -1025);
            case 9:
                SettingsValues style4 = (SettingsValues) block;
                style4.getClass();
                return SettingsValues.copy(style4, null, null, 0, null, false, 0, false, 0, false, false, false, 0, 0, flag, false, false, false, 0, false, 0, 0, false, null, 0L, null, null, null, null, 0L, null, null, -8193);
            case 10:
                SettingsValues style5 = (SettingsValues) block;
                style5.getClass();
                return SettingsValues.copy(style5, null, null, 0, null, false, 0, flag, 0, false, false, false, 0, 0, false, false, false, false, 0, false, 0, 0, false, null, 0L, null, null, null, null, 0L, null, null, -65);
            case 11:
                SettingsValues style6 = (SettingsValues) block;
                style6.getClass();
                return SettingsValues.copy(style6, null, null, 0, null, false, 0, false, 0, false, false, false, 0, 0, false, false, false, false, 0, false, 0, 0, flag, null, 0L, null, null, null, null, 0L, null, null, -2097153);
            case 12:
                SettingsValues style7 = (SettingsValues) block;
                style7.getClass();
                return SettingsValues.copy(style7, null, null, 0, null, false, 0, false, 0, false, flag, false, 0, 0, false, false, false, false, 0, false, 0, 0, false, null, 0L, null, null, null, null, 0L, null, null, -513);
            case 13:
                SettingsValues style8 = (SettingsValues) block;
                style8.getClass();
                return SettingsValues.copy(style8, null, null, 0, null, false, 0, false, 0, false, false, false, 0, 0, false, flag, false, false, 0, false, 0, 0, false, null, 0L, null, null, null, null, 0L, null, null, -16385);
            case 14:
                SettingsValues style9 = (SettingsValues) block;
                style9.getClass();
                return SettingsValues.copy(style9, null, null, 0, null, flag, 0, false, 0, false, false, false, 0, 0, false, false, false, false, 0, false, 0, 0, false, null, 0L, null, null, null, null, 0L, null, null, -17);
            case 15:
                SettingsValues style10 = (SettingsValues) block;
                style10.getClass();
                return SettingsValues.copy(style10, null, null, 0, null, false, 0, false, 0, false, false, false, 0, 0, false, false, flag, false, 0, false, 0, 0, false, null, 0L, null, null, null, null, 0L, null, null, -32769);
            // Any mode above 15 takes this branch; mask -257 is ~(1 << 8), matching flag at
            // argument 8.
            default:
                SettingsValues style11 = (SettingsValues) block;
                style11.getClass();
                return SettingsValues.copy(style11, null, null, 0, null, false, 0, false, 0, flag, false, false, 0, 0, false, false, false, false, 0, false, 0, 0, false, null, 0L, null, null, null, null, 0L, null, null, -257);
        }
    }

    /**
     * Lets the object serve as a plain one-argument function by forwarding to apply.
     */
    @Override
    public Object invoke(Object value) {
        return apply(value);
    }
}
