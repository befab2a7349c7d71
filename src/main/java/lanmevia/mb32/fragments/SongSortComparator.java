/*
 * Orders SongListItem entries by title, ignoring case, in the direction given by the SortOrder
 * fixed at construction. Any other order treats every pair as equal.
 */
package lanmevia.mb32.fragments;

import java.util.Comparator;

import unnamed.SongListItem;
import unnamed.SortOrderUtils;

public final class SongSortComparator implements Comparator<SongListItem> {

    public final SortOrderUtils.SortOrder order;

    @Override
    public final int compare(final SongListItem e, final SongListItem e2) {
        switch (this.order) {
            case NAME_ASCENDING: {
                return e.getTitle().compareToIgnoreCase(e2.getTitle());
            }
            case NAME_DESCENDING: {
                return -e.getTitle().compareToIgnoreCase(e2.getTitle());
            }
            default: {
                // A result of 0 for every pair makes a stable sort such as Collections.sort keep
                // the input order.
                return 0;
            }
        }
    }

    public SongSortComparator(final SortOrderUtils.SortOrder order) {
        super();
        this.order = order;
    }

}
