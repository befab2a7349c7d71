/*
 * Runs one deferred UI side effect against the stored context, chosen by the integer action code
 * given at construction: a toast, a rating prompt, an analytics event or an import-result report.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.player.WindowMusicService;
import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.MixerBoxUtils;
import lanmevia.mb32.utils.YouTubeImporter;

import org.json.JSONObject;

public final class ActionRunnable implements Runnable {
    public final int action;
    public final Context context;

    public ActionRunnable(Context context, int i) {
        this.action = i;
        this.context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int action = this.action;
        Context context = this.context;
        // Codes 0 to 4 each select one effect. Any other code falls to the default, which shows
        // the push-failure toast with Toast duration 1, the long duration.
        switch (action) {
            case 0:
                MixerBoxUtils.showToastMessage(context, context.getResources().getString(R.string.try_again_later), 0);
                return;
            case 1:
                MixerBoxUtils.showRatingPrompt(context, AppUtils.SaveAction.SAVE_PODCAST_SHOW);
                return;
            case 2:
                String[] strArr = WindowMusicService.qualityLabels;
                JSONObject jSONObject = new JSONObject();
                // The payload only marks a cancel. If building or tracking it throws, the
                // exception is swallowed and nothing more happens.
                try {
                    jSONObject.put("action", "cancel");
                    MixerBoxUtils.trackEvent(context, "MBBrowserPromotionalDialog", jSONObject);
                    return;
                } catch (Exception unused) {
                    return;
                }
            case 3:
                YouTubeImporter.reportImportResult(context, false, "CancelDialogAtFirstMsg");
                return;
            case 4:
                MixerBoxUtils.showToastMessage(context, context.getResources().getString(R.string.try_again), 1);
                return;
            default:
                Toast.makeText(context, context.getString(R.string.push_fail), 1).show();
                return;
        }
    }
}
