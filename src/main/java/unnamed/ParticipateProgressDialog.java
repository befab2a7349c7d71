/*
 * A horizontal progress dialog from 0 to 100 with the participating message that the user cannot
 * dismiss; callers report progress through setProgressValue.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

import app.fennetia.sdk.R;

/** The progress shown while a participation is processed (0 to 100). */
public class ParticipateProgressDialog extends ProgressDialog {
    public ParticipateProgressDialog(Context context) {
        super(context);
        setProgressStyle(STYLE_HORIZONTAL);
        setMax(100);
        setMessage(context.getString(R.string.fennetia_message_participating));
        setCancelable(false);
    }

    public void setProgressValue(int value) {
        // Clamps out-of-range input: 120 shows as 100, and -5 shows as 0.
        setProgress(Math.max(0, Math.min(100, value)));
    }
}
