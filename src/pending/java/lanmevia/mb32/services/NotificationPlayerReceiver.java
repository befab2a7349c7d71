/*
 * Forwards "PlayerBroadcastReceiver" broadcasts that carry an int "player" extra to onPlayerEvent,
 * when the registering context implements PlayerListener. Broadcasts without extras or without
 * that key are ignored.
 */
package lanmevia.mb32.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class NotificationPlayerReceiver extends BroadcastReceiver 
{
	@Override
    public void onReceive(Context context, Intent intent) 
	{
		Bundle bundle = intent.getExtras();
		if (bundle != null && intent.getAction().equals("PlayerBroadcastReceiver") && bundle.containsKey("player"))
		{
			// getInt returns 0 if the stored value is not an int.
			int event = bundle.getInt("player");
			if (context instanceof PlayerListener)
			{
				((PlayerListener) context).onPlayerEvent(event);
			}
		}
    }

	public interface PlayerListener
	{
		public void onPlayerEvent(int event);
	}
}
