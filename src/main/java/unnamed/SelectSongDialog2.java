/*
 * Bottom-sheet fragment with a search field, a result list sized to 60% of the screen height, and
 * OK and Cancel buttons. Its two constructors pick one of two modes: with a SongSelectListener
 * each search becomes songJson, which the paging scroll listener posts to the searchVideo endpoint
 * page by page; with a Callback a single searchVideo request is posted and handled by
 * SearchVideoCallback. The chosen row lives in selectedIndex and the OK button's enabled state,
 * both reset by each new search; showResults hides the spinner and pushes songItems to the
 * adapter.
 */
package unnamed;

import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.HashMap;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.BottomSheetListView;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

/**
 * Bottom sheet for searching and picking a song. The list pages through results starting from
 * songJson. Given a callback (a podcast page's post row, SongSelectCallback; the post editor's song
 * button, LoadMoreClick), a search lists the
 * songs found (SearchVideoCallback fills songItems, and songs with the song of each song row by row
 * index) and OK hands the picked song to the callback (ClickDispatcher3 13).
 */
public final class SelectSongDialog2 extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
    public static final int DEFAULT_INDEX = 0;

    public final MainPage mainPage;
    public final SongSelectListener selectListener;
    public View rootView;
    public MyPageViewModel viewModel;
    public ItemAdapter songAdapter;
    public final ArrayList<ListItem> songItems = new ArrayList<>();
    public View progressBar;
    public JSONObject songJson;
    /**
     * Row of the chosen song in the list; -1 means none, and each new search resets it.
     */
    public int selectedIndex = -1;
    public PagingScrollListener scrollListener;
    public View okButton;
    public TextView searchButton;
    public BottomSheetBehavior sheetBehavior;
    public BottomSheetListView songList;
    public EditText searchField;

    /** Gets the song picked in a song search (null: the search is the episode search of selectListener). */
    public Callback callback;
    public final HashMap<Integer, SongItem> songs = new HashMap<>();
    /** The first song row of a song search (-1: none). */
    public int firstHighlightIndex = -1;

    /**
     * Listener mode: callback stays null, so OK uses ClickHandler3 and searches page through
     * songJson.
     */
    public SelectSongDialog2(MainPage mainPage, SongSelectListener selectListener) {
        this.mainPage = mainPage;
        this.selectListener = selectListener;
    }

    /**
     * Callback mode: selectListener is null, OK uses ClickDispatcher3, and a search posts one
     * request.
     */
    public SelectSongDialog2(MainPage mainPage, Callback callback) {
        this(mainPage, (SongSelectListener) null);
        this.callback = callback;
    }

    // 配置变化
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the list height after a configuration change: 60% of the new screen height,
        // e.g. 1200 px on a 2000 px tall screen.
        songList.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (MixerBoxUtils.getScreenHeight(mainPage) * 0.6)));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_select_song, container);
        // Scoped to the activity, so this is the same view model the activity's other fragments
        // get.
        viewModel = new ViewModelProvider(requireActivity()).get(MyPageViewModel.class);

        Dialog dialog = getDialog();
        // getDialog can be null here; the show listener is then not installed.
        if (dialog != null) dialog.setOnShowListener(new BottomSheetShowListener3(this));

        progressBar = rootView.findViewById(app.draritra.R.id.progress_bar);

        songList = rootView.findViewById(R.id.song_list);

        songList.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (MixerBoxUtils.getScreenHeight(mainPage) * 0.6)));

        // An empty fragment name falls back to this class's name for the adapter.
        String currentFragment = viewModel.getCurrentFragmentName();
        if (currentFragment.isEmpty()) currentFragment = SelectSongDialog2.class.getName();
        songAdapter = new ItemAdapter(currentFragment);

        songList.setAdapter(songAdapter);

        scrollListener = new PagingScrollListener();

        songList.setOnScrollListener(scrollListener);

        songList.setOnItemClickListener(new ReactionItemClickListener(this,1));

        searchField = rootView.findViewById(R.id.search_field);
        searchField.setOnEditorActionListener(new SearchActionListener(this));

        //自动显示软键盘
        searchField.requestFocus();
        // Focus plus SOFT_INPUT_STATE_VISIBLE opens the keyboard on the search field when the
        // window shows; skipped if there is no dialog or window.
        Dialog dlg = getDialog();
        if(dlg != null && dlg.getWindow() != null) {
            dlg.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }

        searchButton = rootView.findViewById(app.draritra.R.id.search_button);
        searchButton.setOnClickListener(new SearchClickListener());

        okButton = rootView.findViewById(R.id.ok_button);
        // The OK action follows the constructor's mode: ClickDispatcher3 with code 13 when
        // callback is set, else ClickHandler3 with code 22.
        okButton.setOnClickListener(callback != null ? new ClickDispatcher3(this, 13) : new ClickHandler3(this,22));
        // Starts disabled and at half opacity.
        updateOkButton(false);

        View cancelButton = rootView.findViewById(app.draritra.R.id.cancel_button);
        cancelButton.setOnClickListener(new PlaylistClickListener(this,14));

        return rootView;
    }

    public void updateOkButton(boolean enabled) {
        if (enabled) {
            okButton.setEnabled(true);
            okButton.setAlpha(1f);
        } else {
            okButton.setEnabled(false);
            okButton.setAlpha(0.5f);
        }

    }

    public final class PagingScrollListener extends EndlessScrollListener {
        /** The dialog whose list this listener pages. */
        public final SelectSongDialog2 owner = SelectSongDialog2.this;

        PagingScrollListener() {
        }

        @Override
        public void loadMore() {
            // Posts the pending request to the searchVideo endpoint, with VideoSearchCallback
            // taking the reply; does nothing without a request.
            if (songJson != null)
                MixerBoxApi.postJsonObjectAsync(MixerBoxApi.getApiUrl("searchVideo"), songJson, new VideoSearchCallback(SelectSongDialog2.this, mainPage));
        }

        @Override
        public boolean hasMore() {
            // Paging continues only while a request is pending in songJson.
            return songJson != null;
        }

        @Override
        public void showLoading() {
            // loading is the field inherited from EndlessScrollListener; the spinner change is
            // posted so it runs on the UI thread whatever thread calls this.
            loading = true;
            progressBar.post(new Runnable() {
                @Override
                public void run() {
                    progressBar.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * The search button: a search for the field's text replaces the listed songs; the results come
     * back page by page (VideoSearchCallback, then the paging listener).
     */
    public final class SearchClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            String query = searchField.getText().toString().trim();
            // A blank or whitespace-only query changes nothing.
            if (query.isEmpty()) {
                return;
            }
            // Old results, selection and OK state are cleared before the new request goes out.
            songItems.clear();
            selectedIndex = -1;
            updateOkButton(false);
            songAdapter.setItems(songItems);
            // Callback mode skips paging: the spinner shows and a single request goes straight to
            // SearchVideoCallback.
            if (callback != null) {
                progressBar.setVisibility(View.VISIBLE);
                MixerBoxApi.postJsonObjectAsync(MixerBoxApi.getApiUrl("searchVideo"), MixerBoxApi.searchRequest(query, null), new SearchVideoCallback(SelectSongDialog2.this, mainPage));
                return;
            }
            // Listener mode stores the request so the paging listener sends it now and again on
            // later scrolls.
            songJson = MixerBoxApi.searchRequest(query, null);
            scrollListener.showLoading();
            scrollListener.loadMore();
        }
    }

    /** Shows the rows in songItems (on the UI thread) and hides the loading indicator. */
    public final void showResults() {
        progressBar.setVisibility(View.GONE);
        songAdapter.setItems(songItems);
    }

    public interface SongSelectListener {
        void onSongSelected(JSONObject json);
    }

    public interface Callback {
        void onSongSelected(SongItem song);
    }
}
