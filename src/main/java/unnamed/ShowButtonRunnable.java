package unnamed;

import android.view.View;

/** Shows a button that was kept hidden for a while (the close button of the web sheet). */
public final class ShowButtonRunnable implements Runnable {
    public final View button;

    public ShowButtonRunnable(View button) {
        this.button = button;
    }

    @Override
    public void run() {
        this.button.setVisibility(View.VISIBLE);
    }
}
