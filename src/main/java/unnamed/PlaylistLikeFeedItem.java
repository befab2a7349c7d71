/*
 * Turns a feed post whose data.actions.subscribe array lists playlists into a list of PlaylistItem
 * objects and a clickable description. parseData must succeed before getDescription runs, because
 * getDescription reads playlists and the first entry stored in playlist. The user and playlist
 * placeholders become bold links that report clicks with the source "text".
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.PlaylistItem;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PlaylistLikeFeedItem extends ContentViewFragment {

    public ArrayList<PlaylistItem> playlists;

    public PlaylistLikeFeedItem(MainPage mainPage, JSONObject userFeedItem) {
        super(mainPage, userFeedItem);
    }

    @Override
    public final CharSequence getDescription() {
        SpannableStringBuilder description = new SpannableStringBuilder();
        // Exactly one playlist uses the single-playlist template, and any other count uses the
        // n-playlists template.
        if (playlists.size() == 1) {
            description.append(mainPage.getResources().getString(R.string.feed_like_a_playlist));
        } else {
            description.append(mainPage.getResources().getString(R.string.feed_like_n_playlists));
        }
        replaceSpan(description, "{{user}}", author.name, new BoldLinkSpan() {
            @Override
            public final void onClick(@NonNull View widget) {
                onDjClicked(author, "text");
            }
        });
        replaceSpan(description, "{{playlist}}", playlist.name, new BoldLinkSpan() {
            @Override
            public final void onClick(@NonNull View widget) {
                onPlaylistClicked("text", playlist);
            }
        });
        // The count excludes the playlist already named, so three playlists give "2". No span is
        // attached to the number.
        replaceSpan(description, "{{number}}", String.valueOf(playlists.size() - 1), null);

        return description;
    }

    @Override
    public final void parseData() {
        super.parseData();
        // Expects data and data.actions to be present; only the subscribe array may be missing or
        // empty.
        JSONArray playlistList = postData.optJSONObject("data").optJSONObject("actions").optJSONArray("subscribe");
        if (playlistList == null || playlistList.length() == 0) {
            // A missing or empty array marks the item as not initialized and leaves playlists
            // unset.
            initialized = false;
        } else {
            playlists = new ArrayList<>();
            for (int i = 0; i < playlistList.length(); i++) {
                JSONObject obj = playlistList.optJSONObject(i);
                PlaylistItem p = new PlaylistItem(obj);
                playlists.add(p);
            }
            if (!playlists.isEmpty()) {
                playlist = playlists.get(0);
            }

        }
    }
}
