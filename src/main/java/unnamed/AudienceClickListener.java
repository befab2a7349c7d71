package unnamed;

import android.app.AlertDialog;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONObject;

import mb32r.musica.gratis.music.player.free.download.R;

/**
 * The audience row of the feed post editor (WidgetUpdater): the channel's membership plans are
 * offered for choice (checked: the plans chosen so far); the chosen plans become the editor's
 * selectedAudiences (plan index to plan JSON) and its plan keys are built again. Written for the
 * build from its caller.
 */
public final class AudienceClickListener implements View.OnClickListener {
    public final WidgetUpdater fragment;
    public final JSONArray plans;

    public AudienceClickListener(WidgetUpdater fragment, JSONArray plans) {
        this.fragment = fragment;
        this.plans = plans;
    }

    @Override
    public void onClick(View view) {
        if (plans == null || plans.length() == 0 || fragment.getActivity() == null) {
            return;
        }
        final int count = plans.length();
        CharSequence[] names = new CharSequence[count];
        final boolean[] checked = new boolean[count];
        for (int i = 0; i < count; i++) {
            JSONObject plan = plans.optJSONObject(i);
            names[i] = plan == null ? "" : plan.optString("name", plan.optString("title", plan.optString("key", "")));
            checked[i] = fragment.selectedAudiences.containsKey(i);
        }
        new AlertDialog.Builder(fragment.getActivity())
                .setTitle(R.string.audience_sponsor_only)
                .setMultiChoiceItems(names, checked, (dialog, which, isChecked) -> checked[which] = isChecked)
                .setPositiveButton(R.string.dialog_ok, (dialog, which) -> {
                    fragment.selectedAudiences.clear();
                    fragment.selectedPlanKeys.clear();
                    for (int i = 0; i < count; i++) {
                        if (checked[i]) {
                            fragment.selectedAudiences.put(i, plans.optString(i));
                            JSONObject plan = plans.optJSONObject(i);
                            if (plan != null) {
                                fragment.selectedPlanKeys.add(plan.optString("key"));
                            }
                        }
                    }
                    fragment.updateAudiencePlanKeys();
                })
                .setNegativeButton(R.string.dialog_cancel, null)
                .show();
    }
}
