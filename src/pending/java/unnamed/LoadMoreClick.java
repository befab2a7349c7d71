package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import lanmevia.mb32.classes.SongItem;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * "Select song" of the post editor (WidgetUpdater): opens the song picker; the chosen song is
 * attached to the post.
 */
public final class LoadMoreClick implements View.OnClickListener {
    public final int kind;
    public final WidgetUpdater fragment;
    public final LayoutInflater inflater;

    public LoadMoreClick(int kind, WidgetUpdater fragment, LayoutInflater inflater) {
        this.kind = kind;
        this.fragment = fragment;
        this.inflater = inflater;
    }

    @Override
    public void onClick(View view) {
        final WidgetUpdater fragment = this.fragment;
        WidgetUpdater.logEvent(fragment.activity, "ClickFeedNewPostSelectObject", "music", null);
        FragmentManager fragmentManager = fragment.getFragmentManager();
        if (fragmentManager == null) return;
        fragment.activity.hideKeyboard();
        new SelectSongDialog2(fragment.activity, json -> {
            SongItem songItem = new SongItem(json);
            JSONObject data = new JSONObject();
            try {
                data.put("ytId", songItem.youtubeId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            WidgetUpdater.logEvent(fragment.activity, "FeedNewPostSelectObjectDone", "music", data);
            fragment.songItem = songItem;
            fragment.inflateSongContent(this.inflater);
        }).show(fragmentManager, "SelectSongDialogFragment");
    }
}
