package unnamed;

import android.content.Context;

import com.android.volley.Request.Method;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.Objects;

import org.json.JSONObject;

/**
 * Helper class to make JSON requests easier
 */
public final class JsonRequestHelper {

    public final JsonRequestHelper.Listener listener;

    public JsonRequestHelper(JsonRequestHelper.Listener listener) {
        this.listener = listener;
    }

    /** Receives the config response of sendJsonRequest (through PromptCallback kind 11). */
    public interface Listener {
        void onResponse(JSONObject response);
    }

    /**
     * Queues an asynchronous POST carrying jsonObject as the body and returns before any response
     * arrives. Outcomes reach PromptCallback or ConfigFetchListener.
     */
    public final void sendJsonRequest(Context context, String url, JSONObject jsonObject) {
        Objects.toString(jsonObject);
        // On this machine the system property "backend.url" sends the *.example hosts to the local
        // stand-in, as backend.url + host + path.
        String backend = System.getProperty("backend.url");
        android.net.Uri uri = android.net.Uri.parse(url);
        String target = url;
        if (backend != null && uri.getHost() != null && uri.getHost().endsWith(".example")) {
            target = backend + uri.getHost() + uri.getEncodedPath();
        }
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                Method.POST,
                target,
                jsonObject,
                new PromptCallback(this, 11),
                new ConfigFetchListener(url, this, context, jsonObject)
        );
        // Volley runs the request on its own threads and delivers the listeners later, never
        // during this call.
        VolleyManager.companion.getInstance(context).addToRequestQueue(jsonObjectRequest);
    }

}
