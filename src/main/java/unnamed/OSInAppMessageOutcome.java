/*
 * Holds one outcome read from a JSON object, a required name plus an optional weight and unique
 * flag, and formats them as text for logging.
 */
package unnamed;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

public final class OSInAppMessageOutcome {
    public final String name;
    public final float weight;
    public final boolean unique;

    public OSInAppMessageOutcome(@NonNull JSONObject jSONObject) throws JSONException {
        // A missing name throws JSONException, while a missing weight becomes 0 and a missing
        // unique becomes false, so only name is mandatory.
        this.name = jSONObject.getString("name");
        this.weight = jSONObject.has("weight") ? (float) jSONObject.getDouble("weight") : 0.0f;
        this.unique = jSONObject.has("unique") && jSONObject.getBoolean("unique");
    }

    @Override
    public final String toString() {
        StringBuilder m = new StringBuilder("OSInAppMessageOutcome{name='");
        m.append(this.name);
        m.append("', weight=");
        m.append(this.weight);
        m.append(", unique=");
        return ComposeUtil.appendBooleanChar(m, this.unique, '}');
    }
}
