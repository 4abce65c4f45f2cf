/*
 * A callable with no arguments. invoke casts the bound receiver to NodeInvalidator, calls
 * invalidateNodes and returns Unit. The constructor hands the receiver, owner, name, signature and
 * flags to FunctionReferenceImpl, whose equality compares them.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * A bound reference to a method without arguments, equal to another reference to the same method
 * of the same receiver. Kind 2 is NodeInvalidator::invalidateNodes.
 */
public final class MethodReference extends FunctionReferenceImpl implements ContentSlot {
    public MethodReference(int arity, Object receiver, Class owner, String name, String signature, int flags,
            int kind) {
        // kind is not stored, so it plays no part in equality.
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public Object invoke() {
        ((NodeInvalidator) getBoundReceiver()).invalidateNodes();
        return Unit.INSTANCE;
    }
}
