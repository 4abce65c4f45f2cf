/*
 * Supplies a descriptor lazily for the local PolymorphicSerializer by asking the library's
 * PolymorphicSerializer over the same base class.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** Builds a serializer's descriptor on first use; 3 is PolymorphicSerializer's. */
public final class DescriptorFactory implements Function0 {
    private final int kind;
    private final Object owner;

    public DescriptorFactory(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        // Any kind other than 3 throws, so owner is only cast when it is the polymorphic
        // serializer.
        if (kind != 3) {
            throw new IllegalArgumentException("descriptor kind " + kind);
        }
        // The library's polymorphic descriptor over the same base class: "type" and "value".
        return new kotlinx.serialization.PolymorphicSerializer(((PolymorphicSerializer) owner).baseClass).getDescriptor();
    }
}
