/*
 * Long-click listener for adapter items that does nothing and returns false, leaving the event
 * unconsumed.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public final class NoOpLongClickListener implements AdapterView.OnItemLongClickListener {
    @Override
    public final boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long j) {
        return false;
    }
}
