/*
 * Bottom sheet that loads the user's playlists from the myPage API and lets one of them be picked.
 * onCreateView wires the views and disables OK, then loadPlaylists shows the progress bar and
 * requests the page. The network callback parses the playlists and swaps them into entries and the
 * adapter on the UI thread. selectedPosition, set when a row is picked, is shared by the adapter
 * for marking rows and by the OK handler, which passes entries.get(selectedPosition) to the
 * listener.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.PlaylistItem;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Bottom sheet for picking one of the user's playlists (for a new feed post). A row click selects
 * it (ListItemClickListener kind 0), "OK" hands the selected playlist to the listener, "cancel"
 * (ClickDispatcher kind 19) cancels the sheet. The playlists come from the user's my page.
 */
public final class SelectPlaylistDialog extends BottomSheetDialogFragment {

    /** Hears which playlist was picked. */
    public interface Listener {
        void onPlaylistSelected(PlaylistItem item);
    }

    /** The same callback under the name some callers implement. */
    public interface OnPlaylistSelectedListener extends Listener {
    }

    public final MainPage mainPage;
    public final Listener listener;
    public View sheetView;
    public BottomSheetBehavior behavior;
    /** -1 until a row is picked; the OK button stays disabled until then. */
    public int selectedPosition = -1;
    /**
     * The loaded playlists; an index into this list equals the row position.
     */
    public final ArrayList<PlaylistItem> entries = new ArrayList<>();
    /**
     * The same list object as entries, so it sees every change made to entries.
     */
    public ArrayList<PlaylistItem> playlistItems = entries;
    /**
     * Keeps its own copy of the rows, refreshed through update.
     */
    public PlaylistAdapter adapter;
    public View progressBar;
    public TextView confirmButton;

    public SelectPlaylistDialog(MainPage mainPage, Listener listener) {
        this.mainPage = mainPage;
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        sheetView = inflater.inflate(R.layout.dialog_select_playlist, container, false);
        Dialog dialog = getDialog();
        if (dialog != null) {
            // getDialog can be null when the fragment is not shown as a dialog; then no show
            // listener is set.
            dialog.setOnShowListener(new SheetShowListener(this));
        }
        progressBar = sheetView.findViewById(R.id.progress);
        ListView listView = sheetView.findViewById(R.id.playlist_list);
        adapter = new PlaylistAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ListItemClickListener(this, 0));
        sheetView.findViewById(R.id.tv_cancel).setOnClickListener(new ClickDispatcher(this, 19));
        confirmButton = sheetView.findViewById(R.id.tv_confirm);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no row picked (-1), or a position past the end, nothing is passed, but the
                // sheet still closes.
                if (selectedPosition >= 0 && selectedPosition < entries.size()) {
                    listener.onPlaylistSelected(entries.get(selectedPosition));
                }
                dismiss();
            }
        });
        // Must come after confirmButton is assigned, just as loadPlaylists needs progressBar and
        // adapter, both set above.
        setConfirmEnabled(false);
        loadPlaylists();
        return sheetView;
    }

    /** The disabled OK button is also dimmed, so it reads as not clickable. */
    public final void setConfirmEnabled(boolean enabled) {
        confirmButton.setEnabled(enabled);
        confirmButton.setAlpha(enabled ? 1f : 0.5f);
    }

    public final void loadPlaylists() {
        progressBar.setVisibility(View.VISIBLE);
        MixerBoxApi.getIgnoringResult(MixerBoxApi.buildUrl("myPage", null), new RequestCallbackBase(mainPage) {
            @Override
            public void success(String responseBody, Response response, Request request) {
                super.success(responseBody, response, request);
                final ArrayList<PlaylistItem> loaded = new ArrayList<>();
                try {
                    // Expects {"myPage":{"playlists":[...]}}. An error partway through keeps the
                    // playlists parsed before it, so a partial list can still be shown.
                    JSONArray items = new JSONObject(responseBody).getJSONObject("myPage").getJSONArray("playlists");
                    for (int i = 0; i < items.length(); i++) {
                        JSONObject item = items.getJSONObject(i);
                        // Each playlist is owned by the current user. A missing subsCount defaults
                        // to "0", and the other missing fields become "".
                        loaded.add(new PlaylistItem(item.optString("ref"), item.optString("title"), mainPage.userId,
                                mainPage.userName, item.optString("size"), item.optString("subsCount", "0"), item.optString("thumbnail"), false));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The list and the views are changed only on the UI thread.
                runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        // Replaces rather than appends, so loading again does not duplicate rows.
                        entries.clear();
                        entries.addAll(loaded);
                        // The null checks guard against the view fields not yet being assigned.
                        if (adapter != null) {
                            adapter.update(entries);
                        }
                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }
                    }
                });
            }

            @Override
            public void failure(String responseBody, Response response, Throwable throwable) {
                // On failure only the spinner is hidden; the list keeps what it had, which is
                // empty on the first load.
                super.failure(responseBody, response, throwable);
                runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }
                    }
                });
            }
        });
    }

    /** One row a playlist: its name, marked while it is the selected one. */
    public final class PlaylistAdapter extends BaseAdapter {
        private final ArrayList<PlaylistItem> rows = new ArrayList<>();

        public final void update(List<PlaylistItem> playlists) {
            // When passed its own rows list, the copy is skipped, because clear would empty that
            // list before addAll could copy it.
            if (playlists != rows) {
                rows.clear();
                rows.addAll(playlists);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return rows.size();
        }

        @Override
        public PlaylistItem getItem(int position) {
            // A position out of range gives null instead of throwing.
            return position >= 0 && position < rows.size() ? rows.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled view is reused only if it is a TextView. Otherwise a single-choice row is
            // inflated, whose root is a CheckedTextView.
            TextView row = convertView instanceof TextView ? (TextView) convertView
                    : (TextView) LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_single_choice, parent, false);
            PlaylistItem item = rows.get(position);
            row.setText(item.name);
            // The mark follows the dialog's selectedPosition and changes only when rows are
            // redrawn, for example after notifyDataSetChanged.
            row.setSelected(position == selectedPosition);
            row.setActivated(position == selectedPosition);
            return row;
        }
    }
}
