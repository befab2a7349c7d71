package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import org.json.JSONObject;

import lanmevia.mb32.utils.AppUtils;

/**
 * The row of the add-to-playlist sheet (AddToPlaylistDialog, one song) that shows the song being
 * added (its JSON) above the playlists, drawn as a song row is (SongItem.createMediaItem's SongListItem, with
 * no buttons; on the player's sheet, whose context is the player service, its title and artist). It is no choice of its own: a tap on it goes nowhere. callback is the sheet it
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
        // The sheet hands the song's own JSON (SongItem.toJson: name, time, ytId); the row reads the server's keys (tt, tm, f), which the song's converter writes.
        this.songRow = new lanmevia.mb32.classes.SongItem(json).createMediaItem(context);
        this.songRow.rowSelected = false;
        this.songRow.showAddButton = false;
    }

    @Override
    public int getViewType() {
        return songRow.getViewType();
    }

    @Override
    public View getView(LayoutInflater inflater, View convertView, int position) {
        if (!(context instanceof lanmevia.mb32.MainPage)) {
            // The player's sheet (its context the player service; SongListItem reads aliases from a MainPage): the song's own name and artist (its SongItem JSON).
            View row = inflater.inflate(mb32r.musica.gratis.music.player.free.download.R.layout.listitem_song, null);
            ((android.widget.TextView) row.findViewById(mb32r.musica.gratis.music.player.free.download.R.id.song_listitem_tv_name)).setText(json.optString("name"));
            ((android.widget.TextView) row.findViewById(mb32r.musica.gratis.music.player.free.download.R.id.song_listitem_tv_artist)).setText(json.optString("artist"));
            return row;
        }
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
