/*
 * Tracks network connectivity in the static connected flag and tells a ConnectionListener context
 * when it changes. Construction and each connectivity broadcast both recompute state from the
 * active NetworkInfo. Listeners hear only transitions, so repeated identical broadcasts are
 * silent.
 */
package lanmevia.mb32.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectionChangeReceiver extends BroadcastReceiver {

	/**
	 * Shared by all instances. It starts true, so being connected at startup triggers no
	 * onConnected.
	 */
	public static boolean connected = true;
	
	@Override
	public void onReceive(Context context, Intent intent) {
		updateConnectionState(context);
	}
	public ConnectionChangeReceiver(Context context)
	{
		updateConnectionState(context);
	}
	private static boolean updateConnectionState(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean hasConnection = false;
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		if (networkInfo != null && networkInfo.isConnected())
			hasConnection = true;
        // The flag changes only when the context implements ConnectionListener. For other contexts
        // it keeps its old value, so a later listener context still sees the transition.
        if (connected != hasConnection && context instanceof ConnectionListener) {
            if (hasConnection) {
            	((ConnectionListener) context).onConnected();
    		} 
            else {
            	((ConnectionListener) context).onDisconnected();
    		}
            connected = hasConnection;
        }
		return connected;
	}
	
	public interface ConnectionListener
	{
		public void onConnected();
		public void onDisconnected();
	}
}
