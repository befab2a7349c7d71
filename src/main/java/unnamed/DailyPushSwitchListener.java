/*
 * Reacts to the daily-push switch in DailyPushFragment. Turning the switch on while the fragment
 * has no activity sets it back to off. Any other change is stored under the "enabledailypush"
 * preference and reported as a "SwitchEnableDailyPush" tracking event that carries the new state.
 */
package unnamed;

import android.widget.CompoundButton;

import androidx.fragment.app.FragmentActivity;

import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class DailyPushSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final DailyPushFragment fragment;

    public DailyPushSwitchListener(DailyPushFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        int initMarker = DailyPushFragment.INIT_MARKER;
        DailyPushFragment fragment = this.fragment;
        FragmentActivity activity = fragment.getActivity();
        // Only enabling is refused when the fragment is detached; turning the switch off still
        // goes to storage and tracking.
        if (isChecked && activity == null) {
            fragment.dailyPushSwitch.setChecked(false);
        } else {
            PreferenceCache.putBoolean(fragment.getActivity(), "enabledailypush", isChecked);
            JSONObject params = new JSONObject();
            try {
                // The state is sent as the text "true" or "false", not as a JSON boolean.
                params.put("state", Boolean.toString(isChecked));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            MixerBoxUtils.trackEvent(fragment.getActivity(), "SwitchEnableDailyPush", params);
        }
    }
}
