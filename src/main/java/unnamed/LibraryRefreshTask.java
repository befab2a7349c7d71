package unnamed;

import android.app.Activity;

import lanmevia.mb32.MainPage;

/**
 * UI-thread step after the library's playlist rows changed (a row is being removed): the
 * library's playlist page redraws its rows. The activity must be a MainPage.
 */
public final class LibraryRefreshTask implements Runnable {
    public final Activity activity;

    public LibraryRefreshTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ((MainPage) activity).playlistFragment.refreshAdapterItems();
    }
}
