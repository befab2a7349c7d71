/*
 * Sends JSON data as a tagged request. It builds an AbstractRequest from the tag, the data, a
 * dispatcher and a callback that holds this sender and the context. It then adds the request to
 * the queue that VolleyManager's companion returns for the context.
 */
package unnamed;

import android.content.Context;

import java.util.Objects;

import org.json.JSONObject;

public final class RequestSender extends BackgroundTask {
    public final void sendRequest(Context context, String requestTag, JSONObject data) {
        // Result is discarded
        Objects.toString(data);
        ConfigurableDispatcher configurableDispatcher = new ConfigurableDispatcher(26);
        ViewInflateInterceptorCallback viewInflateInterceptorCallback = new ViewInflateInterceptorCallback(requestTag, this, context, data, 2);
        AbstractRequest abstractRequest = new AbstractRequest(requestTag, data, configurableDispatcher, viewInflateInterceptorCallback);
        VolleyManager.companion.getInstance(context).addToRequestQueue(abstractRequest);
    }
}
