/*
 * Handles the response of an FCM topic-list request. On success it reads fcm/listTopics.topics and
 * marks each non-empty key true in the caller's topics map. It then saves the whole map as Gson
 * JSON under the fcmtopicssettingsmap preference and posts a TopicsUpdatedEvent. A response
 * without those keys returns early, with nothing saved and no event. An exception while parsing is
 * recorded and also posts nothing. A failed request posts the event without changing the map.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FcmTopicsCallback extends RequestCallbackBase {

    /**
     * The caller's map is filled in place and entries are only ever added, so keys from earlier
     * responses or set by the caller stay in it and are saved too.
     */
    public final HashMap topicsMap;
    public final Context context;

    /**
     * The first context goes to the base callback and the second is the one used for the
     * preference write.
     */
    public FcmTopicsCallback(Context context, HashMap topicsMap, Context context2) {
        super(context);
        this.topicsMap = topicsMap;
        this.context = context2;
    }

    @Override
    public void success(String str, Response response, Request request) {
        super.success(str, response, request);

        try {
            JSONObject json = new JSONObject(str);
            if (!json.has("fcm/listTopics")) return;

            JSONObject listTopics = json.optJSONObject("fcm/listTopics");
            if (!listTopics.has("topics")) return;

            JSONArray topics = listTopics.optJSONArray("topics");
            int i = 0;
            while (true) {
                if (i < topics.length()) {
                    // A topics entry that is not an object throws JSONException into the catch
                    // below. Keys read before it are already in the map, but nothing is saved and
                    // no event is posted.
                    String key = topics.getJSONObject(i).optString("key");
                    if (!TextUtils.isEmpty(key)) {
                        // A key that appears twice simply overwrites its own true value.
                        this.topicsMap.put(key, true);
                    }

                    ++i;
                    continue;
                }

                break;
            }

            String topicsJson = new Gson().toJson(this.topicsMap);
            PreferenceCache.putString(this.context, "fcmtopicssettingsmap", topicsJson);
            EventBus.getDefault().post(new TopicsUpdatedEvent());
        } catch(Exception e) {
            // Unlike the failure path, an exception here posts no TopicsUpdatedEvent.
            CrashReporter.getInstance().recordException(e);
        }
    }

    @Override
    public void failure(String str, Response response, Throwable th) {
        super.failure(str, response, th);
        // The event is posted even on failure so that subscribers can move on without new data.
        EventBus.getDefault().post(new TopicsUpdatedEvent());
    }
}
