/*
 * Runnable that calls a static SettingsDialogFragment method on the stored fragment:
 * runScheduledTask for type 0 and runDelayedTask for any other type.
 */
package unnamed;

import app.draritra.vlive.ui.dialogs.fragments.SettingsDialogFragment;

public final class SettingsAction implements Runnable {
    public final int type;
    public final SettingsDialogFragment fragment;

    /**
     * The constructor takes the fragment first and the type second.
     */
    public SettingsAction(SettingsDialogFragment settingsDialogFragment, int i) {
        this.type = i;
        this.fragment = settingsDialogFragment;
    }

    @Override
    public final void run() {
        int i = this.type;
        SettingsDialogFragment settingsDialogFragment = this.fragment;
        switch (i) {
            case 0:
                SettingsDialogFragment.runScheduledTask(settingsDialogFragment);
                return;
            default:
                SettingsDialogFragment.runDelayedTask(settingsDialogFragment);
                return;
        }
    }
}
