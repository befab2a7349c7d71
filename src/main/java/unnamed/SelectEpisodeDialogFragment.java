/*
 * Bottom sheet listing the user's saved podcast episodes, read from the local MessageStore
 * database. onCreateView first calls loadEpisodes to fill the episodes list, then builds one title
 * per episode in the same order, so a row position indexes episodes directly. A tap passes that
 * JSONObject to the listener and then dismisses the sheet.
 */
package unnamed;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.MessageStore;

import org.json.JSONObject;

/**
 * Bottom sheet for picking a podcast episode for a new feed post, from the user's saved episodes
 * (newest first). A tap hands the episode to the listener as the post's episode JSON (mbId of the
 * show, guid, title, image_url) and closes the sheet; the listener is the song picker's, which
 * takes the item as JSON.
 */
public final class SelectEpisodeDialogFragment extends BottomSheetDialogFragment {

    /**
     * Used as the context for the row adapter and for the MessageStore lookup.
     */
    public final MainPage mainPage;
    public final SelectSongDialog2.SongSelectListener listener;
    /**
     * Rebuilt by loadEpisodes; its order is the order of the rows.
     */
    public final ArrayList<JSONObject> episodes = new ArrayList<>();

    public SelectEpisodeDialogFragment(MainPage mainPage, SelectSongDialog2.SongSelectListener listener) {
        this.mainPage = mainPage;
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuses the playlist sheet layout. Its confirm button is hidden because a tap on a row
        // already picks the episode.
        View root = inflater.inflate(R.layout.dialog_select_playlist, container, false);
        root.findViewById(R.id.tv_confirm).setVisibility(View.GONE);
        root.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Runs the database query synchronously on the thread that creates the view.
        loadEpisodes();
        ArrayList<String> titles = new ArrayList<>();
        for (JSONObject episode : episodes) {
            // A null title column leaves no "title" key, so optString gives "" and the row shows
            // no text.
            titles.add(episode.optString("title"));
        }
        ListView listView = root.findViewById(R.id.playlist_list);
        listView.setAdapter(new ArrayAdapter<>(mainPage, android.R.layout.simple_list_item_1, titles));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                listener.onSongSelected(episodes.get(position));
                dismiss();
            }
        });
        return root;
    }

    public final void loadEpisodes() {
        episodes.clear();
        MessageStore store = MessageStore.getInstance(mainPage);
        // If there is no store or its database is not open, the list stays empty and the sheet
        // shows no rows.
        if (store == null || store.database == null || !store.database.isOpen()) {
            return;
        }
        // Newest saves come first. The column order fixes the indices 0 to 3 read below.
        Cursor cursor = store.database.rawQuery("SELECT EPISODE_SHOW_ID, EPISODE_GUID, EPISODE_TITLE, EPISODE_COVER FROM tableSavedEpisode ORDER BY TIME DESC", null);
        try {
            while (cursor.moveToNext()) {
                JSONObject episode = new JSONObject();
                try {
                    episode.put("mbId", cursor.getString(0));
                    episode.put("guid", cursor.getString(1));
                    episode.put("title", cursor.getString(2));
                    episode.put("image_url", cursor.getString(3));
                } catch (Exception ignored) {
                }
                // The episode is added even if a put failed, so each cursor row still yields one
                // list row.
                episodes.add(episode);
            }
        } finally {
            // Closes the cursor even when reading a row throws.
            cursor.close();
        }
    }
}
