package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.Objects;

import org.json.JSONObject;

/**
 * The error listener of a config request (JsonRequestHelper): a failed request to the primary
 * config endpoint is sent again to the fallback one. (The R8-merged class also held a case of the
 * transport library's SQLite event store, which only that library created; it is removed.)
 */
public final class ConfigFetchListener implements Response.ErrorListener {
    public final String url;
    public final Object owner;
    public final Object context;
    public final Object config;

    public ConfigFetchListener(String str, JsonRequestHelper jsonRequestHelper, Context context, JSONObject jSONObject) {
        this.url = str;
        this.owner = jsonRequestHelper;
        this.context = context;
        this.config = jSONObject;
    }


    @Override
    public final void onErrorResponse(VolleyError error) {
        JsonRequestHelper helper = (JsonRequestHelper) this.owner;
        Context context = (Context) this.context;
        JSONObject response = (JSONObject) this.config;
        String newLangUrl = this.url;
        error.getMessage();

        // On failure of the primary endpoint, retry with the fallback one
        if (Objects.equals(newLangUrl, "https://api.config.example/prod/client/getconfig")) {
            String fallbackUrl = "https://backup-api.example/prod/client/getconfig";
            helper.sendJsonRequest(context, fallbackUrl, response);
        }
    }
}
