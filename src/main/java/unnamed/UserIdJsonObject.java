/*
 * JSON object holding a single "userId" entry set from the given id when it is constructed.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class UserIdJsonObject extends JSONObject {
    public UserIdJsonObject(String userId) throws JSONException {
        super();
        put("userId", userId);
    }
}
