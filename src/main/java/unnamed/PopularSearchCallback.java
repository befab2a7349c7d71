/*
 * Parses the getPopularSearchedTerms answer on the request's thread into at most 10 entries, then
 * hands the list to the activity on the UI thread. There it is stored and shown in the adapter
 * when one exists. If the outer answer fails to parse, nothing is updated and the activity keeps
 * its earlier list.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

import lanmevia.mb32.onboarding.SearchOnboardingActivity;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the onboarding search's drop-down with the popular searched terms (at most 10), as the
 * main page's search does: an item that is an object is a song entry, anything else a plain term.
 */
public final class PopularSearchCallback extends RequestCallbackBase {
    public final SearchOnboardingActivity activity;

    public PopularSearchCallback(SearchOnboardingActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void success(String response, Response httpResponse, Request request) {
        super.success(response, httpResponse, request);
        final ArrayList<ListItem2> terms = new ArrayList<>();
        try {
            JSONArray items = new JSONObject(response).getJSONObject("getPopularSearchedTerms").getJSONArray("items");
            // The loop stops at 10 even when the answer has more, so 15 items yield entries 0 to
            // 9.
            for (int i = 0, len = items.length(); i < len && i < 10; ++i) {
                String info = items.get(i).toString();
                // Each item is reparsed from its string form, so a bare string fails here and
                // lands in the catch as a plain term.
                try {
                    JSONObject songJson = new JSONObject(info);
                    String title = songJson.getString("title");
                    String artist = songJson.isNull("artist") ? "" : songJson.getString("artist");
                    String thumbnail = songJson.isNull("thumbnail") ? "" : songJson.getString("thumbnail");
                    String ref = songJson.isNull("ref") ? "" : songJson.getString("ref");
                    terms.add(new ListItem2(title, thumbnail, artist, ref));
                } catch (JSONException e) {
                    // A missing title also throws, so an object without a title becomes a plain
                    // term that holds its JSON text.
                    terms.add(new ListItem2(1, info, "", ""));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.suggestions = terms;
                if (activity.suggestAdapter != null) {
                    activity.suggestAdapter.updateResults(terms, false);
                }
            }
        });
    }
}
