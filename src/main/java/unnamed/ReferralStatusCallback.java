package unnamed;

import lanmevia.mb32.MainPage;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Reads the answer of getReferralStatus into the page (the user's code, the friends who used it,
 * the bonus days and the end of the ad-free time) and redraws the referral page when one is given. Missing own class, written in the form of
 * ReferralBonusCallback, from the members ReferralFragment reads.
 */
public final class ReferralStatusCallback extends RequestCallbackBase {

    public final ReferralFragment settings;
    public final MainPage page;

    public ReferralStatusCallback(ReferralFragment fragment, MainPage contextPage, MainPage page) {
        super(contextPage);
        this.settings = fragment;
        this.page = page;
    }

    @Override
    public void success(String result, Response response, Request request) {
        super.success(result, response, request);
        if (response == null) {
            return;
        }
        try {
            JSONObject status = new JSONObject(result).getJSONObject("getReferralStatus");
            page.referralCode = status.optString("referralCode", page.referralCode);
            page.referralInvitedCount = status.optInt("invitedCount", page.referralInvitedCount);
            page.referralBonusDays = status.optInt("referralBonus", page.referralBonusDays);
            // the end of the ad-free time the bonus bought (NetworkUtils.getRemoveAdUntil reads it)
            NetworkUtils.prefs(page).edit().putLong("removeAdUntil", status.optLong("removeAdUntil", 0L)).apply();
            // The page may have been left while the answer was on its way (MainPage's load at the start has none).
            runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    if (settings != null && settings.isAdded() && settings.rootView != null) {
                        settings.refreshReferralInfo(page);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
