package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * Keeps the search history that a search answer carries ("history") for the search page's recent
 * searches; runs on a background thread. Written for the build from its caller,
 * SearchResultsFragment.
 */
public final class HistoryLoader implements Runnable {
    public final Context context;
    public final JSONObject history;

    public HistoryLoader(Context context, JSONObject history) {
        this.context = context;
        this.history = history;
    }

    @Override
    public void run() {
        if (history == null) {
            return;
        }
        PreferenceCache.putString(context, "searchHistory", history.toString());
    }
}
