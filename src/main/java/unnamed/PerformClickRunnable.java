/*
 * Clicks the given view programmatically when run, so a click can be posted.
 */
package unnamed;

import android.view.View;

public final class PerformClickRunnable implements Runnable {
    public final View view;

    public PerformClickRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.performClick();
    }
}
