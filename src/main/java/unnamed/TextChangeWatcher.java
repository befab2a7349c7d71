/*
 * Text watcher that asks its CommentFieldItem owner to update the send button after every edit;
 * the before and during hooks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

public final class TextChangeWatcher implements TextWatcher
{
	public final CommentFieldItem owner;
	
	public TextChangeWatcher(CommentFieldItem owner)
	{
		this.owner = owner;
	}
	
	@Override
	public final void afterTextChanged(Editable editable)
	{
		owner.updateSendButton();
	}
	
	@Override
	public final void beforeTextChanged(CharSequence s, int pos, int count, int after)
	{
	}
	
	@Override
	public final void onTextChanged(CharSequence s, int pos, int after, int count)
	{
	}
}
