package unnamed;

import android.widget.Filter;

import java.util.ArrayList;

public final class ResultsPublisher implements Runnable {
    public final SearchFilter filter;
    public final Filter.FilterResults results;

    public ResultsPublisher(SearchFilter filter, Filter.FilterResults results){
        this.filter = filter;
        this.results = results;
    }

    @Override
    public final void run() {
        // Cleared first so that matches from an earlier query do not stay behind. Null results
        // leave the list empty.
        filter.adapter.owner.searchResults.clear();
        if (results != null)  {
            @SuppressWarnings("unchecked") ArrayList<ListItem> filteredList = (ArrayList<ListItem>) results.values;
            filter.adapter.owner.searchResults.addAll(filteredList);
        }
        // The song adapter gets its new items before the change notification, so the redraw uses
        // them.
        filter.adapter.owner.songAdapter.setItems(filter.adapter.owner.searchResults);
        filter.adapter.notifyDataSetChanged();
    }
}
