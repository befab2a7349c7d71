/*
 * Filters the owner's displayed items by song title and records the position of each match, then
 * hands the results to ResultsPublisher on the UI thread.
 */
package unnamed;

import android.app.Activity;
import android.widget.Filter;

import java.util.ArrayList;

public final class SearchFilter extends Filter {

    public final SearchListAdapter adapter;

    public SearchFilter(SearchListAdapter adapter){
        this.adapter = adapter;
    }

    @Override
    public final FilterResults performFiltering(CharSequence constraint) {
        FilterResults results = new FilterResults();
        ArrayList<ListItem> filteredList;
        // Matching is a case-insensitive substring test on song titles, and other item kinds are
        // skipped. With items [header, "Blue Sky", "Red"] and the query "SKY", songIndexes becomes
        // [1] and the list holds only "Blue Sky".
        if (constraint != null && constraint.length() > 0) {
            String query = constraint.toString();
            filteredList = new ArrayList<>();
            adapter.owner.songIndexes.clear();
            for (int i = 0 ; i < adapter.owner.displayedItems.size() ; i++){
                ListItem item = adapter.owner.displayedItems.get(i);
                if (item instanceof SongListItem && ((SongListItem) item).getTitle().toLowerCase().contains(query.toLowerCase())){
                    adapter.owner.songIndexes.add(i);
                    filteredList.add(item);
                }
            }
        } else {
            // An empty or null query returns displayedItems itself rather than a copy, and leaves
            // songIndexes empty.
            filteredList = adapter.owner.displayedItems;
            adapter.owner.songIndexes.clear();
        }
        results.values = filteredList;
        results.count = filteredList.size();
        return results;
    }

    @Override
    public final void publishResults(CharSequence constraint, final FilterResults results) {
        ((Activity)adapter.owner.context).runOnUiThread(new ResultsPublisher(this,results));
    }

}
