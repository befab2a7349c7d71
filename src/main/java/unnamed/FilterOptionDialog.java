/*
 * Builds a bottom-sheet dialog with three checkboxes that choose how unplayable songs are
 * filtered, and stores the choice as an int under the "filteroption" preference. The constructor
 * inflates the layout, wires the buttons and checkboxes, and pre-checks the box that matches the
 * stored value. Each checkbox click goes to a FilterClickListener that holds this dialog, and the
 * static helpers let it uncheck a box and enable or disable OK. Pressing OK saves selectedOption,
 * dismisses the sheet, then runs the callback so the caller can refresh.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.MixerBoxUtils;

public final class FilterOptionDialog {
    public final Context context;
    public final Runnable callback;
    public com.google.android.material.bottomsheet.BottomSheetDialog dialog;
    public TextView okButton;
    public CheckBox hideUnplayableBox, onlyUnplayableBox, showAllBox;
    /**
     * Index of the chosen filter, compared against UnplayableFilter ordinals; it is -1 only until
     * the stored preference is read later in the constructor.
     */
    public int selectedOption;

    /**
     * The disabled state halves the opacity and clears the background (resource 0), so the button
     * looks inactive as well as ignoring taps.
     */
    public static void setOkButtonEnabled(FilterOptionDialog filterDialog, boolean ifEnable) {
        if (ifEnable) {
            filterDialog.okButton.setEnabled(true);
            filterDialog.okButton.setAlpha(1.0f);
            filterDialog.okButton.setBackgroundResource(R.drawable.bg_dialog_button_gray_stroke);
        } else {
            filterDialog.okButton.setEnabled(false);
            filterDialog.okButton.setAlpha(0.5f);
            filterDialog.okButton.setBackgroundResource(0);
        }
    }

    /**
     * Indexes 0, 1 and 2 map to the hide, only-unplayable and show-all boxes in that order; any
     * other index does nothing.
     */
    public static void uncheckOption(FilterOptionDialog filterDialog, int optionId) {
        switch (optionId) {
            case 0:
                filterDialog.hideUnplayableBox.setChecked(false);
                break;
            case 1:
                filterDialog.onlyUnplayableBox.setChecked(false);
                break;
            case 2:
                filterDialog.showAllBox.setChecked(false);
                break;
            default:
                break;
        }
    }

    public FilterOptionDialog(FragmentActivity activity, SongFragmentRefresh callback) {
        context = activity;
        this.callback = callback;
        selectedOption = -1;

        dialog = new com.google.android.material.bottomsheet.BottomSheetDialog(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_filter_option, null);

        view.findViewById(R.id.ll_dialog_bottom).setBackgroundColor(ThemeManager.getActionBarColor(activity));

        okButton = view.findViewById(R.id.btn_dialog_ok);
        MixerBoxUtils.setSpacedUpperText(okButton, activity.getResources().getString(R.string.done), 0.4f);

        TextView cancelButton = view.findViewById(R.id.btn_dialog_cancel);
        MixerBoxUtils.setSpacedUpperText(cancelButton, activity.getResources().getString(R.string.dialog_cancel), 0.4f);
        cancelButton.setOnClickListener(v -> dialog.dismiss());

        // The value is saved before the callback runs, so a refresh started by the callback
        // already reads the new choice.
        okButton.setOnClickListener(view1 -> {
            PreferenceCache.putInt(selectedOption, context, "filteroption");
            dialog.dismiss();
            FilterOptionDialog.this.callback.run();
        });

        hideUnplayableBox = view.findViewById(R.id.cb_hide_unplayable);
        onlyUnplayableBox = view.findViewById(R.id.cb_only_show_unplayable);
        showAllBox = view.findViewById(R.id.cb_show_all);

        hideUnplayableBox.setOnClickListener(new FilterClickListener(this));
        onlyUnplayableBox.setOnClickListener(new FilterClickListener(this));
        showAllBox.setOnClickListener(new FilterClickListener(this));

        // Reads the stored option, falling back to SHOW_ALL's ordinal; a stored value matching
        // none of the three ordinals leaves every box unchecked.
        int ordinal = AppUtils.UnplayableFilter.SHOW_ALL.ordinal();
        selectedOption = PreferenceCache.getInt(ordinal, activity, "filteroption");
        if (selectedOption == AppUtils.UnplayableFilter.HIDE_UNPLAYABLE.ordinal()) {
            hideUnplayableBox.setChecked(true);
        } else if (selectedOption == AppUtils.UnplayableFilter.SHOW_UNPLAYABLE_ONLY.ordinal()) {
            onlyUnplayableBox.setChecked(true);
        } else if (selectedOption == AppUtils.UnplayableFilter.SHOW_ALL.ordinal()) {
            showAllBox.setChecked(true);
        }

        dialog.setContentView(view);
        // The show listener gets both this dialog and the inflated root view.
        dialog.setOnShowListener(new BottomSheetShowListener5(this, view));
    }
}
