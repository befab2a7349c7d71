/*
 * Logs that the ask-comment dialog was shown, with the episode and prompt fields from its
 * constructor, then moves the focus and the soft keyboard to the comment field.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

/**
 * Runs when the ask-comment dialog is shown: logs the prompt with the episode it is about and
 * puts the focus and the keyboard on the comment field.
 */
public final class CommentShowListener implements DialogInterface.OnShowListener {
    public final EditText editText;
    public final String redirectFrom;
    public final String guid;
    public final String podcastId;
    public final String podcastName;
    public final String promptTime;
    public final String episodeId;
    public final Context context;

    public CommentShowListener(EditText editText, String redirectFrom, String guid, String podcastId, String podcastName, String promptTime, String episodeId, Context context) {
        this.editText = editText;
        this.redirectFrom = redirectFrom;
        this.guid = guid;
        this.podcastId = podcastId;
        this.podcastName = podcastName;
        this.promptTime = promptTime;
        this.episodeId = episodeId;
        this.context = context;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // With org.json, putting a null value removes the key, so any null field is left out of
        // the payload.
        JSONObject payload = new JSONObject();
        try {
            payload.put("redirectFrom", this.redirectFrom);
            payload.put("guid", this.guid);
            payload.put("podcastId", this.podcastId);
            payload.put("podcastName", this.podcastName);
            payload.put("promptTime", this.promptTime);
            payload.put("episodeId", this.episodeId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        MixerBoxUtils.trackEvent(this.context, "ShowCommentEpisodeDialog", payload);
        // Focus comes first because the keyboard attaches to the focused view.
        this.editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) this.context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The system may return no input manager; then the field keeps the focus but no keyboard
        // is requested.
        if (imm != null) {
            imm.showSoftInput(this.editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
