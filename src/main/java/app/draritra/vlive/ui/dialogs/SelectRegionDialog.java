/*
 * Shows a single-choice list of regions and saves the chosen region code. initUI builds the list
 * from two parallel lists, names and codes, which must stay in the same order. It adds the device
 * country at the top when that country is missing, and preselects the saved region or, failing
 * that, the country. When the action button is pressed, onClick maps the adapter's chosen index
 * back to a code, stores it in the user settings and shared preferences, posts a RegionChangeEvent
 * on the default EventBus and dismisses the dialog.
 */
package app.draritra.vlive.ui.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;

import app.draritra.R;
import app.draritra.vlive.DraritraManager;
import app.draritra.vlive.Config;
import app.draritra.vlive.events.RegionChangeEvent;
import app.draritra.vlive.utils.UserUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectRegionDialog extends AlertDialog implements View.OnClickListener {

    private Activity mActivity;
    private SingleChoiceAdapter mAdapter;
    /**
     * Display names, matched by index to mRegionCodeList; both lists are mutable so that initUI
     * can insert at the front.
     */
    private List<String> mRegionList = new ArrayList<>(Arrays.asList("United Kingdom", "Canada", "Australia", "New Zealand", "Taiwan", "Japan", "Korea", "United States", "India"));
    private List<String> mRegionCodeList = new ArrayList<>(Arrays.asList("GB", "CA", "AU", "NZ", "TW", "JP", "KR", "US", "IN"));

    public SelectRegionDialog(Activity activity) {
        super(activity);
        mActivity = activity;
        initUI();
    }

    private void initUI() {
        try {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        } catch (NullPointerException ignore) {
            ignore.printStackTrace();
        }
        View view = LayoutInflater.from(getContext()).inflate(R.layout.cr_dialog_select_region, null);
        setView(view);

        View action = view.findViewById(R.id.cr_dialog_select_region_action_tv);
        action.setOnClickListener(this);

        String country = UserUtil.getUserCountry(mActivity);

        // A country that is not in the code list is added at index 0 to both lists, with the code
        // itself as its display name, which keeps the two lists aligned. For example, "FR" makes
        // both lists start with "FR".
        if (!mRegionCodeList.contains(country)) {
            mRegionList.add(0, country);
            mRegionCodeList.add(0, country);
        }

        String region = config().getUserSettings().getRegion();

        // A saved, non-empty region takes priority over the device country.
        String selectedRegion = country;
        if (region != null && !region.isEmpty()) {
            selectedRegion = region;
        }

        // If the selected code is in neither list, indexOf returns -1 and no row starts checked.
        mAdapter = new SingleChoiceAdapter(getContext(), mRegionList, mRegionCodeList.indexOf(selectedRegion));

        ListView regionListView = view.findViewById(R.id.cr_dialog_select_region_lv);
        regionListView.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cr_dialog_select_region_action_tv) {

            int index = mAdapter.getChosenIndex();
            // A negative index means no row is chosen, so the dialog closes without saving
            // anything or posting an event.
            if (index < 0) {
                dismiss();
                return;
            }
            String regionCode = mRegionCodeList.get(index);

            config().getUserSettings().setRegion(regionCode);
            preferences().edit().putString("key-region", regionCode).apply();

            // Listeners are told only after both the settings and the preferences hold the new
            // code.
            EventBus.getDefault().post(new RegionChangeEvent());

            dismiss();
        }
    }

    private Config config() { return DraritraManager.getInstance().config(); }
    private SharedPreferences preferences() { return DraritraManager.getInstance().preferences(); }
}
