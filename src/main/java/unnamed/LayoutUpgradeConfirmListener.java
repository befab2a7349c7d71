package unnamed;

import android.content.Context;

/**
 * The "don't ask again" checkbox of the layout upgrade notice: closing the notice with the box
 * left unchecked keeps it for the next start; a checked box is handled by LayoutUpgradeAction.
 */
public final class LayoutUpgradeConfirmListener implements DialogFactory.ConfirmListener {
    public final Context context;

    public LayoutUpgradeConfirmListener(Context context) {
        this.context = context;
    }

    @Override
    public void onConfirmed(boolean trueY) {
        PreferenceCache.putBoolean(this.context, "layoutupgradeshown", false);
    }
}
