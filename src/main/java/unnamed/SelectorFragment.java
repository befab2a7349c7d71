/*
 * Fragment base that keeps selection listeners in insertion order with no duplicates.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.google.android.material.datepicker.OnSelectionChangedListener;

import java.util.LinkedHashSet;

public abstract class SelectorFragment<S> extends Fragment {
    public final LinkedHashSet<OnSelectionChangedListener<S>> listeners = new LinkedHashSet<>();

    /**
     * Returns false when the same listener is already registered.
     */
    public boolean addListener(OnSelectionChangedListener<S> listener) {
        return this.listeners.add(listener);
    }
}
