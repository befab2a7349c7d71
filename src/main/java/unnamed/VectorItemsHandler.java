/*
 * Handles a successful response by filling the playlist dialog's item list from the
 * getVector.items JSON array, then posting a PostRunnable to the UI thread.
 */
package unnamed;

import android.content.Context;

import java.util.Objects;

import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public final class VectorItemsHandler extends RequestCallbackBase {
    public final PlaylistDialog params;

    public VectorItemsHandler(PlaylistDialog playlistDialog, Context context) {
        super(context);
        this.params = playlistDialog;
    }

    @Override
    public final void success(String str, Response response, Request request) {
        PlaylistDialog playlistDialog = this.params;
        super.success(str, response, request);
        try {
            JSONObject json = new JSONObject(str);
            // A body without getVector adds nothing and posts nothing.
            if (json.has("getVector")) {
                JSONArray items = json.getJSONObject("getVector").optJSONArray("items");
                int i = 0;
                while (true) {
                    // A missing items array throws here; the catch below only prints it, so
                    // nothing is posted.
                    Objects.requireNonNull(items);
                    if (i < items.length()) {
                        // Each item gets its index and its distance from the end; with three
                        // items, the item at index 0 is passed 0 and 2.
                        MixerBoxUtils.parseAndAddItem(playlistDialog.items, items.getJSONObject(i), playlistDialog.context, i, (items.length() - i) - 1);
                        i++;
                    } else {
                        runOnUIThread(new PostRunnable(this, 1));
                        return;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
