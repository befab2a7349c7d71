package unnamed;

import android.view.View;

/**
 * The now-search web view's long-click listener: it consumes the long click so that the web
 * page shows no text-selection menu. Written for the build from its one caller.
 */
public final class MbNowLongClickListener implements View.OnLongClickListener {
    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
