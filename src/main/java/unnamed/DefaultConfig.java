/*
 * Holds one shared RetryConfig built from 15, 0 and ThreadPolicy.DEFAULT.
 */
package unnamed;

public abstract class DefaultConfig {

    public static final RetryConfig DEFAULT = new RetryConfig(15, 0, ThreadPolicy.DEFAULT);

}
