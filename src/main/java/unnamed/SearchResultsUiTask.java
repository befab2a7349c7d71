package unnamed;

import java.util.ArrayList;

/**
 * Run on the UI thread with the rows the search filter built: the drop-down shows them. A null
 * result (a context the filter cannot work for) shows no rows. Written for the build from its
 * caller, SearchSuggestionFilter.
 */
public final class SearchResultsUiTask implements Runnable {
    public final SearchSuggestionFilter filter;
    public final ArrayList<ListItem2> rows;

    public SearchResultsUiTask(SearchSuggestionFilter filter, ArrayList<ListItem2> rows) {
        this.filter = filter;
        this.rows = rows;
    }

    @Override
    public final void run() {
        SearchAdapter adapter = filter.searchSource;
        adapter.items = rows == null ? new ArrayList<ListItem2>() : rows;
        adapter.notifyDataSetChanged();
    }
}
