/*
 * Holds a pair of states and renders them as a JSON object with "from" and "to" keys. kind picks
 * the state type: 0 casts both to SubscriptionState, and every other value casts to
 * SmsSubscriptionState. The stored objects must match the kind, or toJson throws
 * ClassCastException.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonPair {
    public final Cloneable from;
    public final Cloneable to;
    public final int kind;

    public JsonPair(Cloneable from, Cloneable to, int kind) {
        this.kind = kind;
        this.from = from;
        this.to = to;
    }

    public final JSONObject toJson() {
        switch (kind) {
            default:
                JSONObject json = new JSONObject();
                try {
                    json.put("from", ((SmsSubscriptionState)this.from).toJson());
                    json.put("to", ((SmsSubscriptionState)this.to).toJson());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return json;
            case 0:
                JSONObject json_pop_all = new JSONObject();
                try {
                    json_pop_all.put("from", ((SubscriptionState) from).toJson());
                    json_pop_all.put("to", ((SubscriptionState) to).toJson());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return json_pop_all;
        }
    }

    @Override
    public final String toString() {
        // Both branches give the same JSON text from toJson.
        switch (kind) {
            default:
                return this.toJson().toString();
            case 0:
                return this.toJson().toString();
        }
    }
}
