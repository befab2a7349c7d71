package unnamed;

import android.content.Context;

/** The "got it" button of the layout upgrade notice: the notice is not shown again. */
public final class LayoutUpgradeAction implements Runnable {
    public final Context context;

    public LayoutUpgradeAction(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        PreferenceCache.putBoolean(this.context, "layoutupgradeshown", true);
    }
}
