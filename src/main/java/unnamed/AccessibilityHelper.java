/*
 * Marks an accessibility node to be traversed after the given view, through the platform API.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityHelper {
	public static void setTraversalAfter(View currentView, AccessibilityNodeInfo info) {
		info.setTraversalAfter(currentView);
	}
}
