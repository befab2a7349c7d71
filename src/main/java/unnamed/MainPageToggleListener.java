/*
 * Checked-change listener that turns dark mode on or off through ThemeManager to match the button,
 * applied to the fragment's host activity.
 */
package unnamed;

import android.widget.CompoundButton;

import lanmevia.mb32.MainPage;

public final class MainPageToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final DailyPushFragment fragment;
    public MainPageToggleListener (DailyPushFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int initFlag = DailyPushFragment.initFlag;
        boolean isDarkMode = isChecked;
        // The cast throws ClassCastException if the fragment's activity is not a MainPage.
        ThemeManager.setDarkMode((MainPage) this.fragment.getActivity(), isDarkMode);
    }
}
