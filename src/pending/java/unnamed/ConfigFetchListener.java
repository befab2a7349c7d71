package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

/**
 * One instance serves two callbacks. Each callback casts the untyped fields to its own types, so
 * the constructor arguments must match the callback in use.
 */
public final class ConfigFetchListener implements MessageStore.MessageStoreListener, Response.ErrorListener {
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
    public final Object apply(Object db) {
        MessageStore messageStore = (MessageStore) this.owner;
        Map languages = (Map) this.context;
        FeedState.Builder builder = (FeedState.Builder) this.config;
        SQLiteDatabase db1 = (SQLiteDatabase) db;
        messageStore.getClass();
        // Here url is the SQL text itself, and rawQuery gets no bind arguments.
        return (FeedState) MessageStore.n(
                db1.rawQuery(this.url, new String[0]),
                new FeedStateReader(messageStore, languages, builder));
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
