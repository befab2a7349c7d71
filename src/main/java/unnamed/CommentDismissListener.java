/*
 * The shared flag is read only when the dialog closes, so whatever was set while it was open is
 * what gets logged.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

/**
 * Runs when the ask-comment dialog closes: logs whether a comment was posted (the flag that
 * CommentPostTask sets).
 */
public final class CommentDismissListener implements DialogInterface.OnDismissListener {
    /**
     * A one-element array lets the caller change the flag after this listener is built and have
     * the change seen here.
     */
    public final boolean[] isCommented;
    public final Context context;

    public CommentDismissListener(boolean[] isCommented, Context context) {
        this.isCommented = isCommented;
        this.context = context;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        JSONObject params = new JSONObject();
        try {
            params.put("isCommented", this.isCommented[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The event is still sent if the put failed, with empty params.
        MixerBoxUtils.trackEvent(this.context, "DismissCommentEpisodeDialog", params);
    }
}
