/*
 * Click handler that follows the feed item's author, showing a spinner in place of the label while
 * the request runs.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.MixerBoxUtils;

public final class LoadingTapHandler extends SafeClickListener {
    public final SocialFeedItem model;
    public final TextView label;
    public final ProgressBar spinner;

    public LoadingTapHandler(SocialFeedItem model, TextView label, ProgressBar spinner) {
        this.model = model;
        this.label = label;
        this.spinner = spinner;
    }

    @Override
    public final void onSafeClick(View view) {
        var model = this.model;
        // The main page may take over the follow; only when it returns false does this handler
        // change the views and send the request.
        if (!model.mainPage.interceptFollow(
                model.author.id,
                !model.author.isArtist
        )) {
            label.setVisibility(View.INVISIBLE);
            spinner.setVisibility(View.VISIBLE);
            // The TaskRunnable5 with code 4 receives this handler, the label and the spinner as
            // the completion callback for the request.
            MixerBoxUtils.followArtist(
                    model.mainPage,
                    model.author,
                    !model.author.isArtist,
                    new TaskRunnable5(4, this, label, spinner)
            );
        }
    }
}
