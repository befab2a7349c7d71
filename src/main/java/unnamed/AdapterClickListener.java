/*
 * Routes a list item click by the stored kind code: kind 0 passes the clicked position to an
 * AddToPlaylistDialog target, and any other kind calls UiHelpers.requireNull on the target and
 * then throws.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public final class AdapterClickListener implements AdapterView.OnItemClickListener {
    public final Object target;
    public final int kind;

    public AdapterClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        int kind = this.kind;
        final Object target = this.target;
        // Only kind 0 has a handler, and its cast throws ClassCastException if the target is not
        // an AddToPlaylistDialog.
        switch (kind) {
            case 0:
                ((AddToPlaylistDialog) target).onItemSelected(position);
                return;
            default:
                UiHelpers.requireNull(target);
                throw null;
        }
    }
}
