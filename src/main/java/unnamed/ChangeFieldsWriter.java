/*
 * Given a JSON object builder, adds one string property for each field of its change entry and
 * returns Unit.
 */
package unnamed;

import java.util.Map;

import kotlin.Unit;

/** Writes a change's fields, name to value, into a JSON object builder. */
public final class ChangeFieldsWriter implements BlockTransform {
    public final ChangeEntry entry;

    public ChangeFieldsWriter(ChangeEntry entry) {
        this.entry = entry;
    }

    @Override
    public Object invoke(Object builder) {
        // Every value is put as a string, in the map's own iteration order.
        for (Map.Entry<String, String> field : entry.fields.entrySet()) {
            JsonBuilders.putString((JsonObjectBuilder) builder, field.getKey(), field.getValue());
        }
        return Unit.INSTANCE;
    }
}
