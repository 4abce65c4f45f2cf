/*
 * Serializer for a polymorphic base class whose descriptor is built lazily on the first
 * getDescriptor call. PUBLICATION mode lets several threads run the factory at once and keeps the
 * first finished value for all callers. toString names the base class.
 */
package unnamed;

import kotlin.reflect.KClass;
import kotlin.Lazy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.AbstractPolymorphicSerializer;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class PolymorphicSerializer extends AbstractPolymorphicSerializer {
    public final KClass baseClass;
    public final Lazy descriptorDelegate;

    public PolymorphicSerializer(KClass baseClass) {
        super();
        this.baseClass = baseClass;
        this.descriptorDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new DescriptorFactory(3, this));
    }

    @Override
    public final KClass getBaseClass() {
        return this.baseClass;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return (SerialDescriptor)this.descriptorDelegate.getValue();
    }

    @Override
    public final String toString() {
        return "kotlinx.serialization.PolymorphicSerializer(baseClass: " + this.baseClass + ")";
    }
}
