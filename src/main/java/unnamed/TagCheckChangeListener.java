/*
 * Adds or removes a button's tag in the fragment's selected set whenever its checked state
 * changes, then schedules one deferred update.
 */
package unnamed;

import android.widget.CompoundButton;

public final class TagCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final DailyPushFragment fragment;

    public TagCheckChangeListener(DailyPushFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int i = DailyPushFragment.defaultFlag;
        DailyPushFragment dailyPushFragment = fragment;
        dailyPushFragment.getClass();
        String tag = (String) buttonView.getTag();
        if (dailyPushFragment.selectedTags.contains(tag)) {
            dailyPushFragment.selectedTags.remove(tag);
        } else {
            dailyPushFragment.selectedTags.add(tag);
        }
        // Removing the pending runnable before posting it again means toggles less than 10 seconds
        // apart produce a single update, run 10 seconds after the last toggle.
        dailyPushFragment.handler.removeCallbacks(dailyPushFragment.updateRunnable);
        dailyPushFragment.handler.postDelayed(dailyPushFragment.updateRunnable, 10000L);
    }
}
