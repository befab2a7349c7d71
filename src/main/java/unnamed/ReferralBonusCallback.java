/*
 * Handles the reply to a request whose JSON carries a consumeReferralBonus object. Both outcomes
 * log a "remove_ads" referral click through ReferralFragment, with a flag for success. A failure
 * shows a "try again later" toast. A success stores the bonus days on the page and queues one UI
 * task when the server reports success, or a different task carrying the server's reason
 * otherwise.
 */
package unnamed;

import android.widget.Toast;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public final class ReferralBonusCallback extends RequestCallbackBase {

    public final ReferralFragment settings;
    public final MainPage page;
    /**
     * contextPage only reaches the base constructor; every toast, log and UI task here uses page.
     */
    public ReferralBonusCallback(ReferralFragment fragment, MainPage contextPage, MainPage page) {
        super(contextPage);
        this.settings = fragment;
        this.page = page;
    }

    @Override
    public void failure(String message, Response response, Throwable throwable) {
        super.failure(message, response, throwable);
        ReferralFragment.logReferralClick(this.settings, this.page, "remove_ads", false);
        MixerBoxUtils.showToastMessage(this.page, this.page.getResources().getString(R.string.try_again_later), Toast.LENGTH_SHORT);
    }

    @Override
    public void success(String result, Response response, Request request) {
        MainPage mainPage = this.page;
        // The base success runs before parsing. A null response then skips everything, so no log,
        // toast or task follows.
        super.success(result, response, request);
        if (response != null) {
            try {
                JSONObject json = new JSONObject(result);
                JSONObject resJson;
                // A missing consumeReferralBonus key makes getJSONObject throw, so that case ends
                // in the catch toast.
                if ((resJson = json.getJSONObject("consumeReferralBonus")) != null) {
                    boolean success = resJson.optBoolean("success");
                    ReferralFragment.logReferralClick(this.settings, this.page, "remove_ads", true);
                    // The days are stored before branching, so both outcomes update them; an
                    // absent "referralBonus" stores 0.
                    mainPage.referralBonusDays = resJson.optInt("referralBonus",  0);
                    if (success) {
                        this.runOnUIThread(new DispatchRunnable7(26, this, this.page));
                    } else {
                        // A missing reason passes an empty string to the UI task.
                        String message = resJson.optString("reason", "");
                        this.runOnUIThread(new FallbackUiTask(22, message, this.page));
                    }
                }
            } catch (Exception e) {
                // Malformed JSON shows the same toast as a network failure, but no failure click
                // is logged here.
                MixerBoxUtils.showToastMessage(this.page, this.page.getResources().getString(R.string.try_again_later), Toast.LENGTH_SHORT);
            }
        }

    }

}
