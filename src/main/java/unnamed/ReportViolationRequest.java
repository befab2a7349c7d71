/*
 * When the request succeeds, this class logs a "ReportViolation" analytics event and then runs a
 * UI action on the UI thread. The event holds the reported user, the reason, the position and any
 * extras. It also holds the reporter's own userId when the page context is a MainPage.
 */
package unnamed;

import android.content.Context;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReportViolationRequest extends RequestCallbackBase {
    public final Context context;
    public final String targetUserId;
    public final String reason;
    public final String position;
    public final JSONObject extras;

    /**
     * The first context goes to the base class. The second one is kept as the page context, which
     * is used for the userId lookup, the tracked event and the UI action.
     */
    public ReportViolationRequest(Context context, Context pageContext, String targetUserId, String reason, String position, JSONObject extras) {
        super(context);
        this.context = pageContext;
        this.targetUserId = targetUserId;
        this.reason = reason;
        this.position = position;
        this.extras = extras;
    }

    @Override
    public final void success(String body, Response response, Request request) {
        super.success(body, response, request);
        Context context = this.context;
        String targetUserId = this.targetUserId;
        String reason = this.reason;
        String position = this.position;
        JSONObject params = this.extras;
        // With no extras, a new object holds the fields. Otherwise the caller's own extras object
        // gets these keys added, overwriting any entries with the same names.
        if (params == null) {
            params = new JSONObject();
        }
        try {
            if (context instanceof MainPage) {
                params.put("userId", ((MainPage) context).userId);
            }
            params.put("targetUserId", targetUserId);
            params.put("reason", reason);
            params.put("position", position);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MixerBoxUtils.trackEvent(this.context, "ReportViolation", params);
        runOnUIThread(new UiActionRunnable2(context, 7));
    }
}
