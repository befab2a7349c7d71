/*
 * Runnable that carries a kind, an argument and a result flag, and on run picks a branch by kind,
 * casting the argument to the type that branch expects.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;


import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;

public final class TaskRunnable4 implements Runnable
{
	public final int self;
	public final Object arg;
	public final boolean result;
	
	public TaskRunnable4(int kind, Object arg, boolean result)
	{
		self = kind;
		this.arg = arg;
		this.result = result;
	}
	
	@Override
	public final void run()
	{
		int kind = self;
		boolean result = this.result;
		Object arg = this.arg;
		
		switch(kind)
		{
			case 2:
			{
				PendingAction action = (PendingAction)arg;
				// The event is posted before the toast, whatever the result.
				StringBuilderFactory.dispatchEvent(22, org.greenrobot.eventbus.EventBus.getDefault());
				PendingAction page = action;
				if(result)
				{
					Context context = page.context;
					// On success page.context must be a MainPage, since it is cast to refresh the
					// page after the toast.
					Toast.makeText(context, context.getString(R.string.done), 0).show();
					((MainPage)page.context).refreshPage();
				}
				else
				{
					Context context = page.context;
					Toast.makeText(context, context.getString(R.string.try_again_later), 0).show();
				}
				break;
			}
			// Any kind other than 0 to 2 treats arg as the search results page whose request ended.
			default:
			{
				((VectorFragment)arg).onLoadFinished(result);
			}
		}
	}
}
