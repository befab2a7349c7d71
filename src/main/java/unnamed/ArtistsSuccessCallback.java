/*
 * Fills an artists list fragment from a server reply. Each item under the fragment's resultKey is
 * registered with the fragment and turned into a list item. After the item at index 2 and every
 * fifth one after it, a small inline native ad may follow. The result replaces the item holder's
 * contents and the adapter is notified. A failure posts a task to the refresh layout when it
 * exists and sets hasError.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;

import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ArtistsSuccessCallback extends RequestCallbackBase {

    public final ArtistsListFragment fragment;

    @Override
    public void failure(String url, Response response, Throwable error) {
        super.failure(url, response, error);
        ArtistsListFragment f = fragment;
        // refreshLayout is null until the view exists, so the task is posted only then.
        if (f.refreshLayout != null) {
            f.refreshLayout.post(new DispatchRunnable5(this, 1));
        }
        f.hasError = true;
    }

    @Override
    public void success(String url, Response response, Request request) {
        super.success(url, response, request);
        ArtistsListFragment f = fragment;
        if (f.getActivity() == null) {
            return;
        }
        // A null response returns early, leaving the items unchanged and posting no UI task.
        if (response == null) {
            return;
        }
        ArrayList<ListItem> artistItems = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(url);
            // resultKey chooses which top-level object holds "items"; a missing key throws
            // JSONException and ends parsing.
            jsonObject = jsonObject.getJSONObject(f.resultKey);
            JSONArray artistsJsonArray = jsonObject.getJSONArray("items");
            for (int i = 0; i < artistsJsonArray.length(); i++) {
                JSONObject itemJsonObject = artistsJsonArray.getJSONObject(i);
                ArtistsListFragment.addArtist(f, itemJsonObject);
                MixerBoxUtils.addListItem(artistItems, itemJsonObject, f.getActivity(), i,
                        artistsJsonArray.length() - i - 1);
                // Ads follow indices 2, 7, 12 and so on; ten artists give ads after the third and
                // the eighth, twelve rows in all.
                if (i % 5 == 2) {
                    boolean hidead = NetworkUtils.isAdFree(f.getActivity());
                    boolean fCap = AdConfig.getInstance().getAd().getBanner().getShouldShowAd();
                    // A missing preference gives -1, and -1 / 1000 truncates to 0, which fails the
                    // > 0 test, so no ad is added.
                    long firstLaunchTime = PreferenceCache.getLong(-1L, "firstlaunchtime",
                            f.getActivity()) / 1000L;//in second
                    boolean enableAd = fCap && !hidead && firstLaunchTime > 0 && firstLaunchTime <
                            1596240000;//2020/08/01 00:00:00 +00:00
                    if (enableAd) {
                        JSONObject ad = new JSONObject();
                        try {
                            ad.put("type", "nativeAd");
                            ad.put("style", "small");
                            ad.put("margin", false);
                            NativeAdItem nativeAdItem = new NativeAdItem(ad, f.getActivity());
                            nativeAdItem.inline = true;
                            artistItems.add(nativeAdItem);
                        } catch (Exception e) {
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The list is cleared and refilled in place, so anything holding it sees the new rows.
        f.itemHolder.items.clear();
        f.itemHolder.items.addAll(artistItems);
        ArtistsListFragment.notifyAdapter(f);
        runOnUIThread(new PostRunnable(this, 9));
    }

    public ArtistsSuccessCallback(ArtistsListFragment f, FragmentActivity activity) {
        super(activity);
        this.fragment = f;
    }

    /**
     * Static access to the private reset of the refresh spinner.
     */
    public static void hideProgress(ArtistsSuccessCallback c) {
        c.resetRefreshing();
    }

    private void resetRefreshing() {
        fragment.refreshLayout.setRefreshing(false);
    }
}
