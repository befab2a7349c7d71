/*
 * Counts the device's music tracks off the main thread. Then, on the main thread, it appends a
 * library entry titled with the localized my-mp3-music string to the shared item list and
 * refreshes the adapter. doInBackground queries the media store and skips rows with no file path
 * and songs whose ids are in the hidden set. Its count reaches onPostExecute, which puts it into
 * the entry. The list and adapter come from the caller, so the append is visible wherever they are
 * shown.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LocalMusicCountTask extends AsyncTask<Void, Void, Integer> {
    public final Context context;
    public final List<ListItem> items;
    public final boolean asPlaylist;
    public final ItemAdapter adapter;

    public LocalMusicCountTask(MainPage context, ArrayList<ListItem> items, ItemAdapter adapter) {
        this.context = context;
        this.items = items;
        // This constructor always picks the playlist-style entry.
        this.asPlaylist = true;
        this.adapter = adapter;
    }

    @Override
    public final Integer doInBackground(Void... args) {
        int count = 0;
        // Without media permission no query runs and the result is 0.
        if (PermissionUtils.hasPermission(context, PermissionUtils.mediaPermission)) {
            try {
                ContentResolver musicResolver = context.getContentResolver();
                // Only rows flagged as music are read, sorted by title; the sort does not change
                // the count.
                Cursor musicCursor = musicResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, MediaStore.Audio.Media.IS_MUSIC + " != 0", null, MediaStore.Audio.Media.TITLE);
                if(musicCursor != null) {
                    int musicId = musicCursor.getColumnIndex(MediaStore.Audio.Media._ID);
                    int musicData = musicCursor.getColumnIndex(MediaStore.Audio.Media.DATA);

                    // Hidden songs are kept as id strings, so each row's numeric id is turned into
                    // text before the lookup; a missing set means nothing is hidden.
                    HashSet<String> hiddenSongs = PreferenceCache.getStringSet(context, "hidemp3songs");
                    if (hiddenSongs == null) hiddenSongs = new HashSet<>();
                    while (musicCursor.moveToNext()) {
                        String data = musicCursor.getString(musicData);
                        long songId = musicCursor.getLong(musicId);
                        String songIdStr = songId + "";
                        // For example, 10 rows, one with a null path and two with hidden ids, give
                        // a count of 7.
                        if(data != null && !hiddenSongs.contains(songIdStr)) {
                            count += 1;
                        }
                    }
                    musicCursor.close();
                } else {
                    // A null cursor is reported as an event and leaves the count at 0.
                    MixerBoxUtils.trackEvent(context, "NullCursorError", null);
                }
            }catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return count;
    }

    @Override
    public final void onPostExecute(Integer count) {
        String name = context.getResources().getString(R.string.my_mp3_music);
        // The entry is added when the list is empty or its last item is not already a LibraryItem
        // with this title, so repeated runs do not append duplicates.
        if (items == null || items.isEmpty() || !(items.get(items.size() - 1) instanceof LibraryItem) ||
                !((LibraryItem)(items.get(items.size() - 1))).title.equals(name)) {
            if(asPlaylist) {
                //playlist
                JSONArray type = new JSONArray();
                type.put("noneBorder");
                // The count travels as a string field of the playlist, and the noneBorder style
                // array is set on the JSON afterwards.
                JSONObject playlistJson = new PlaylistItem("PLAYLISTMP3ID", name, "", "", String.valueOf(count), "0", "", false).toPlaylistJson();
                try {
                    playlistJson.put("style", type);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                LibraryItem item = new LibraryItem(playlistJson, context);
                item.displayMode = 0;
                // When permission is missing the count was 0, so the entry is flagged to ask for
                // permission instead.
                if (!PermissionUtils.hasPermission(context, PermissionUtils.mediaPermission))
                    item.permissionRequired = true;
                items.add(item);
                adapter.setItems(items);
            } else {
                try {
                    JSONObject j = new JSONObject();
                    j.put("type", "divider");
                    j.put("title", name);
                    JSONArray style = new JSONArray();
                    style.put("halfBorder");
                    j.put("style", style);
                    // The divider variant lets the shared parser build and add the item, then only
                    // notifies the adapter.
                    MixerBoxUtils.parseAndAddItem(items, j, context, 0, 0);
                    adapter.notifyDataSetChanged();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }
}
