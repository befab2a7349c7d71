/*
 * Click handler that dismisses the AppCompatDialog held in its ReactionListDialog owner's dialog
 * field, and does nothing while that field is null.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

public final class CancelClickListener implements View.OnClickListener
{
	public final ReactionListDialog owner;
	
	@Override
	public void onClick(View v) {
		AppCompatDialog d = this.owner.dialog;
		if (d != null) {
			d.dismiss();
		}
	}
	
	public CancelClickListener(ReactionListDialog owner) {
		this.owner = owner;
	}
}
