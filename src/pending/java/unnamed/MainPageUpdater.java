/*
 * Runnable that refreshes its context's content only when that context is a MainPage. Any other
 * context is ignored.
 */
package unnamed;

import android.content.Context;

import lanmevia.mb32.MainPage;

public final class MainPageUpdater implements Runnable {
    public final Context context;

    public MainPageUpdater(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        Context ctx = this.context;
        if (ctx instanceof MainPage) {
            ((MainPage) ctx).refreshContent();
        }
    }
}
