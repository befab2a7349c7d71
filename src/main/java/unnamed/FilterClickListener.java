/*
 * Handles clicks on three filter checkboxes in a FilterOptionDialog so that at most one option
 * stays selected. The selection is held in the dialog's selectedOption field as an
 * UnplayableFilter ordinal. Checking a box unchecks the previously selected option, records the
 * new ordinal and enables the OK button. Unchecking the selected box sets selectedOption to -1 and
 * disables OK, so OK is enabled only while some option is chosen.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;

import mb32r.musica.gratis.music.player.free.download.R;
import lanmevia.mb32.utils.AppUtils;

public final class FilterClickListener implements View.OnClickListener {
    public final FilterOptionDialog owner;

    public FilterClickListener(FilterOptionDialog filterOptionDialog) {
        this.owner = filterOptionDialog;
    }

    @Override
    public final void onClick(View view) {
        // The cast requires this listener to be attached only to CheckBox views; any other view
        // throws ClassCastException.
        boolean checked = ((CheckBox) view).isChecked();
        int id = view.getId();
        FilterOptionDialog filterOptionDialog = this.owner;
        if (id == R.id.cb_hide_unplayable) {
            if (checked) {
                // Only a different earlier selection is unchecked, so the box the user just
                // checked is never unchecked by this step.
                if (filterOptionDialog.selectedOption != AppUtils.UnplayableFilter.HIDE_UNPLAYABLE.ordinal()) {
                    FilterOptionDialog.uncheckOption(filterOptionDialog, filterOptionDialog.selectedOption);
                    filterOptionDialog.selectedOption = AppUtils.UnplayableFilter.HIDE_UNPLAYABLE.ordinal();
                }
                FilterOptionDialog.setOkButtonEnabled(filterOptionDialog, true);
                return;
            }
            // -1 means no option is selected, which matches the disabled OK button below.
            filterOptionDialog.selectedOption = -1;
            FilterOptionDialog.uncheckOption(filterOptionDialog, AppUtils.UnplayableFilter.HIDE_UNPLAYABLE.ordinal());
            FilterOptionDialog.setOkButtonEnabled(filterOptionDialog, false);
            return;
        }
        if (id == R.id.cb_only_show_unplayable) {
            if (checked) {
                if (filterOptionDialog.selectedOption != AppUtils.UnplayableFilter.SHOW_UNPLAYABLE_ONLY.ordinal()) {
                    FilterOptionDialog.uncheckOption(filterOptionDialog, filterOptionDialog.selectedOption);
                    filterOptionDialog.selectedOption = AppUtils.UnplayableFilter.SHOW_UNPLAYABLE_ONLY.ordinal();
                }
                FilterOptionDialog.setOkButtonEnabled(filterOptionDialog, true);
                return;
            }
            filterOptionDialog.selectedOption = -1;
            FilterOptionDialog.uncheckOption(filterOptionDialog, AppUtils.UnplayableFilter.SHOW_UNPLAYABLE_ONLY.ordinal());
            FilterOptionDialog.setOkButtonEnabled(filterOptionDialog, false);
            return;
        }
        // Same pattern as the two boxes above; a view id matching none of the three boxes leaves
        // the dialog unchanged.
        if (id == R.id.cb_show_all) {
            if (checked) {
                if (filterOptionDialog.selectedOption != AppUtils.UnplayableFilter.SHOW_ALL.ordinal()) {
                    FilterOptionDialog.uncheckOption(filterOptionDialog, filterOptionDialog.selectedOption);
                    filterOptionDialog.selectedOption = AppUtils.UnplayableFilter.SHOW_ALL.ordinal();
                }
                FilterOptionDialog.setOkButtonEnabled(filterOptionDialog, true);
                return;
            }
            filterOptionDialog.selectedOption = -1;
            FilterOptionDialog.uncheckOption(filterOptionDialog, AppUtils.UnplayableFilter.SHOW_ALL.ordinal());
            FilterOptionDialog.setOkButtonEnabled(filterOptionDialog, false);
        }
    }
}
