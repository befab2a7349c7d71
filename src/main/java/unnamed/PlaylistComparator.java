package unnamed;

import java.util.Comparator;

/**
 * Orders playlist rows (LibraryItem) by the saved playlist sort order: by name or by song count,
 * either way; MANUALLY keeps the given order. Written for the build from its caller, car mode's
 * playlist menu (the first commit names it but does not hold it); PlaylistItemComparator does the
 * same for PlaylistItem.
 */
public final class PlaylistComparator implements Comparator<LibraryItem> {
    public final SortOrderUtils.SortOrder order;
    public final int direction;

    /** direction 1 keeps the order's own direction, -1 reverses it. */
    public PlaylistComparator(SortOrderUtils.SortOrder order, int direction) {
        this.order = order;
        this.direction = direction >= 0 ? 1 : -1;
    }

    @Override
    public int compare(LibraryItem a, LibraryItem b) {
        int result;
        switch (order) {
            case NAME_ASCENDING:
                result = a.title.compareToIgnoreCase(b.title);
                break;
            case NAME_DESCENDING:
                result = b.title.compareToIgnoreCase(a.title);
                break;
            case SIZE_ASCENDING:
                result = Integer.compare(size(a), size(b));
                break;
            case SIZE_DESCENDING:
                result = Integer.compare(size(b), size(a));
                break;
            default:
                result = 0;
        }
        return direction * result;
    }

    private static int size(LibraryItem item) {
        int size = item.json.optInt("size", -1);
        return size >= 0 ? size : item.json.optInt("itemCount", 0);
    }
}
