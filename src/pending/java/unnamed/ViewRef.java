/*
 * Wraps a holder that must itself be a View, starting with hidden false and viewId 0.
 */
package unnamed;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

public final class ViewRef {
	public boolean hidden;
	@IdRes
	public int viewId;

	@NonNull
	public final View view;

	public ViewRef(ViewHolderSource cardHolder)
	{
		hidden = false;
		viewId = 0;
		view = (View) cardHolder;
	}
}
