/*
 * Matches playlist items by id. test() casts its argument to PlaylistItem and compares the item's
 * id with targetId using targetId.equals, so an item with a null id gives false and a null
 * targetId throws NullPointerException. The and, negate and or methods defer to the interface
 * defaults.
 */
package unnamed;

import java.util.function.Predicate;

import lanmevia.mb32.classes.PlaylistItem;

public final class PlaylistItemIdPredicate implements Predicate {
    public final String targetId;

    public PlaylistItemIdPredicate(String targetId) {
        this.targetId = targetId;
    }

    @Override
    public final boolean test(Object item) {
        PlaylistItem playlistItem = (PlaylistItem) item;
        String id = playlistItem.id;
        // Equality is exact and case-sensitive, as String.equals gives.
        return targetId.equals(id);
    }

    @Override
    public final Predicate and(Predicate predicate) {
        return Predicate.super.and(predicate);
    }

    @Override
    public final Predicate negate() {
        return Predicate.super.negate();
    }

    @Override
    public final Predicate or(Predicate predicate) {
        return Predicate.super.or(predicate);
    }
}
