/*
 * Holds one shared ConstantValue, built from 2, as DEFAULT_VALUE.
 */
package unnamed;

public abstract class ConstantsHolder {
    public static final ConstantValue DEFAULT_VALUE = new ConstantValue(2);
}
