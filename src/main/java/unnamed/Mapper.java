/*
 * Turns a map entry into "name=value": the value is URL-encoded and the key is written as it is.
 * ("name", "a b") becomes "name=a+b".
 */
package unnamed;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/** The physical-test login's mapping (kind 5): a form field to name=value, the value URL-encoded as UTF-8. */
public final class Mapper implements BlockTransform {
    public Mapper(int kind) {
    }

    @Override
    public Object invoke(Object value) {
        Map.Entry entry = (Map.Entry) value;
        return entry.getKey() + "=" + URLEncoder.encode(String.valueOf(entry.getValue()), StandardCharsets.UTF_8);
    }
}
