/*
 * Applies a search filter's results on the UI thread. It empties the owner's searchResults,
 * refills that list from the results' values, hands it to the song adapter and tells the search
 * adapter to redraw. The nested reader exists only to reach the protected FilterResults type.
 */
package unnamed;

import android.widget.Filter;

import java.util.ArrayList;

public final class ResultsPublisher implements Runnable {
    public final SearchFilter filter;
    /** The filter's results (a Filter.FilterResults, whose class only Filter subclasses can name). */
    public final Object results;

    public ResultsPublisher(SearchFilter filter, Object results){
        this.filter = filter;
        this.results = results;
    }

    @Override
    public final void run() {
        filter.adapter.owner.searchResults.clear();
        // Null results leave searchResults empty, so the song adapter is given an empty list.
        if (results != null)  {
            @SuppressWarnings("unchecked") ArrayList<ListItem> filteredList = (ArrayList<ListItem>) ResultsReader.valuesOf(results);
            filter.adapter.owner.searchResults.addAll(filteredList);
        }
        filter.adapter.owner.songAdapter.setItems(filter.adapter.owner.searchResults);
        filter.adapter.notifyDataSetChanged();
    }

    /** Reads a FilterResults' values (FilterResults is a protected member class of Filter). */
    private static final class ResultsReader extends Filter {
        /**
         * Casts to FilterResults, so passing any other object throws ClassCastException.
         */
        static Object valuesOf(Object results) {
            return ((FilterResults) results).values;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            return null;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
        }
    }
}
