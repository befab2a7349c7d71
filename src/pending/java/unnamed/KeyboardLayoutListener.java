/*
 * Layout listener that, on every global layout, measures the on-screen keyboard height for a
 * KeyboardHeightProvider. It reports that height together with the current orientation.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	public final KeyboardHeightProvider provider;
	public KeyboardLayoutListener(KeyboardHeightProvider obj) {
		this.provider = obj;
	}
	
	@Override //android.view.ViewTreeObserver.OnGlobalLayoutListener
	public final void onGlobalLayout() {
		KeyboardHeightProvider provider = this.provider;
		View view = provider.rootView;
		// Does nothing while the provider has no root view.
		if (view != null) {
			Point outSize = new Point();
			Activity activity = provider.activity;
			activity.getWindowManager().getDefaultDisplay().getSize(outSize);
			Rect outRect = new Rect();
			view.getWindowVisibleDisplayFrame(outRect);
			int orientation = activity.getResources().getConfiguration().orientation;
			// The height is the part of the display below the visible window frame. A 2000-pixel
			// display with the frame ending at 1200 reports 800; a frame that reaches the bottom
			// reports 0.
			int height = outSize.y - outRect.bottom;
			if (height == 0) {
				provider.notifyKeyboardHeightChanged(0, orientation);
			}
			else {
				if (orientation == 1) {
					provider.notifyKeyboardHeightChanged(height, orientation);
				}
				else {
					provider.notifyKeyboardHeightChanged(height, orientation);
				}
			}
		}
	}
}
