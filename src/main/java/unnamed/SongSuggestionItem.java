package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import org.json.JSONObject;

import lanmevia.mb32.utils.AppUtils;

/**
 * The row of the add-to-playlist sheet (AddToPlaylistDialog, one song) that shows the song being
 * added (its JSON) above the playlists, drawn as a song row is (SongListItem, with thumbnail and
 * no buttons). It is no choice of its own: a tap on it goes nowhere. callback is the sheet it
 * sits in. Written for the build from its caller.
 */
public final class SongSuggestionItem implements ListItem {
    public final Context context;
    public final JSONObject json;
    public final AppUtils.SongSource source;
    public ViewCallback callback;
    public final SongListItem songRow;

    public SongSuggestionItem(Context context, JSONObject json, AppUtils.SongSource source) {
        this.context = context;
        this.json = json;
        this.source = source;
        this.songRow = new SongListItem(context, json, true);
        this.songRow.showMoreButton = false;
        this.songRow.showAddButton = false;
    }

    @Override
    public int getViewType() {
        return songRow.getViewType();
    }

    @Override
    public View getView(LayoutInflater inflater, View convertView, int position) {
        View view = songRow.getView(inflater, convertView, position);
        // The row takes its taps itself, so the sheet's list does not treat it as a chosen playlist.
        view.setOnClickListener(null);
        view.setClickable(true);
        return view;
    }

    @Override
    public JSONObject getJson() {
        return json;
    }
}
