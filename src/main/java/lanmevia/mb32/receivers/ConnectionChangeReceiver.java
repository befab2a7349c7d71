/*
 * Works out whether the device has a usable network and tells the hosting Context about changes
 * through ConnectionListener. The constructor and every broadcast both run updateConnectionState.
 * It computes a fresh value and records a NotConnected tracking event whenever that value is
 * false. It then compares the value with the shared static flag, so onConnected or onDisconnected
 * fires only on a transition.
 */
package lanmevia.mb32.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

public class ConnectionChangeReceiver extends BroadcastReceiver {
    /**
     * Last state handed to a listener. Starting at true means a first check that finds a network
     * notifies nothing, while a first check that finds none calls onDisconnected.
     */
    public static boolean connected = true;

    public ConnectionChangeReceiver(Context c) {
        updateConnectionState(c);
    }

    public static void updateConnectionState(Context c) {

        // update flag
        ConnectivityManager cm =
                (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean connected;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23 and later the device counts as connected if any network is validated or
            // uses cellular, Wi-Fi or Ethernet transport; for example, a single unvalidated Wi-Fi
            // network still gives true.
            connected = false;
            Network[] networks = cm.getAllNetworks();
            for (Network ni : networks) {
                NetworkCapabilities nc = cm.getNetworkCapabilities(ni);
                if (nc == null) {
                    // network not exist
                    continue;
                }
                if (nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
                    // network valid
                    connected = true;
                }
                if (nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        || nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        || nc.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                    // network connected
                    connected = true;
                }
            }
        } else {
            // Older releases look only at the active network.
            NetworkInfo ni = cm.getActiveNetworkInfo();
            connected = (ni != null && ni.isConnected());
        }
        if (!connected) {
            try {
                JSONObject empty = new JSONObject();
                empty.put("mobileModel", Build.MANUFACTURER + "-" + Build.MODEL);
                empty.put("mobileSdk", Build.VERSION.SDK_INT);
                MixerBoxUtils.trackEvent(c, "NotConnected", empty);
            } catch (Exception e) {
            }
        }

        // connected state not changed

        JSONObject GoogleTagPara = new JSONObject();
        if (ConnectionChangeReceiver.connected == connected) {

        } else {
            if (c instanceof ConnectionListener) {
                if (connected) {
                    ((ConnectionListener) c).onConnected();
                } else {
                    ((ConnectionListener) c).onDisconnected();
                }
                // The flag moves only when a listener received the change, so a call with a
                // non-listener Context leaves the old value in place for the next comparison.
                ConnectionChangeReceiver.connected = connected;
            }
        }

    }

    @Override
    public final void onReceive(Context c, Intent intent) {
        updateConnectionState(c);
    }

    public interface ConnectionListener {
        void onConnected();

        void onDisconnected();
    }
}
