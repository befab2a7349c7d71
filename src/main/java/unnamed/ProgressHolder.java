package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * The views of a page's loading panel: a spinner (loadingView) that gives way to an info panel
 * (infoView) with a message and a detail line once the page has something to say
 * (DispatchRunnable4's default kind shows the panel with its texts).
 */
public final class ProgressHolder {
    public final TextView messageText;
    public final TextView detailText;
    public final View infoView;
    public final View loadingView;

    public ProgressHolder(TextView messageText, TextView detailText, View infoView, View loadingView) {
        this.messageText = messageText;
        this.detailText = detailText;
        this.infoView = infoView;
        this.loadingView = loadingView;
    }
}
