/*
 * Two-way lookup between Priority constants and ints, with both tables filled once at class load:
 * DEFAULT 0, VERY_LOW 1, HIGHEST 2.
 */
package unnamed;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import java.util.HashMap;

public final class PriorityMapping {
    public static final SparseArray<Priority> priorityByValue;
    public static final HashMap<Priority, Integer> valueByPriority;

    static {
        SparseArray<Priority> prioritySparseArray = new SparseArray<>();
        priorityByValue = prioritySparseArray;
        HashMap<Priority, Integer> hashMap = new HashMap<>();
        valueByPriority = hashMap;
        hashMap.put(Priority.DEFAULT, 0);
        hashMap.put(Priority.VERY_LOW, 1);
        hashMap.put(Priority.HIGHEST, 2);
        // HashMap key order is unspecified; SparseArray.append still keeps its keys sorted when
        // they arrive out of order.
        for (Priority priority : hashMap.keySet()) {
            prioritySparseArray.append(valueByPriority.get(priority), priority);
        }
    }

    /**
     * Throws IllegalStateException for any Priority other than the three mapped above.
     */
    public static int toValue(@NonNull Priority priority) {
        Integer valueByPriority = PriorityMapping.valueByPriority.get(priority);
        if (valueByPriority != null) {
            return valueByPriority;
        } else {
            throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
        }
    }

    @NonNull
    public static Priority fromValue(int i) {
        Priority priority = priorityByValue.get(i);
        if (priority != null) {
            return priority;
        }
        throw new IllegalArgumentException(UiHelpers.concatInt("Unknown Priority for value ", i));
    }


}
