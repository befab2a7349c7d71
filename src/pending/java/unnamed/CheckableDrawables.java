/*
 * Builds a StateListDrawable that shows checkedIcon when the view is checked and uncheckedIcon
 * otherwise. It can optionally cross-fade between the two icons.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;

public final class CheckableDrawables {
    public static StateListDrawable createCheckableDrawable(Context context, IconDrawable uncheckedIcon, IconDrawable checkedIcon, boolean fade) {
        StateListDrawable stateListDrawable = new StateListDrawable();
        // 16842912 is android.R.attr.state_checked
        stateListDrawable.addState(new int[]{16842912}, checkedIcon);
        // The negated id matches the not-checked state, so one of the two entries applies in
        // either state.
        stateListDrawable.addState(new int[]{-16842912}, uncheckedIcon);
        // Without fade, the icon swaps at once when the checked state changes.
        if (fade) {
            // 17694720 is android.R.integer.config_shortAnimTime
            int integer = context.getResources().getInteger(17694720);
            stateListDrawable.setEnterFadeDuration(integer);
            stateListDrawable.setExitFadeDuration(integer);
        }
        return stateListDrawable;
    }
}
