/*
 * Runs one of several fixed UI reactions, chosen by an integer code given at construction, on
 * whichever thread calls run. Most codes show a toast built from a string resource. Code 2 instead
 * collects launch facts into a JSON object and tracks it as a session-start event. Code 5 reveals
 * the like indicator on the main page, then shows a toast and a rating prompt.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.Calendar;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class UiActionRunnable2 implements Runnable {
    /**
     * Chooses the branch in run. Codes 1, 3, 4 and 6 all show the same try_again toast, and 7
     * shows done. Any other value, including 0 and negative numbers, falls to the default
     * try_again_later toast.
     */
    public final int actionType;
    public final Context context;

    public UiActionRunnable2(Context context, int actionType) {
        this.actionType = actionType;
        this.context = context;
    }

    @Override
    public final void run() {
        int i = this.actionType;
        boolean z = true;
        Context context = this.context;
        switch (i) {
            case 1:
                MixerBoxUtils.showToastMessage(context, context.getResources().getString(R.string.try_again), 1);
                return;
            case 2:
                JSONObject jSONObject = new JSONObject();
                try {
                    jSONObject.put("onDay", MixerBoxUtils.getDaysSinceFirstLaunch(context));
                    // Stored as a decimal string, not a number, because the long is concatenated
                    // with an empty string.
                    jSONObject.put("startTime", Calendar.getInstance().getTimeInMillis() + "");
                    jSONObject.put("firstLaunchTime", PreferenceCache.getLong(0L, "firstlaunchtime", context));
                    // With an empty default, a missing preference and an empty stored value are
                    // treated the same way. Both leave withCrossAppInfo false and omit
                    // crossAppInfoSource.
                    String string = PreferenceCache.getString(context, "LoginFromCrossApp", "");
                    boolean isEmpty = TextUtils.isEmpty(string);
                    if (isEmpty) {
                        z = false;
                    }
                    jSONObject.put("withCrossAppInfo", z);
                    if (!TextUtils.isEmpty(string)) {
                        jSONObject.put("crossAppInfoSource", string);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                MixerBoxUtils.trackEvent(context, "onStartSession", jSONObject);
                return;
            case 3:
                MixerBoxUtils.showToastMessage(context, context.getResources().getString(R.string.try_again), 1);
                return;
            case 4:
                MixerBoxUtils.showToastMessage(context, context.getResources().getString(R.string.try_again), 1);
                return;
            // Requires the context to be a MainPage; any other context fails the cast with
            // ClassCastException. The argument 0 passed to setVisibility equals View.VISIBLE.
            case 5:
                ((MainPage) context).likeIndicator.setVisibility(0);
                MixerBoxUtils.showToastMessage(context, context.getResources().getString(R.string.liked), 0);
                MixerBoxUtils.showRatingPrompt(context, AppUtils.SaveAction.SAVE_SONG);
                return;
            case 6:
                MixerBoxUtils.showToastMessage(context, context.getResources().getString(R.string.try_again), 1);
                return;
            case 7:
                MixerBoxUtils.showToastMessage(context, context.getResources().getString(R.string.done), 0);
                return;
            default:
                MixerBoxUtils.showToastMessage(context, context.getResources().getString(R.string.try_again_later), 0);
                return;
        }
    }
}
