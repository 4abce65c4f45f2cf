package unnamed;

public final class PolymorphicSerializer extends AbstractPolymorphicSerializer {
    public final KClass baseClass;
    public final Lazy descriptorDelegate;

    public PolymorphicSerializer(KClass baseClass) {
        super();
        this.baseClass = baseClass;
        // The descriptor is built on first use; PUBLICATION may build it more than once under
        // contention, and the first published value wins.
        this.descriptorDelegate = LazyUtils.lazy(LazyThreadSafetyMode.PUBLICATION, new DescriptorFactory(3, this));
    }

    @Override
    public final KClass getBaseClass() {
        return this.baseClass;
    }

    @Override
    public final ValueKey getDescriptor() {
        return (ValueKey)this.descriptorDelegate.getValue();
    }

    @Override
    public final String toString() {
        return "kotlinx.serialization.PolymorphicSerializer(baseClass: " + this.baseClass + ")";
    }
}
