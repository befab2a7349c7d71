/*
 * Parses the searchVideo JSON into the dialog's row list and song map, keeping only items whose
 * type is music and passing each to parseAndAddItem. After the lists are rebuilt, each
 * SongListItem row gets the add button and its own SongItem, keyed by its row index, and a
 * PostRunnable is posted to the UI thread. The callback shares songItems, songs and
 * firstHighlightIndex with the dialog and changes them only while its dialog is showing.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the search response for a SelectSongDialog2's song search. On success it refills the
 * dialog's result and song lists. On failure it closes the dialog and shows a toast.
 */
public final class SearchVideoCallback extends RequestCallbackBase {

    public final SelectSongDialog2 searchDialog;

    public SearchVideoCallback(SelectSongDialog2 searchDialog, MainPage activity) {
        super(activity);
        this.searchDialog = searchDialog;
    }

    /**
     * The progress bar is hidden even for a closed dialog, but dismissal and the toast only happen
     * while the dialog is still on screen.
     */
    private void showFailureToast() {
        if (searchDialog.progressBar != null) {
            searchDialog.progressBar.setVisibility(View.GONE);
        }
        Dialog dialog = searchDialog.getDialog();
        if (dialog != null && dialog.isShowing()) {
            searchDialog.dismiss();
            AppCompatActivity activity = searchDialog.mainPage;
            MixerBoxUtils.showToastMessage(activity, activity.getResources().getString(R.string.try_again_later), 0);
        }
    }

    @Override
    public final void failure(String s, Response response, Throwable throwable) {
        super.failure(s, response, throwable);
        runOnUIThread(new ActivityUiRunnable(this, 27));
    }

    @Override
    public final void success(String s, Response response, Request request) {
        super.success(s, response, request);

        SelectSongDialog2 searchDialog = this.searchDialog;
        Dialog dialog = searchDialog.getDialog();
        JSONArray items;
        // A missing response object, or one that arrives after the dialog closed, leaves the old
        // lists untouched.
        if (response == null || dialog == null || !dialog.isShowing()) {
            return;
        }

        try {
            JSONObject jo = new JSONObject(s);
            // A missing searchVideo or items key throws here, so the method returns before
            // clearing anything.
            items = jo.getJSONObject("searchVideo").getJSONArray("items");
        } catch (JSONException e) {
            e.printStackTrace();
            items = null;
        }

        if(items == null){
            return;
        }

        searchDialog.songItems.clear();
        searchDialog.songs.clear();
        for (int i = 0; i < items.length(); i++) {
            JSONObject jo = items.optJSONObject(i);
            // i is passed as the position in the raw items array, so it counts the skipped
            // non-music entries too.
            if (jo != null && jo.optString("type").equals("music")) {
                MixerBoxUtils.parseAndAddItem(searchDialog.songItems, jo, searchDialog.mainPage, i, 0);
            }
        }

        // -1 means no song row has been seen yet. Only the first SongListItem starts selected.
        searchDialog.firstHighlightIndex = -1;
        for (int i = 0; i < searchDialog.songItems.size(); i++) {
            if (searchDialog.songItems.get(i) instanceof SongListItem) {
                SongListItem songListItem = (SongListItem) searchDialog.songItems.get(i);
                songListItem.noTextColor = true;
                songListItem.showAddButton = true;
                songListItem.addButtonMode = 1;
                if (searchDialog.firstHighlightIndex == -1) {
                    songListItem.rowSelected = true;
                    searchDialog.firstHighlightIndex = i;
                }

                SongItem songItem = new SongItem(songListItem.getJson());
                // order counts the songs added so far while the key is the row index: rows
                // [header, song, song] give keys 1 and 2 with orders 0 and 1.
                songItem.order = searchDialog.songs.size();
                searchDialog.songs.put(i, songItem);
            }
        }

        runOnUIThread(new PostRunnable(this, 0));
    }

    // Lets the runnable posted by failure() reach the private handler.
    public static void dispatchFailure(SearchVideoCallback callback) {
        callback.showFailureToast();
    }
}
