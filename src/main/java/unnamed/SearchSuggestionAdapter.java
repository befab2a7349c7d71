package unnamed;

import android.content.Context;
import android.widget.TextView;

import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The search box's suggestion list (SwitchClickListener2, default kind, is the click of one row):
 * a row with an MB ID opens that page, any other row is searched as text in searchField. Each
 * chosen suggestion is recorded with recordSearch.
 */
public final class SearchSuggestionAdapter {

    /** The page the suggestions are shown on. */
    public final Context context;
    /** The search box a text suggestion is written into; null when the list has none. */
    public TextView searchField;

    public SearchSuggestionAdapter(Context context, TextView searchField) {
        this.context = context;
        this.searchField = searchField;
    }

    /** Tracks the chosen suggestion: its text, the MB ID it opened ("" for none) and whether it opened a page. */
    public void recordSearch(String title, String mbId, boolean openedPage) {
        JSONObject params = new JSONObject();
        try {
            params.put("query", title);
            params.put("mbId", mbId);
            params.put("openPage", openedPage);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MixerBoxUtils.trackEvent(context, "ClickSearchSuggestion", params);
    }
}
