package unnamed;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * Adds access to the SerialDescriptor on top of what DeserializationStrategy requires.
 */
public interface DescriptorProvider extends DeserializationStrategy {
    SerialDescriptor getDescriptor();
}
