/*
 * Computes one lazily held part of a GeneratedSerialDescriptor from its generated serializer,
 * chosen by part when invoked. The hash part reads the type parameter part through its delegate,
 * so the hash depends on part 1 being available.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.Platform_commonKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptorKt;

/**
 * The lazily computed parts of a GeneratedSerialDescriptor: 0 the child serializers, 1 the type
 * parameter descriptors, 2 the hash code.
 */
public final class DescriptorInit implements Function0 {
    private final GeneratedSerialDescriptor descriptor;
    private final int part;

    public DescriptorInit(GeneratedSerialDescriptor descriptor, int part) {
        this.descriptor = descriptor;
        this.part = part;
    }

    @Override
    public Object invoke() {
        GeneratedSerializer serializer = descriptor.generatedSerializer;
        switch (part) {
            case 0:
                // Without a generated serializer the descriptor has no children, and an empty
                // array is returned, not null.
                return serializer == null ? new KSerializer[0] : serializer.childSerializers();
            case 1: {
                ArrayList descriptors = new ArrayList();
                if (serializer != null) {
                    // Each type parameter contributes its serializer's descriptor, in the
                    // serializer's order.
                    for (KSerializer parameter : serializer.typeParametersSerializers()) {
                        descriptors.add(parameter.getDescriptor());
                    }
                }
                return Platform_commonKt.compactArray(descriptors);
            }
            // Every part other than 0 and 1 lands here and yields the hash code.
            default:
                // The hash covers the type parameter descriptors, which come from the part 1 lazy
                // value, so computing the hash first forces that list.
                return PluginGeneratedSerialDescriptorKt.hashCodeImpl(descriptor,
                        (kotlinx.serialization.descriptors.SerialDescriptor[]) descriptor.typeParameterDescriptors$delegate.getValue());
        }
    }
}
