/*
 * Turns a choice in a report dialog into a violation report about one user. The chosen index picks
 * a reason from ReportDialogs.reportReasons. That reason is joined to the stored reason code, and
 * both the reason and the target id are appended to a reportViolation URL. The request goes out
 * through MixerBoxApi, with a ReportViolationRequest that carries the context, ids, reason parts
 * and payload.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public final class ReportViolationListener implements DialogFactory.ItemSelectListener {

    public final Context context;

    public final String targetUserId;

    public final String reasonCode;

    public final JSONObject payload;

    public ReportViolationListener(final Context context,
                                      final String targetUserId,
                                      final String reasonCode,
                                      final JSONObject payload) {
        this.context = context;
        this.targetUserId = targetUserId;
        this.reasonCode = reasonCode;
        this.payload = payload;
    }

    @Override
    public final void onItemSelected(final int which) {
        final Context context = this.context;
        final String targetUserId = this.targetUserId;
        final String reasonCode = this.reasonCode;
        final JSONObject payload = this.payload;
        // The index must lie within reportReasons, or this lookup throws.
        final String reasonClicked = ReportDialogs.reportReasons[which];
        // Example: code "chat" and clicked reason "spam" give "chat_spam".
        final String reason = String.format("%s_%s", reasonCode, reasonClicked);

        final String urlRequest =
                MixerBoxApi.buildUrl("reportViolation", null) +
                        "&targetUserId=" + targetUserId +
                        "&reason=" + reason;

        MixerBoxApi.getIgnoringResult(urlRequest,
                new ReportViolationRequest(context, context,
                        targetUserId,
                        reasonClicked,
                        reasonCode,
                        payload));
    }
}
