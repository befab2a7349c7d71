/*
 * Orders PlaylistItem objects by the SortOrder given at construction. It compares names ignoring
 * case, or item counts parsed from their string form, in either ascending or descending direction.
 */
package unnamed;

import java.util.Comparator;

import lanmevia.mb32.classes.PlaylistItem;

public final class PlaylistItemComparator implements Comparator {

    public final SortOrderUtils.SortOrder sortOrder;

    public PlaylistItemComparator(SortOrderUtils.SortOrder sortOrder) {
        this.sortOrder = sortOrder;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        PlaylistItem p1 = (PlaylistItem) o1;
        PlaylistItem p2 = (PlaylistItem) o2;
        switch(sortOrder){
            case NAME_ASCENDING:
                return p1.name.compareToIgnoreCase(p2.name);
            case NAME_DESCENDING:
                return -(p1.name.compareToIgnoreCase(p2.name));
            case SIZE_ASCENDING:
                // Counts are parsed again on every comparison, and a non-numeric count throws
                // NumberFormatException. The result is the difference: counts 3 and 10 give -7, so
                // 3 sorts first.
                return Integer.parseInt(p1.itemCount) - Integer.parseInt(p2.itemCount);
            case SIZE_DESCENDING:
                return Integer.parseInt(p2.itemCount) - Integer.parseInt(p1.itemCount);
        }
        // Any other sort order makes all items compare equal, so a stable sort leaves their order
        // unchanged.
        return 0;
    }
}
