package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.ObservableListView;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A show's channel page in the show page's tabs (feed, sponsors): the posts of the show's channel
 * (channelId), each as its feed row; with showFooter the list ends with room for the tab bar.
 */
public class InfoFragment extends BaseListFragment {
    /** A static marker that R8-merged callers read before they use the page (its value is not looked at). */
    public static final int INIT_MARKER = 0;
    public String mbId = "";
    public String channelId = "";
    /** Whether the user sponsors the show (their posts are marked). */
    public boolean isMeTopFans = false;
    /** Whether the rows show the posts' whole details (author, counts). */
    public boolean showDetails = false;
    public boolean showFooter = false;
    public final ArrayList<ListItem> items = new ArrayList<>();
    public ObservableListView listView;
    public View progressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_vector, container, false);
        rootView.findViewById(R.id.swipe_refresh_layout).setEnabled(false);
        rootView.setBackgroundColor(ThemeManager.getBackgroundColor(getActivity()));
        progressBar = rootView.findViewById(R.id.simple_progress_bar);
        listView = (ObservableListView) rootView.findViewById(R.id.list_view);
        if (showFooter) {
            View footer = lanmevia.mb32.utils.MixerBoxUtils.createEmptyTabView(getActivity());
            if (footer != null) listView.addFooterView(footer);
        }
        adapter = new ItemAdapter(getClass().getName());
        listView.setAdapter(adapter);
        loadFeed();
        return rootView;
    }

    /** Loads the channel's posts. */
    public void loadFeed() {
        final MainPage page = (MainPage) getActivity();
        if (page == null || channelId == null || channelId.isEmpty()) {
            if (progressBar != null) progressBar.setVisibility(View.GONE);
            return;
        }
        String url = String.format("%s&action=queryChannelFeeds&channelId=%s&includeMyReactionMode=1",
                MixerBoxApi.buildUrl("SocialFeed", null), channelId);
        MixerBoxApi.getIgnoringResult(url, new RequestCallbackBase(page) {
            @Override
            public void success(String body, Response response, Request request) {
                super.success(body, response, request);
                final ArrayList<ListItem> rows = new ArrayList<>();
                try {
                    JSONArray posts = new JSONObject(body).getJSONObject("socialFeed").optJSONArray("items");
                    for (int i = 0; posts != null && i < posts.length(); i++) {
                        JSONObject post = posts.getJSONObject(i);
                        post.put("mbId", mbId);
                        post.put("channelId", channelId);
                        post.put("isMeTopFans", isMeTopFans);
                        SocialFeedItem row = RelatedPostFactory.create(page, post);
                        if (row != null) rows.add(row);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                runOnUIThread(() -> showRows(rows));
            }

            @Override
            public void failure(String body, Response response, Throwable throwable) {
                super.failure(body, response, throwable);
                runOnUIThread(() -> showRows(new ArrayList<>()));
            }
        });
    }

    void showRows(ArrayList<ListItem> rows) {
        if (!isAdded() || adapter == null) return;
        items.clear();
        items.addAll(rows);
        adapter.setItems(items);
        if (progressBar != null) progressBar.setVisibility(View.GONE);
    }
}
