/*
 * Starts a discover refresh when the list is swiped. It sends the cached recommended-artists
 * array, wrapped under "artists", to the search page URL. ArtistsCallback handles the reply and
 * reaches the fragment through this listener.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final DiscoverFragment fragment;


    @Override
    public void onRefresh() {
        DiscoverFragment f = fragment;
        JSONArray savedArtistJSONArray = PreferenceCache.getJsonArray(f.getActivity(),
                "recommendartistsjson");
        JSONObject artists = new JSONObject();
        // Without a cache the body is an empty object.
        if (savedArtistJSONArray != null) {
            try {
                artists.put("artists", savedArtistJSONArray);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }
        MixerBoxApi.postJsonObjectAsync(
                MixerBoxApi.searchPageUrl(f.getActivity()), artists,
                new ArtistsCallback(this, f.getActivity()));
    }

    public RefreshListener(DiscoverFragment f) {
        fragment = f;
    }
}
