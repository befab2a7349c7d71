/*
 * Click listener that dismisses its owner's dialog, read at click time, and does nothing if it is
 * null or not showing.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener4 implements View.OnClickListener
{
	public final AliasEditDialog owner;
	
	public DialogDismissListener4(AliasEditDialog owner)
	{
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View v)
	{
		Dialog dialog = owner.dialog;
		if(dialog != null && dialog.isShowing()) owner.dialog.dismiss();
	}
}
