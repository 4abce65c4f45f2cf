/*
 * An immutable holder for what one login page yields: where to post, the raw field map, and the
 * two strings for encryption.
 */
package unnamed;

import java.util.Map;

// The physical-test login form: its action, its hidden inputs, and the key and IV the password is encrypted with.
public final class LoginForm {

    public final String actionUrl;

    public final Map fields;

    public final String key;

    public final String iv;

    public LoginForm(String actionUrl, Map fields, String key, String iv) {
        this.actionUrl = actionUrl;
        this.fields = fields;
        this.key = key;
        this.iv = iv;
    }
}
