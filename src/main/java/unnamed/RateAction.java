package unnamed;

import android.app.Activity;
import android.content.Context;

import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

/**
 * The OK button of the rating prompt: runs the prompt's "onClick" trace actions, if the config
 * gave any, logs the choice and opens the app's store page.
 */
public final class RateAction implements Runnable {
    public final JSONObject trace;
    public final Context context;

    public RateAction(JSONObject trace, Context context) {
        this.trace = trace;
        this.context = context;
    }

    @Override
    public void run() {
        try {
            if (this.trace != null && !this.trace.isNull("onClick")) {
                MixerBoxUtils.handleUpdateActions(this.context, this.trace.getJSONArray("onClick"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        MixerBoxUtils.trackEvent(this.context, "RateDialogOk", null);
        if (this.context instanceof Activity) {
            AppRating.openStorePage((Activity) this.context);
        }
    }
}
