/*
 * Opens the episode picker for the post editor. Once the user picks an episode, it logs the
 * choice, stores the episode on the editor and has the editor draw the episode view with the
 * inflater given at construction.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * "Select episode" of the post editor (WidgetUpdater): opens the episode picker; the chosen
 * episode is attached to the post.
 */
public final class MediaClickListener implements View.OnClickListener {
    public final int kind;
    public final WidgetUpdater fragment;
    public final LayoutInflater inflater;

    public MediaClickListener(int kind, WidgetUpdater fragment, LayoutInflater inflater) {
        this.kind = kind;
        this.fragment = fragment;
        this.inflater = inflater;
    }

    @Override
    public void onClick(View view) {
        final WidgetUpdater fragment = this.fragment;
        WidgetUpdater.logEvent(fragment.activity, "ClickFeedNewPostSelectObject", "podcastEpisode", null);
        FragmentManager fragmentManager = fragment.getFragmentManager();
        // Without a fragment manager the dialog cannot be shown, so the tap ends here with only
        // the click event logged.
        if (fragmentManager == null) return;
        fragment.activity.hideKeyboard();
        new SelectEpisodeDialogFragment(fragment.activity, episode -> {
            JSONObject data = new JSONObject();
            try {
                data.put("podcastId", episode.optString("mbId"));
                data.put("guid", episode.optString("guid"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            WidgetUpdater.logEvent(fragment.activity, "FeedNewPostSelectObjectDone", "podcastEpisode", data);
            fragment.episodeItem = episode;
            fragment.inflateEpisodeContent(this.inflater);
        }).show(fragmentManager, "SelectEpisodeDialogFragment");
    }
}
