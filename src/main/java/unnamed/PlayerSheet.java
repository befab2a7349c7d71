package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

import mb32r.musica.gratis.music.player.free.download.R;

/**
 * The "my playlists" sheet of the main page (MainPage.openMyPlaylistSheet): the user's playlists
 * as rows, filled by its callers (items, then refresh), redrawn when the player's state changes;
 * a tap on the device's music row opens the MP3 page.
 */
public class PlayerSheet extends Fragment {
    public ArrayList items = new ArrayList<ListItem>();
    public ItemAdapter adapter;
    /** True while the sheet is shown (FragmentFilter). */
    public boolean shown = false;
    public Binding binding;
    public Views views;

    /** The sheet's list and its pull-to-refresh layout. */
    /**
     * The entries of a playlist row's menu in the sheet, in the order they are listed; the chosen
     * position is read back as one of these (IndexedCallback.onItemSelected).
     */
    public enum Action {
        RENAME,
        REORDER,
        DELETE,
        LOCK,
        UNLOCK
    }

    public static final class Binding {
        public final ListView recyclerView;
        public final SwipeRefreshLayout refreshLayout;

        Binding(View root) {
            this.recyclerView = root.findViewById(R.id.list_view);
            this.refreshLayout = root.findViewById(R.id.swipe_refresh_layout);
        }
    }

    /** The view that refresh work is posted to. */
    public static final class Views {
        public final View postTarget;

        Views(View postTarget) {
            this.postTarget = postTarget;
        }
    }

    /** Posted to the sheet's view: the rows are handed to the adapter again. */
    public static final class RefreshRunnable implements Runnable {
        public final PlayerSheet sheet;

        public RefreshRunnable(PlayerSheet sheet) {
            this.sheet = sheet;
        }

        @Override
        public void run() {
            sheet.refresh();
            if (sheet.binding != null) {
                sheet.binding.refreshLayout.setRefreshing(false);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_vector, container, false);
        root.findViewById(R.id.simple_progress_bar).setVisibility(View.GONE);
        binding = new Binding(root);
        views = new Views(root);
        if (adapter == null) {
            adapter = new ItemAdapter(getClass().getName());
        }
        binding.recyclerView.setAdapter(adapter);
        // The device's music row (LocalMusicCountTask's) opens the MP3 page, as it does in the library's list.
        binding.recyclerView.setOnItemClickListener((parent, view, position, id) -> {
            Object row = parent.getItemAtPosition(position);
            if (row instanceof LibraryItem && ((LibraryItem) row).playlistId.equals("PLAYLISTMP3ID")) {
                ((lanmevia.mb32.MainPage) requireActivity()).openMp3Page(lanmevia.mb32.fragments.MP3Fragment.Mp3Pages.MP3_PAGE_PLAYLISTS);
            }
        });
        binding.refreshLayout.setOnRefreshListener(() -> views.postTarget.post(new RefreshRunnable(this)));
        refresh();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        shown = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        shown = false;
    }

    /** Shows the current items. */
    @SuppressWarnings("unchecked")
    public void refresh() {
        if (adapter == null) {
            adapter = new ItemAdapter(getClass().getName());
        }
        adapter.setItems(items);
    }

    public void refreshItems() {
        refresh();
    }

    /** The player's state changed (what plays now): the rows are redrawn. */
    public void updatePlayerState(Object playerState) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
