package unnamed;

import android.view.View;

/**
 * A delayed job on a view. Kind 2: the system bars came back while the page hides them; the navigation bar is
 * hidden again (flags: the extra system UI flags kept with it, 0 for none).
 */
public final class ViewTask implements Runnable {
    public final int kind;
    public final int flags;
    public final View view;

    public ViewTask(int kind, int flags, View view) {
        this.kind = kind;
        this.flags = flags;
        this.view = view;
    }

    @Override
    public void run() {
        if (kind == 2) {
            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | flags);
        }
    }
}
