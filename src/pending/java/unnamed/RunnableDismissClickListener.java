/*
 * Click listener that hands its runnable, dialog and clicked view to a dialog-click handler chosen
 * by kind: 0 uses BaseFragment's, any other value uses BaseDialogFragment's.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import app.draritra.vlive.ui.BaseFragment;
import app.draritra.vlive.ui.dialogs.fragments.BaseDialogFragment;

public final class RunnableDismissClickListener implements View.OnClickListener
{
	public final int self;
	public final Runnable action;
	public final Dialog dialog;
	
	public RunnableDismissClickListener(Runnable action, Dialog dialog, int kind)
	{
		self = kind;
		this.action = action;
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View v)
	{
		// All three values are fixed at construction, so every click routes the same way.
		int kind = self;
		Dialog dialog = this.dialog;
		Runnable action = this.action;
		
		switch(kind)
		{
			case 0:
			{
				BaseFragment.handleDialogClick(action, dialog, v); break;
			}
			default:
			{
				BaseDialogFragment.handleDialogClick(action, dialog, v);
			}
		}
	}
}
