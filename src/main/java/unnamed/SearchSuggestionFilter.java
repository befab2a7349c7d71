/*
 * Supplies search suggestions through an Android Filter. performFiltering, run on the filter's
 * worker thread, builds a list of ListItem2 rows, and publishResults hands that list to a
 * SearchResultsUiTask on the UI thread. An empty query yields section headers and the stored
 * search history. A non-empty query yields up to three matching artists from searchHistory,
 * followed by remote suggestions fetched from searchUrl. filteredItems is reused across calls, and
 * searchUrl must be set before a non-empty query is filtered.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.widget.Filter;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Locale;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.MessageStore;

import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SearchSuggestionFilter extends Filter {
    /**
     * Scratch list for artist matches; it is cleared at the start of each non-empty query that has
     * a search history, then copied into the result.
     */
    public final ArrayList<ListItem2> filteredItems;
    public final Context context;
    public final SearchAdapter searchSource;
    /**
     * Artists to match against; when null the artist section is skipped.
     */
    public ArrayList<MediaItem2> searchHistory;
    /**
     * Template whose $searchTerm placeholder is replaced by the encoded query; an empty string
     * skips the network request.
     */
    public String searchUrl;
    /** The search field the suggestions are filtered for (set with the adapter's own). */
    public lanmevia.mb32.search.SearchEditText editText;

    public SearchSuggestionFilter(Context context, SearchAdapter source) {
        this.context = context;
        this.searchSource = source;
        this.filteredItems = new ArrayList();
    }

    @Override
    public final FilterResults performFiltering(CharSequence query) {
        FilterResults res = new FilterResults();
        Context cxt = this.context;
        // Filtering runs only for a KeyboardController context; otherwise the results carry no
        // values and a count of zero.
        if (!(cxt instanceof KeyboardController)) {
            return res;
        }
        ArrayList array = new ArrayList();
        if (query == null || query.toString().length() == 0) {
            String nowPlayingId;
            // Content-limited mode drops the top-searches header and row; the header text depends
            // on the adapter's isFiltered flag.
            if (!AdConfig.getInstance().getContentLimited()) {
                array.add(new ListItem2(6, cxt.getResources().getString(this.searchSource.isFiltered ? R.string.podcast_top_search : R.string.top_searches), "", ""));
                array.add(new ListItem2(1, "", "", ""));
            }
            String curLanguage = Locale.getDefault().getLanguage();
            // Category sections appear only for English or Spanish locales with the podcast tab
            // shown; the music category also needs unrestricted content and the English podcast
            // flag.
            if (AppUtils.isPodcastTabShown() && (curLanguage.equals("en") || curLanguage.equals("es"))) {
                if (!AdConfig.getInstance().getContentLimited() && AppUtils.isPodcastTabShownForEnglish()) {
                    array.add((new ListItem2(6, "Discover Music by Category", "", "")));
                    array.add((new ListItem2(9, "", "", "")));
                }
                array.add((new ListItem2(6, "Discover Podcast by Category", "", "")));
                array.add((new ListItem2(8, "", "", "")));
            }
            Cursor c = MessageStore.getInstance(cxt).database.rawQuery("SELECT * FROM tableSearchHistory", null);
            int count = c.getCount();
            if (count > 0) {
                array.add(new ListItem2(this.context.getResources().getString(R.string.search_history)));
                // The cursor is walked from its last row to its first, so the last row returned
                // becomes the first history entry; columns 1, 2 and 3 fill the item's three
                // strings.
                c.moveToLast();

                for (int i = 0; i < count; ++i) {
                    String title = c.getString(1);
                    nowPlayingId = c.getString(2);
                    String it = c.getString(3);
                    array.add(new ListItem2(2, title, nowPlayingId, it));
                    c.moveToPrevious();
                }
            }

            c.close();
            res.values = array;
            res.count = array.size();
            return res;
        }

        String queryText = query.toString();
        String encodedText;
        if (this.searchHistory != null) {
            int count = 0;
            this.filteredItems.clear();

            // At most three matching artists are suggested
            for (MediaItem2 it : this.searchHistory) {
                // The cap is checked before each entry, so after the third match the loop ends
                // without examining the rest.
                if (count == 3) {
                    break;
                }

                // A case-sensitive substring test on the name or any tag; several matching tags
                // still add the artist only once.
                boolean addFlag = it.name.contains(queryText);

                for (String tag : it.tags) {
                    if (tag.contains(queryText)) {
                        addFlag = true;
                    }
                }

                if (addFlag) {
                    ++count;
                    this.filteredItems.add(new ListItem2(5, it.name, it.thumbnail, it.id));
                }
            }

            // The Artists header is added only when at least one artist matched.
            if (count != 0) {
                array.add(new ListItem2(6, this.context.getResources().getString(R.string.artists), "", ""));
                array.addAll(this.filteredItems);
            }
        }

        try {
            // Encodes the term for a URL query, so "a b" becomes "a+b"; if the encoding is
            // rejected, the term is empty.
            encodedText = URLEncoder.encode(queryText, "utf8");
        } catch (UnsupportedEncodingException exception) {
            exception.printStackTrace();
            encodedText = "";
        }

        String outputStr;
        if (this.searchUrl.length() > 0) {
            try {
                // A failed request leaves an empty body, which then fails the JSON parse below.
                Response response = MixerBoxApi.executeGet(this.searchUrl.replace("$searchTerm", encodedText));
                outputStr = response.body().string();
            } catch (IOException e) {
                e.printStackTrace();
                outputStr = "";
            }
        } else {
            outputStr = "";
        }

        try {
            // Any parse error, including one on an empty body, is swallowed, so the result keeps
            // only the artist rows; the suggestion header is added whenever suggest.suggestions
            // exists, even if no entry holds a suggestion.
            JSONObject output = new JSONObject(outputStr);
            JSONObject suggestions;
            JSONArray resultsArray;
            if (!output.isNull("suggest")) {
                suggestions = output.getJSONObject("suggest");
                if (!suggestions.isNull("suggestions")) {
                    resultsArray = suggestions.getJSONArray("suggestions");
                    array.add(new ListItem2(6, context.getResources().getString(R.string.search_suggestion), "", ""));
                    for (int i = 0; i < resultsArray.length(); ++i) {
                        if (!resultsArray.getJSONObject(i).isNull("suggestion")) {
                            array.add(new ListItem2(4, resultsArray.getJSONObject(i).getString("suggestion"), "", ""));
                        }
                    }
                }
            }
        } catch (Exception ignored) {

        }
        res.values = array;
        res.count = array.size();
        return res;


    }

    @Override
    public final void publishResults(CharSequence s, FilterResults filterResults) {
        // The list built in performFiltering goes to SearchResultsUiTask on the UI thread, so
        // context must be an Activity here.
        Object result = filterResults.values;

        ((Activity) this.context).runOnUiThread(new SearchResultsUiTask(this, (ArrayList) result));
    }
}
