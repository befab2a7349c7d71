/*
 * Sends earphone events to the context that registered this receiver, when that context implements
 * EarphoneListener. The custom "Earphone" action passes its int "key" to onEarphoneKey.
 * ACTION_HEADSET_PLUG passes its "state" extra to onHeadsetPlug. Each step is logged through
 * InstabugLog.
 */
package lanmevia.mb32.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.instabug.library.logging.InstabugLog;

public class EarphoneReceiver extends BroadcastReceiver 
{
	@Override
    public void onReceive(Context context, Intent intent) 
	{
		InstabugLog.d("onReceiveEarphone");
		Bundle bundle = intent.getExtras();
		if (bundle != null && intent.getAction().equals("Earphone"))
		{
			InstabugLog.d("onReceiveEarphone containsEarPhone");
			if (bundle.containsKey("key"))
			{
				InstabugLog.d("onReceiveEarphone containsKey");
				int keycode = bundle.getInt("key");
				intent.removeExtra("key");
				if (context instanceof EarphoneListener)
				{
					((EarphoneListener) context).onEarphoneKey(keycode);
				}
			}
		}
		else if (intent.getAction() != null && intent.getAction().equals(Intent.ACTION_HEADSET_PLUG))
		{
			// state is -1 when the extra is absent; the platform sends 0 for unplugged and 1 for
			// plugged.
			int state = intent.getIntExtra("state", -1);
			if (context instanceof EarphoneListener)
			{
				((EarphoneListener) context).onHeadsetPlug(state);
			}
		}
    }

	public interface EarphoneListener
	{
		public void onEarphoneKey(int code);
		public void onHeadsetPlug(int state);
	}
}
