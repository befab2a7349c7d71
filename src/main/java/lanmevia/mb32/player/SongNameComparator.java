/*
 * Sorts SongItem objects by name, ignoring case, ascending or descending per the order given at
 * construction; any other order makes all songs compare equal, so a stable sort keeps them as they
 * were.
 */
package lanmevia.mb32.player;

import java.util.Comparator;

import lanmevia.mb32.classes.SongItem;

import unnamed.SortOrderUtils;

/**
 * Compares song name by strings
 */
public final class SongNameComparator implements Comparator {
    public final SortOrderUtils.SortOrder sortOrder;

    public SongNameComparator(SortOrderUtils.SortOrder newSortOrder) {
        sortOrder = newSortOrder;
    }

    @Override
    public int compare(Object a, Object b) {
        SongItem songA = (SongItem) a, songB = (SongItem) b;
        int comparisonResult = 0;

        switch (sortOrder) {
            case NAME_ASCENDING:
                comparisonResult = songA.getName().compareToIgnoreCase(songB.getName());
                break;

            case NAME_DESCENDING:
                // Negating the result reverses the order; compareToIgnoreCase returns a character
                // or length difference, so the negation cannot overflow.
                comparisonResult = -songA.getName().compareToIgnoreCase(songB.getName());
                break;
        }

        return comparisonResult;
    }
}
