/*
 * Builds new LinkedHashSets from an existing set plus more elements, leaving the original
 * untouched. The original's elements come first in iteration order, followed by the new ones. An
 * element already present keeps its first position.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Returns a new set containing all elements of this set and the specified collection.
 *
 * The returned set preserves the element iteration order of the original set.
 */
public final class SetsKt extends CharClassifier {

    public static final <T> LinkedHashSet<T> plus(Set<? extends T> set, Iterable<? extends T> elements) {
        Intrinsics.checkNotNullParameter(set, "<this>");
        Integer elementCount;
        if (elements instanceof Collection) {
            elementCount = ((Collection) elements).size();
        } else {
            elementCount = null;
        }

        // When the elements are a Collection, the capacity is the sum of both sizes; otherwise
        // double the set size is a guess. For example, a set of 3 plus a list of 4 passes 7 to
        // mapCapacity.
        int capacity;
        if (elementCount != null) {
            capacity = set.size() + elementCount;
        } else {
            capacity = set.size() * 2;
        }

        LinkedHashSet<T> result = new LinkedHashSet<T>(CoroutineUtils.mapCapacity(capacity));
        result.addAll((Collection) set);
        CollectionUtils.addAllTo(elements, (Collection) result);
        return result;
    }

    /**
     * Copies the set and appends one element; if the element is already present, the result is
     * just an ordered copy.
     */
    public static final <T> LinkedHashSet<T> plusElement(Set<? extends T> set, T element) {
        Intrinsics.checkNotNullParameter(set, "<this>");
        LinkedHashSet<T> result = new LinkedHashSet<T>(CoroutineUtils.mapCapacity(set.size() + 1));
        result.addAll((Collection) set);
        result.add(element);
        return result;
    }
}
