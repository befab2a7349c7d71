package unnamed;

import android.view.View;

/**
 * The No button of the replace-song sheet (ReplaceSongDialog): the sheet closes and the song
 * stays. Written for the build from its caller.
 */
public final class NoClickListener implements View.OnClickListener {
    public final ReplaceSongDialog dialog;

    public NoClickListener(ReplaceSongDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.bottomSheet != null) {
            dialog.bottomSheet.dismiss();
        }
    }
}
