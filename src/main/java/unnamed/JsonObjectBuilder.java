/*
 * Wraps kotlinx's builder and reverses put's parameter order to value first, then key.
 */
package unnamed;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

/** kotlinx's JsonObjectBuilder, with the value before the key as the callers pass them. */
public final class JsonObjectBuilder {
    private final kotlinx.serialization.json.JsonObjectBuilder builder = new kotlinx.serialization.json.JsonObjectBuilder();

    public JsonElement put(JsonElement value, String key) {
        // A repeated key replaces the earlier value, and that earlier value, or null, is returned.
        return builder.put(key, value);
    }

    public JsonObject build() {
        return builder.build();
    }
}
