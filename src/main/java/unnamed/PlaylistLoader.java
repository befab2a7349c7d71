/*
 * Handles a playlist HTTP response. It parses every entry under playlist.items into SongItem
 * objects in reverse order and posts the list with the callback to the UI thread.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.SongItem;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PlaylistLoader extends RequestCallbackBase {
    public final MainPage page;
    public final ListeningSource.EntrySource callback;

    public PlaylistLoader(MainPage page, Context context, ListeningSource.EntrySource callback) {
        super(context);
        this.page = page;
        this.callback = callback;
    }

    @Override
    public final void success(String content, Response response, Request request) {
        // The base success handling runs before parsing.
        super.success(content, response, request);
        try {
            JSONObject jsonObj = new JSONObject(content).getJSONObject("playlist");
            JSONArray jsonArr = jsonObj.getJSONArray("items");
            ArrayList<SongItem> songItems = new ArrayList<>();

            // Walking from the last index reverses the order. Example: items [a, b, c] become [c,
            // b, a].
            for (int i = jsonArr.length() - 1; i >= 0; --i) {
                JSONObject obj = jsonArr.getJSONObject(i);
                SongItem songItem = new SongItem(obj);
                songItems.add(songItem);
            }

            runOnUIThread(new DispatchRunnable4(8, this, songItems, this.callback));
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
