/*
 * Puts strings, booleans and nested objects into the value-first JsonObjectBuilder under a key.
 * Each put returns the value that was under that key before, or null if there was none.
 */
package unnamed;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;

public final class JsonBuilders {
    private JsonBuilders() {
    }

    public static JsonElement putString(JsonObjectBuilder builder, String key, String value) {
        return builder.put(JsonElementKt.JsonPrimitive(value), key);
    }

    public static JsonElement putBoolean(JsonObjectBuilder builder, String key, boolean value) {
        return builder.put(JsonElementKt.JsonPrimitive(value), key);
    }

    /** Puts under key the object that block builds. */
    public static JsonElement putJsonObject(JsonObjectBuilder builder, String key, BlockTransform block) {
        // block must add all of its entries during this call, because the inner object is built
        // and put straight after it returns.
        JsonObjectBuilder inner = new JsonObjectBuilder();
        block.invoke(inner);
        return builder.put(inner.build(), key);
    }
}
