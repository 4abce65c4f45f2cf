/*
 * Holds the suspended state of manager.login between resumptions, keeping its locals in the public
 * fields. invokeSuspend stores the resume result, sets the top bit of label, and calls login again
 * with null arguments and this object, so the call can pick up from the stored fields.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoginContinuation extends ContinuationImpl {
    public String username;
    public String password;
    public String pageText;
    public JxfwState loginState;
    public String redirectUrl;
    public JwxtClient client;
    public Object result;
    public int label;
    public final JxfwManager manager;

    public LoginContinuation(JxfwManager manager, ContinuationImpl completion) {
        super(completion);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.manager.login(null, null, this);
    }
}
