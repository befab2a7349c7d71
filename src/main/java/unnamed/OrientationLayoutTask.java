package unnamed;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Posted in landscape by the replace-song sheet (ReplaceSongDialog) once its views are laid out:
 * the candidate area beside the song's info takes the same height as the info. Written for the
 * build from its caller.
 */
public final class OrientationLayoutTask implements Runnable {
    public final View candidateView;
    public final View infoView;

    public OrientationLayoutTask(View candidateView, View infoView) {
        this.candidateView = candidateView;
        this.infoView = infoView;
    }

    @Override
    public void run() {
        candidateView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, infoView.getHeight(), 1));
    }
}
