package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.HashMap;

import lanmevia.mb32.classes.SongItem;

/**
 * A sheet that lists the songs a video search found (SearchVideoCallback fills it): a list of the
 * result rows over a loading indicator. results are the rows shown, songItems the song of each
 * song row by row index, firstHighlightIndex the first song row. Written for the build from its
 * caller.
 */
public final class SelectSongDialog extends BottomSheetDialogFragment {
    /** Gets the song picked in the dialog (SongSelectCallback for the feed's new post). */ public interface SongSelectListener { void onSongSelected(SongItem song); }
    public final AppCompatActivity activity;
    public final ArrayList<ListItem> results = new ArrayList<>();
    public final HashMap<Integer, SongItem> songItems = new HashMap<>();
    public int firstHighlightIndex = -1;
    public View loadingView;
    public ItemAdapter adapter;

    public SelectSongDialog(AppCompatActivity activity) {
        this.activity = activity;
    }

    /** Gets the song the user confirms (null: nobody listens). */
    public SongSelectListener callback;
    /** The row index of the song the user picked (-1: none yet); songItems gives its song. */
    public int selectedIndex = -1;

    /** A picker whose confirmed song goes to callback. */
    public SelectSongDialog(AppCompatActivity activity, SongSelectListener callback) {
        this(activity);
        this.callback = callback;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        ListView listView = new ListView(inflater.getContext());
        adapter = new ItemAdapter("isSelectSongDialog");
        listView.setAdapter(adapter);
        root.addView(listView);
        loadingView = new ProgressBar(inflater.getContext());
        root.addView(loadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        return root;
    }

    /** Shows the rows in results (on the UI thread) and hides the loading indicator. */
    public final void showResults() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        if (adapter != null) {
            adapter.setItems(results);
        }
    }
}
