/*
 * Holds a string key together with a JSON object, both assigned once.
 */
package unnamed;

import org.json.JSONObject;

public final class KeyedJson {
    public final JSONObject json;
    public final String key;

    public KeyedJson(String key, JSONObject json) {
        this.json = json;
        this.key = key;
    }
}
