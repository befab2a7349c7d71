/*
 * Handles the reply to the onboarding search request. On success it hides the progress bar, builds
 * a fresh song list from the "searchVideo" object's "items" array, and keeps only entries whose
 * type is "music". It then replaces the placeholder text with the result list and gives the
 * adapter its own copy of the songs. On failure it runs the base failure handling and shows a
 * try-again toast.
 */
package lanmevia.mb32.search;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.onboarding.SearchOnboardingActivity;
import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.RequestCallbackBase;
import unnamed.SearchOnboardingAdapter;

public final class SearchResponseCallback extends RequestCallbackBase {
    public final SearchEditText.EditorActionHandler listener;

    public final SearchOnboardingActivity activity;

    @Override
    public final void success(String responseString, Response response, Request request) {
        if (activity.progressBar.getVisibility() == View.VISIBLE)
            activity.progressBar.setVisibility(View.GONE);
        // The list is replaced before parsing, so old results never survive. If the JSON is
        // malformed, only the items parsed before the error remain.
        activity.songItems = new ArrayList<>();
        MixerBoxUtils.trackEvent(activity, "ShowSearchResultInOnBoarding", null);
        try {
            JSONObject jsonObject = new JSONObject(responseString);
            JSONObject musicSearchJson = jsonObject.getJSONObject("searchVideo");
            JSONArray musicItemArray = musicSearchJson.getJSONArray("items");
            for (int i = 0; i < musicItemArray.length(); i++) {
                JSONObject musicItemJson = musicItemArray.getJSONObject(i);
                // Entries whose type is missing or JSON null are skipped, as is any type other
                // than "music".
                if (!musicItemJson.isNull("type")) {
                    if (musicItemJson.getString("type").equals("music")) {
                        SongItem songItem = new SongItem(musicItemJson);
                        activity.songItems.add(songItem);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // These steps run even after a parse error, so the result list is shown, possibly empty.
        activity.pureText.setVisibility(View.GONE);
        activity.recyclerView.setVisibility(View.VISIBLE);
        activity.refresh();
        SearchOnboardingAdapter resultAdapter = activity.resultAdapter;
        // The adapter gets its own list, so later replacing activity.songItems does not change
        // what it displays; the SongItem objects themselves are shared.
        resultAdapter.songs = new ArrayList<>();
        resultAdapter.songs.addAll(activity.songItems);
        resultAdapter.notifyDataSetChanged();
    }

    public SearchResponseCallback(SearchEditText.EditorActionHandler listener, Context context, SearchOnboardingActivity activity) {
        super(context);
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public final void failure(String message, Response response, Throwable cause) {
        // The base handling runs first, then the message is shown in the onboarding activity.
        super.failure(message, response, cause);

        // The activity is the search field's context
        Context context = activity;
        MixerBoxUtils.showToastMessage(context, context.getResources().getString(R.string.try_again_later), Toast.LENGTH_SHORT);
    }
}
