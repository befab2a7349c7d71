package unnamed;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import org.json.JSONArray;

/**
 * The discover page's view model: keeps the recommended artists the server last sent, so that the
 * next request can send them back ("recommendartistsjson").
 */
public final class DiscoverViewModel extends AndroidViewModel {
    public DiscoverViewModel(@NonNull Application application) {
        super(application);
    }

    public void saveRecommendedArtists(JSONArray artists) {
        PreferenceCache.putJsonArray(getApplication(), "recommendartistsjson", artists);
    }
}
