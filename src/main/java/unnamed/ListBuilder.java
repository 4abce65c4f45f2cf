/*
 * Holds a growing, mutable list of JSON elements that callers append to directly.
 */
package unnamed;

import java.util.ArrayList;

import kotlinx.serialization.json.JsonElement;

/** kotlinx.serialization's JsonArrayBuilder as the app's code reads it: the elements added so far. */
public final class ListBuilder {
    public final ArrayList<JsonElement> elements = new ArrayList<>();
}
