/*
 * Runs the main page's deferred task when executed; the stored context must be a MainPage, or the
 * cast throws.
 */
package unnamed;

import android.content.Context;

import lanmevia.mb32.MainPage;

public final class MainPageRunnable implements Runnable {
    public final Context context;

    public MainPageRunnable(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        ((MainPage)context).runDeferredTask();
    }
}
