/*
 * Reacts to the editor-push switch in a DailyPushFragment. It saves the new state under the
 * preference key enableeditorpush and then reports it as a SwitchEnableEditorPush event with a
 * JSON state field.
 */
package unnamed;

import android.widget.CompoundButton;

import androidx.fragment.app.FragmentActivity;

import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class EditorPushSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final DailyPushFragment owner;

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        DailyPushFragment fragment = this.owner;
        FragmentActivity act = fragment.getActivity();

        // Turning the switch on while the fragment has no activity flips it back off, and nothing
        // is saved or tracked; turning it off is not blocked here.
        if (isChecked && act == null) {
            fragment.editorPushSwitch.setChecked(false);
            return;
        }

        PreferenceCache.putBoolean(fragment.getActivity(), "enableeditorpush", isChecked);

        JSONObject json = new JSONObject();
        try {
            // The state is stored as the string "true" or "false", not as a JSON boolean.
            json.put("state", Boolean.toString(isChecked));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        MixerBoxUtils.trackEvent(fragment.getActivity(), "SwitchEnableEditorPush", json);
    }

    public EditorPushSwitchListener(DailyPushFragment owner) {
        this.owner = owner;
    }
}
