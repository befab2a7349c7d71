/*
 * Accessibility delegate for a date picker. After the default node setup, it adds one of two
 * picker strings, chosen by whether the picker's p view is visible.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class PickerAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final com.google.android.material.datepicker.c picker;

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, @NonNull AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
        com.google.android.material.datepicker.c calendar = this.picker;
        // Visibility 0 is View.VISIBLE, which selects the year-selection string; otherwise the
        // day-selection string is used.
        accessibilityNodeInfoCompat.s(calendar.p.getVisibility() == 0 ? calendar.getString(MaterialStrings.mtrl_picker_toggle_to_year_selection) : calendar.getString(MaterialStrings.mtrl_picker_toggle_to_day_selection));
    }

    public PickerAccessibilityDelegate(com.google.android.material.datepicker.c calendar) {
        this.picker = calendar;
    }
}
