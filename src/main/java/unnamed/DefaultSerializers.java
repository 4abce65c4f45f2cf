package unnamed;

public final class DefaultSerializers {
    /**
     * A single shared configuration, built from the standard preset when the class loads.
     */
    public static final SerializerConfig DEFAULT_JSON = new SerializerConfig(ConfigPresets.STANDARD);
}
