/*
 * Handles the reply to a swipe refresh on the discover list. On success it parses the "getPage"
 * items into list items, replaces the artists view model's list, adds native ads and notifies the
 * UI through runOnUIThread. On failure it posts a task to the fragment's refresh layout.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ArtistsCallback extends RequestCallbackBase {

    /**
     * Gives access to the owning DiscoverFragment.
     */
    public final RefreshListener listener;

    @Override
    public void failure(String url, Response response, Throwable error) {
        super.failure(url, response, error);
        listener.fragment.refreshLayout.post(new HideProgressTask(this, 4));
    }

    @Override
    public void success(String url, Response response, Request request) {
        super.success(url, response, request);
        RefreshListener l = listener;
        // A detached fragment has no activity to build items with, so the reply is dropped.
        if (l.fragment.getActivity() == null) {
            return;
        }
        DiscoverFragment f = l.fragment;
        if (response == null) {
            f.refreshLayout.post(new ScrollToEpisodeTask(this, 3));
            return;
        }
        ArrayList<ListItem> artistItems = new ArrayList<>();
        try {
            // The first argument is what gets parsed as the JSON body.
            JSONObject jsonObject = new JSONObject(url);
            jsonObject = jsonObject.getJSONObject("getPage");
            JSONArray artistsJsonArray = jsonObject.getJSONArray("items");
            for (int i = 0; i < artistsJsonArray.length(); i++) {
                // Passes each item's index from the start and from the end; with 4 items, the last
                // one gets 3 and 0.
                MixerBoxUtils.parseAndAddItem(artistItems, artistsJsonArray.getJSONObject(i),
                        f.getActivity(), i, artistsJsonArray.length() - i - 1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This runs even after a JSONException, so whatever parsed before the failure, possibly
        // nothing, replaces the list.
        f.artistsViewModel.getItems().clear();
        f.artistsViewModel.items = new ArrayList<>(artistItems);
        DiscoverFragment.insertNativeAd(f, 2);
        DiscoverFragment.insertNativeAd(f, 5);
        DiscoverFragment.insertNativeAd(f, 8);
        DiscoverFragment.insertNativeAd(f, 12);
        DiscoverFragment.insertNativeAd(f, 15);
        runOnUIThread(new NotifyRunnable(f, 4));
    }

    public ArtistsCallback(RefreshListener l, FragmentActivity activity) {
        super(activity);
        this.listener = l;
    }

    /**
     * Static entry point so posted tasks can reach the private resetRefreshing.
     */
    public static void hideProgress(ArtistsCallback c) {
        c.resetRefreshing();
    }

    private void resetRefreshing() {
        listener.fragment.refreshLayout.setRefreshing(false);
    }
}
