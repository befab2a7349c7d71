/*
 * Handles a successful playlist response. It parses songs into the fragment's libraryViewModel and
 * copies them into fragment.songItems. From the "getVector" object it fills fragment.playlist and
 * isSystemPlaylist, and it builds a ListItem list from the "items" array. It then posts a
 * DispatchTask2 with that list and the callback to the UI thread. When the object has neither "id"
 * nor "_id", it posts ActivityTask(10, mainPage) instead and returns without dispatching.
 */
package lanmevia.mb32.fragments;

import java.util.ArrayList;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ActivityTask;
import unnamed.DispatchTask2;
import unnamed.ListItem;
import unnamed.RequestCallbackBase;

public final class VectorResponseHandler extends RequestCallbackBase {
    public final SongFragment fragment;
    public final MainPage mainPage;
    public final SongFragment.MainPageCallback callback;


    @Override
    public final void success(final String s, final Response response, final Request request) {
        super.success(s, response, request);
        final SongFragment fragment = this.fragment;
        final ArrayList<SongItem> songs = MixerBoxUtils.parseSongItems(s, fragment);
        if (songs.size() > 0) {
            fragment.libraryViewModel.updateSongs(songs);
        }
        // A new ArrayList copies the view model's list, so adding to or removing from songItems
        // leaves the view model's list alone.
        fragment.songItems = new ArrayList<SongItem>(fragment.libraryViewModel.songs);
        final ArrayList<ListItem> list = new ArrayList<ListItem>();
        try {
            final JSONObject jsonObject = new JSONObject(s).getJSONObject("getVector");
            // The playlist is rebuilt from the JSON only while its id is empty. Otherwise the
            // existing object is kept, and only the fields below are updated.
            if (fragment.playlist.id.isEmpty()) {
                fragment.playlist = new PlaylistItem(jsonObject);
            }
            final MainPage mainPage = this.mainPage;
            // the response carries no playlist id
            if (jsonObject.isNull("id") && jsonObject.isNull("_id")) {
                runOnUIThread(new ActivityTask(10, mainPage));
                return;
            }
            final JSONArray jsonArray = jsonObject.getJSONArray("items");
            for (int i = 0; i < jsonArray.length(); ++i) {
                MixerBoxUtils.parseAndAddItem(list, jsonArray.getJSONObject(i), mainPage, i, i);
            }
            // With exactly one parsed item, a media item made from the first library song is put
            // in front; for example, [A] becomes [song0, A]. If the library is empty, get(0)
            // throws, the catch below handles it, and the single-item list is dispatched.
            if (list.size() == 1) {
                list.add(0, fragment.libraryViewModel.songs.get(0).createMediaItem(fragment.getContext()));
            }
            fragment.isSystemPlaylist = jsonObject.optBoolean("isLikedMusicList");
            // Each isNull check lets a missing or JSON-null key leave the playlist's current value
            // untouched.
            if (!jsonObject.isNull("commentCount")) {
                fragment.playlist.commentCount = jsonObject.optString("commentCount");
            }
            if (!jsonObject.isNull("lastUpdate")) {
                fragment.playlist.lastUpdate = jsonObject.optLong("lastUpdate", 0L);
            }
            if (!jsonObject.isNull("editable")) {
                fragment.playlist.editable = jsonObject.optBoolean("editable", false);
            }
        }
        catch (Exception ex) {
            // Any parse error only prints; the list built up to that point is still dispatched
            // below.
            ex.printStackTrace();
        }
        // Reached after normal parsing and after a caught exception alike; only the early return
        // skips it.
        runOnUIThread(new DispatchTask2(this, list, callback, mainPage, 3));
    }

    /**
     * page goes to the superclass, while mainPage is the one kept for the tasks posted above.
     */
    public VectorResponseHandler(final SongFragment fragment, final MainPage page, final MainPage mainPage, final SongFragment.MainPageCallback callback) {
        super(page);
        this.fragment = fragment;
        this.mainPage = mainPage;
        this.callback = callback;
    }
}
