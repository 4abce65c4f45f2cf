package unnamed;

/**
 * Adds access to a Descriptor on top of what Described requires.
 */
public interface DescriptorProvider extends Described {
    Descriptor getDescriptor();
}
