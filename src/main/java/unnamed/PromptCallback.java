package unnamed;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * Countdown listener of the prompt that InterstitialAdManager.showPrompt opens (kind 13): when the
 * countdown ends the first ready interstitial is shown, without the placement checks. Kind 11 is
 * JsonRequestHelper's response listener: the config response goes to the helper's listener.
 */
public final class PromptCallback implements InterstitialDialog.CountdownListener, Response.Listener<JSONObject> {
    public final Object target;
    public final int kind;

    public PromptCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onFinished() {
        if (kind == 13) {
            InterstitialController controller = ((InterstitialAdManager) target).interstitialController;
            if (controller != null) {
                controller.showFirstReady();
            }
        }
    }

    @Override
    public final void onResponse(JSONObject response) {
        if (kind == 11) {
            JsonRequestHelper helper = (JsonRequestHelper) target;
            if (helper.listener != null) {
                helper.listener.onResponse(response);
            }
        }
    }
}
