package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.ObservableListView;

/**
 * The episode list of a show hosted outside the app's catalogue (a Spreaker show): its episodes
 * page by page (ShowEpisodesCallback adds them and the "more episodes" row while the server gives
 * a next page); a tap on an episode plays it, on the last row loads the next page
 * (ListItemClickListener).
 */
public class EpisodeFragment extends BaseListFragment {
    public String showId = "";
    public String publisher = "";
    /** The next page's URL as the last answer gave it ("" or "null" when none). */
    public String nextUrl = "";
    /** The URL the "more episodes" row loads (the same next page). */
    public String nextPageUrl = "";
    public final ArrayList<ListItem> items = new ArrayList<>();
    public ObservableListView listView;
    public View progressView;
    public View loadingView;

    public static EpisodeFragment newInstance(String showId, String publisher) {
        EpisodeFragment fragment = new EpisodeFragment();
        fragment.showId = showId == null ? "" : showId;
        fragment.publisher = publisher == null ? "" : publisher;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_vector, container, false);
        rootView.findViewById(R.id.swipe_refresh_layout).setEnabled(false);
        rootView.setBackgroundColor(ThemeManager.getBackgroundColor(getActivity()));
        progressView = rootView.findViewById(R.id.simple_progress_bar);
        loadingView = rootView.findViewById(R.id.progress_bar);
        listView = (ObservableListView) rootView.findViewById(R.id.list_view);
        adapter = new ItemAdapter(getClass().getName());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ListItemClickListener(this, 4));
        loadFirstPage();
        return rootView;
    }

    /** Asks for the show's first page of episodes. */
    public void loadFirstPage() {
        MainPage page = (MainPage) getActivity();
        if (page == null || showId.isEmpty()) return;
        String url = "https://api.spreaker.com/v2/shows/" + showId + "/episodes";
        MixerBoxApi.get(url, new ShowEpisodesCallback(this, page, page));
    }

    /** Shows the episodes loaded so far (called on the UI thread after each page). */
    public void showItems() {
        if (!isAdded() || adapter == null) return;
        nextPageUrl = nextUrl;
        adapter.setItems(items);
        if (progressView != null) progressView.setVisibility(View.GONE);
        if (loadingView != null) loadingView.setVisibility(View.GONE);
    }
}
