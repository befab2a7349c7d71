/*
 * Holds one JSONObject, fixed at construction in a final field.
 */
package unnamed;

import org.json.JSONObject;

public final class JsonWrapper {
    public final JSONObject json;

    public JsonWrapper(JSONObject json) {
        this.json = json;
    }
}
