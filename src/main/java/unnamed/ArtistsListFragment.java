package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

import org.json.JSONObject;

import mb32r.musica.gratis.music.player.free.download.R;

/**
 * A page listing artists (the answer of one API, read by ArtistsSuccessCallback under resultKey),
 * pulled to refresh. Written for the build from the classes that use it (ArtistsSuccessCallback,
 * ClickHandler 25, NotifyRunnable 8).
 */
public class ArtistsListFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    /** The API asked for the list; its answer holds the items under the same key. */
    public String resultKey = "";
    /** True when the last load failed. */
    public boolean hasError = false;
    /** The rows shown (artists, with an ad row now and then). */
    public final ItemList itemHolder = new ItemList();
    /** The artists of the last load, as the server sent them. */
    public final ArrayList<JSONObject> artists = new ArrayList<>();
    public ItemAdapter adapter;
    public View rootView;
    public SwipeRefreshLayout refreshLayout;
    public AbsListView listView;

    /** A page for the API name (its answer's key). */
    public static ArtistsListFragment newInstance(String resultKey) {
        ArtistsListFragment fragment = new ArtistsListFragment();
        Bundle args = new Bundle();
        args.putString("resultKey", resultKey);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            resultKey = getArguments().getString("resultKey", "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_vector, container, false);
        rootView = root;
        refreshLayout = root.findViewById(R.id.swipe_refresh_layout);
        listView = root.findViewById(R.id.list_view);
        adapter = new ItemAdapter(getClass().getName());
        listView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.post(new NotifyRunnable(this, 8));
        applyTheme();
        load();
        return root;
    }

    /** Colours the page after the theme changed (light or dark): background, and the rows drawn again. */
    public void applyTheme() {
        if (rootView != null && getActivity() != null) {
            rootView.setBackgroundColor(ThemeManager.getBackgroundColor(getActivity()));
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh() {
        load();
    }

    /** Asks the API for the list again. */
    public void load() {
        if (getActivity() == null || resultKey.isEmpty()) {
            return;
        }
        hasError = false;
        artists.clear();
        MixerBoxApi.getIgnoringResult(MixerBoxApi.getApiUrl(resultKey), new ArtistsSuccessCallback(this, getActivity()));
    }

    /** The list was scrolled back to its top (its tab tapped again): a failed load is tried again. */
    public void onScrolledToTop() {
        if (hasError) {
            if (refreshLayout != null) {
                refreshLayout.setRefreshing(true);
            }
            load();
        }
    }

    /** One artist of the answer. */
    public static void addArtist(ArtistsListFragment fragment, JSONObject artist) {
        fragment.artists.add(artist);
    }

    /** The rows changed: the list shows them and the refresh spinner stops (on the UI thread). */
    @SuppressWarnings("unchecked")
    public static void notifyAdapter(final ArtistsListFragment fragment) {
        if (fragment.getActivity() == null) {
            return;
        }
        fragment.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (fragment.adapter != null) {
                    fragment.adapter.setItems(fragment.itemHolder.items);
                }
                if (fragment.refreshLayout != null) {
                    fragment.refreshLayout.setRefreshing(false);
                }
            }
        });
    }
}
