/*
 * An ItemAdapter tied to an offline pager owner; getFilter builds a new SearchFilter on each call,
 * and that filter reads and writes the owner's lists.
 */
package unnamed;

import android.widget.Filter;

import androidx.annotation.NonNull;

public final class SearchListAdapter extends ItemAdapter {

    public final OfflineMusicFragment.OfflinePagerAdapter owner;

    public SearchListAdapter(OfflineMusicFragment.OfflinePagerAdapter owner, String fullName){
        super(fullName);
        this.owner = owner;
    }

    @NonNull
    @Override
    public final Filter getFilter() {
        return new SearchFilter(this);
    }
}
