/*
 * Callback that receives a JSON result together with a ResultCallback3 for continuing the work.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonResultCallback {
    void onResult(JSONObject json, ResultCallback3 resultCallback);
}
