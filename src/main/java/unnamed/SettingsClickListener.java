/*
 * Forwards a click on a settings dialog view to SettingsDialogFragment.onOptionClicked, together
 * with the stored fragment.
 */
package unnamed;

import android.view.View;

import app.draritra.vlive.ui.dialogs.fragments.SettingsDialogFragment;

public final class SettingsClickListener implements View.OnClickListener 
{
    public final SettingsDialogFragment fragment;
    public final int type;
    
    public SettingsClickListener(final SettingsDialogFragment fragment, final int type) {
        this.type = type;
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(final View view) {
        // Both branches make the same call, so type 0 and any other value behave the same way. For
        // example, type 5 still reaches onOptionClicked.
        switch (this.type) {
            default:
                SettingsDialogFragment.onOptionClicked(this.fragment, view);
                return;
            case 0:
                SettingsDialogFragment.onOptionClicked(this.fragment, view);
                return;
        }
    }
}
