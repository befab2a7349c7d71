/*
 * Tracks screen and lock state in static flags and reports transitions to a ScreenListener
 * context. Screen-off is reported once per transition. Screen-on after off reports
 * onUserPresenceChanged(true) when the keyguard is showing, otherwise false. A later USER_PRESENT
 * while locked reports false.
 */
package lanmevia.mb32.services;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ScreenReceiver extends BroadcastReceiver 
{
	public static boolean screenOn = true;
	public static boolean reservedFlag = false;
	public static boolean spareFlag = false;
	public static boolean keyguardLocked = false;
	@Override
    public void onReceive(Context context, Intent intent) 
	{
		if(intent.getAction().equals( Intent.ACTION_SCREEN_OFF ) )
		{
	      // Repeated SCREEN_OFF broadcasts are ignored after the first.
	      if(screenOn) 
	      {
	    	  screenOn = false;
	    	  if(context instanceof ScreenListener)
	  		  	((ScreenListener) context).onScreenOff();
	      }
	      screenOn = false;
	    } 
	    else
	    	if( intent.getAction().equals( Intent.ACTION_SCREEN_ON ) )
	    	{
	    		if(!screenOn) 
			    {
			    	KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
			    	if(km.inKeyguardRestrictedInputMode())
		    		{
			    		keyguardLocked = true;
		    			if(context instanceof ScreenListener)
					  		((ScreenListener) context).onUserPresenceChanged(true);
		    		}
			    	else 
			    	{
			    		keyguardLocked = false;
			    		if(context instanceof ScreenListener)
				  			((ScreenListener) context).onUserPresenceChanged(false);
			    	}
			    }
	    		screenOn = true;
	    		// Returning here keeps keyguardLocked as just set, so the next USER_PRESENT can
	    		// see it.
	    		return;
	    	}
	    	else
	    	{
	    		// USER_PRESENT with no recorded lock, and any other action, return without
	    		// touching keyguardLocked.
	    		if(intent.getAction().equals( Intent.ACTION_USER_PRESENT) && keyguardLocked)
	    		{
	    			if(context instanceof ScreenListener)
				  		((ScreenListener) context).onUserPresenceChanged(false);
	    		}
	    		else
	    			return;
	    	}
	    // Reached after SCREEN_OFF, or after USER_PRESENT while locked. Clearing the flag means
	    // each lock yields one unlock report.
	    keyguardLocked = false;
    }

	public interface ScreenListener
	{
		public void onUserPresenceChanged(boolean isRindingon);
		public void onScreenOff();
	}
}
