/*
 * Reacts to the layout switch by storing the checked state as a boolean preference, and when the
 * switch is turned off it also stores a hint count; then it opens the login screen and logs the
 * new state as an analytics event.
 */
package unnamed;

import android.widget.CompoundButton;

import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

public final class LayoutSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final MainFragment2 fragment;

    public LayoutSwitchListener(final MainFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton group, final boolean isChecked) {
        if (isChecked) {
            PreferenceCache.putBoolean(this.fragment.getActivity(), "newtabexp20210528", true);
        }
        else {
            PreferenceCache.putBoolean(this.fragment.getActivity(), "newtabexp20210528", false);
            // Only the off path resets this count, to 5.
            PreferenceCache.putInt(5, this.fragment.getActivity(), "showswitchlayouthintcount");
        }
        // This runs after either branch, so every toggle opens the login activity.
        MixerBoxUtils.openLoginActivity(this.fragment.getActivity(), true, null);
        try {
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put("state", isChecked);
            MixerBoxUtils.trackEvent(this.fragment.getActivity(), "SwitchNewLayoutSetting", jsonObject);
        }
        catch (Exception ex) {}
    }
}
