/*
 * Accessibility delegate that marks a snackbar's node as dismissable and adds one action id;
 * performing that same id dismisses the snackbar and reports it handled, while any other action
 * gets the default handling.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class SnackbarAccessibilityDelegate extends AccessibilityDelegateCompat
{
	public final BaseTransientBottomBar snackbar;
	
	@Override
	public final void onInitializeAccessibilityNodeInfo(final View host, @NonNull final AccessibilityNodeInfoCompat info)
	{
		super.onInitializeAccessibilityNodeInfo(host, info);
		// This id must match the one checked in performAccessibilityAction.
		info.addAction(1048576);
		info.mInfo.setDismissable(true);
	}
	
	public SnackbarAccessibilityDelegate(final BaseTransientBottomBar snackbar)
	{
		super();
		this.snackbar = snackbar;
	}
	
	@Override
	public final boolean performAccessibilityAction(final View host, final int action, final Bundle args)
	{
		if(action == 1048576)
		{
			this.snackbar.dismiss();
			return true;
		}
		return super.performAccessibilityAction(host, action, args);
	}
}
