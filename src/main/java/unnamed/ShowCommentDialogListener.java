/*
 * Runs when the podcast comment dialog appears. It moves focus to the comment field and logs a
 * "ShowCommentEpisodeDialog" event with the podcast and episode details. It then stores the
 * episode guid and the current time in preferences, so later code can tell which prompt was last
 * shown and when.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import java.util.Calendar;

import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

public final class ShowCommentDialogListener implements DialogInterface.OnShowListener {
    public final EditText commentField;
    public final String redirectFrom;
    public final String guid;
    public final String mbId;
    public final String podcastName;
    public final String promptTime;
    public final String episodeId;
    public final Context context;

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        Context context = this.context;
        String guid = this.guid;
        String mbId = this.mbId;
        try {
            // A failed focus request is swallowed so the event and the preference writes still
            // happen.
            this.commentField.requestFocus();
        } catch (Exception ignored) {
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("redirectFrom", this.redirectFrom);
            jsonObject.put("guid", guid);
            jsonObject.put("mbId", mbId);
            jsonObject.put("podcastName", this.podcastName);
            jsonObject.put("promptTime", this.promptTime);
            // The same mbId value is sent under both the mbId and the podcastId keys.
            jsonObject.put("podcastId", mbId);
            jsonObject.put("episodeId", this.episodeId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        MixerBoxUtils.trackEvent(context, "ShowCommentEpisodeDialog", jsonObject);
        PreferenceCache.putString(context, "lastepisodepromptid", guid);
        // Stores wall-clock milliseconds from Calendar.getInstance().
        PreferenceCache.putLong(Calendar.getInstance().getTimeInMillis(), "lastpodcastprompttime", context);
    }

    public ShowCommentDialogListener(EditText editText, String str, String str2, String str3, String str4, String str5, String str6, Context context) {
        this.commentField = editText;
        this.redirectFrom = str;
        this.guid = str2;
        this.mbId = str3;
        this.podcastName = str4;
        this.promptTime = str5;
        this.episodeId = str6;
        this.context = context;
    }
}
