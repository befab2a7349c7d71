/*
 * Contract for list items that have a name and a view type and can merge with a list of other
 * items into a MergeResult.
 */
package unnamed;

import java.util.List;

public interface MergeableItem {
    String getName();
    int getViewType();
    MergeResult merge(List<? extends MergeableItem> otherData);
}
