package unnamed;

import kotlinx.serialization.json.Json;

public final class DefaultSerializers {
    /**
     * The library's default Json configuration, one instance shared by every caller.
     */
    public static final Json DEFAULT_JSON = Json.Default;
}
