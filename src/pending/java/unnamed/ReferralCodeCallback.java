/*
 * Handles the server reply to a referral-code redemption. On a response it reads the
 * redeemReferralCode object and logs a SendReferralCode event with the code and the outcome. On
 * success it sets the hasenterreferralcode preference and posts a success runnable to the UI
 * thread. A refusal posts the server's reason instead. A transport failure logs the event as
 * unsuccessful and posts a separate runnable.
 */
package unnamed;

import android.content.Context;

import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReferralCodeCallback extends RequestCallbackBase {

    public final Context context;

    public final String referralCode;

    /**
     * ctx goes to the base class; context is kept for tracking, preferences and the UI runnables.
     */
    public ReferralCodeCallback(final Context ctx, final Context context, final String referralCode) {
        super(ctx);
        this.referralCode = referralCode;
        this.context = context;
    }

    @Override
    public void success(final String t, final Response response, final Request request) {
        final Context context = this.context;
        super.success(t, response, request);
        // A null response skips all handling after the base class call.
        if (response != null) {
            try {
                final JSONObject mainJson = new JSONObject(t);
                // A missing or malformed redeemReferralCode field throws, and the outer catch
                // handles it.
                final JSONObject redeemRefCodeJson = mainJson.getJSONObject("redeemReferralCode");
                if (redeemRefCodeJson != null) {
                    final boolean success = redeemRefCodeJson.optBoolean("success");
                    JSONObject jsonTrack = new JSONObject();
                    try {
                        jsonTrack.put("code", referralCode);
                        jsonTrack.put("success", success);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    MixerBoxUtils.trackEvent(context, "SendReferralCode", jsonTrack);

                    if (success) {
                        //success
                        PreferenceCache.putBoolean(context, "hasenterreferralcode", true);
                        runOnUIThread(new RedeemSuccessRunnable(context, 0));
                    } else {
                        // An absent reason is passed on as an empty string.
                        String reason = redeemRefCodeJson.optString("reason", "");
                        runOnUIThread(new RedeemFailureRunnable(reason, context));
                    }
                }
            } catch (Exception ex) {
                // Any exception in the block above ends in this generic runnable.
                runOnUIThread(new ContextTaskRunnable(context, 1));
            }
        }
    }

    @Override
    public void failure(final String s, final Response r, final Throwable t) {
        final Context context = this.context;
        super.failure(s, r, t);
        JSONObject jsonTrack = new JSONObject();
        try {
            jsonTrack.put("code", referralCode);
            jsonTrack.put("success", false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MixerBoxUtils.trackEvent(context, "SendReferralCode", jsonTrack);
        runOnUIThread(new ActionRunnable(context, 0));
    }
}
