/*
 * Accessibility delegate that keeps the default node setup and then calls info.u(false) on every
 * node it initializes.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class NonFocusableAccessibilityDelegate extends AccessibilityDelegateCompat  {
    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, @NonNull AccessibilityNodeInfoCompat info) {
        // Runs first so that the u(false) call is applied after the default setup.
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.u(false);
    }

}
