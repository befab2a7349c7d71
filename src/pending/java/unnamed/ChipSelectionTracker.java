/*
 * Tracks which Checkable views of a chip group are checked, by id. check and uncheck keep the id
 * set and each view's checked state in step. getCheckedIdsIn filters a group's children against
 * the set, and notifyListener forwards single-selection changes into the ChipGroup listeners. No
 * locking is used, and the class is annotated for the UI thread.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.annotation.UiThread;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.chip.ChipGroup$a;
import com.google.android.material.chip.ChipGroup$b;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
@UiThread
public final class ChipSelectionTracker<T extends Checkable<T>> {
    public final HashMap checkedViews = new HashMap();
    public final HashSet checkedIds = new HashSet();
    public SelectionListener listener;
    public boolean singleSelection;
    public boolean initialized;

    public interface SelectionListener {
    }

    public final boolean check(@NonNull Checkable<T> checkable) {
        int id = checkable.getId();
        // Checking an id that is already checked does nothing and returns false.
        if (this.checkedIds.contains(id)) {
            return false;
        } else {
            // In single selection mode the currently checked view is released first
            Checkable<T> previous = (Checkable<T>) this.checkedViews.get(this.getFirstCheckedId());
            // getFirstCheckedId returns -1 outside single-selection mode, so the lookup then
            // normally finds no previous view. The previous view is unchecked with updateView
            // false so that the last-selection guard in uncheck cannot keep it.
            if (previous != null) {
                this.uncheck(previous, false);
            }

            boolean added = this.checkedIds.add(id);
            if (!checkable.isChecked()) {
                checkable.setChecked(true);
            }

            return added;
        }
    }

    @NonNull
    public final ArrayList getCheckedIdsIn(@NonNull ViewGroup viewGroup) {
        HashSet ids = new HashSet(this.checkedIds);
        ArrayList result = new ArrayList();
        // The result follows child order, not set order: checked ids {5, 9} with children 9, 3 and
        // 5 give [9, 5]. Only direct children that implement Checkable count.
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            if (child instanceof Checkable && ids.contains(child.getId())) {
                result.add(Integer.valueOf(child.getId()));
            }
        }
        return result;
    }

    public final boolean uncheck(@NonNull Checkable<T> checkable, boolean updateView) {
        int id = checkable.getId();
        if (!this.checkedIds.contains(id)) {
            return false;
        } else if (updateView && this.checkedIds.size() == 1 && this.checkedIds.contains(id)) {
            checkable.setChecked(true);
            return false;
        } else {
            boolean removed = this.checkedIds.remove(id);
            if (checkable.isChecked()) {
                checkable.setChecked(false);
            }

            return removed;
        }
    }

    @IdRes
    public final int getFirstCheckedId() {
        return this.singleSelection && !this.checkedIds.isEmpty() ? ((Number)this.checkedIds.iterator().next()).intValue() : -1;
    }

    public final void notifyListener() {
        SelectionListener listener = this.listener;
        if (listener != null) {
            new HashSet(this.checkedIds);
            // The listener must be a ChipGroup$a and the state listener a ChipGroup$b; any other
            // type fails with a ClassCastException.
            ChipGroup group = ((ChipGroup$a) listener).this$0;
            ChipGroup.OnCheckedStateChangeListener stateListener = group.onCheckedStateChangeListener;
            if (stateListener != null) {
                group.checkableGroup.getCheckedIdsIn(group);
                ChipGroup outerGroup = ((ChipGroup$b) stateListener).this$0;
                // The outer callback fires only in single-selection mode, with the group's checked
                // chip id.
                if (outerGroup.checkableGroup.singleSelection) {
                    ((ChipGroup$b) stateListener).val$listener.onCheckedChanged(group, outerGroup.getCheckedChipId());
                }
            }
        }
    }
}
