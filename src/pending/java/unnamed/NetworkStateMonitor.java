/*
 * Tracks whether any network offers internet access and reports changes to a listener. The
 * constructor registers a callback for networks with the internet capability. Both availability
 * and loss events rescan every network through notifyNetworkChange, which passes a single boolean
 * to the listener. hasInternetCapability answers the same question on demand. shutdown unregisters
 * the callback; until it is called, the ConnectivityManager keeps the registration.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

/** An implementation of {@link NetworkMonitor} that monitors network state. */
@SuppressLint({"MissingPermission"})
public final class NetworkStateMonitor implements NetworkMonitor {
  public final ConnectivityManager connectivityManager;
  public final ConnectivityManager.NetworkCallback networkCallback;
  public final NetworkMonitor.NetworkListener callback;

  public NetworkStateMonitor(ConnectivityManager connectivityManager, NetworkMonitor.NetworkListener callback) {
    this.connectivityManager = connectivityManager;
    this.callback = callback;
    networkCallback =
        new ConnectivityManager.NetworkCallback() {
          @Override
          public void onAvailable(Network network) {
            notifyNetworkChange(NetworkStateMonitor.this, network, true);
          }

          @Override
          public void onLost(Network network) {
            notifyNetworkChange(NetworkStateMonitor.this, network, false);
          }
        };
    connectivityManager.registerNetworkCallback(
        new NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(),
        networkCallback);
  }

  @Override
  public boolean hasInternetCapability() {
    // Networks whose capabilities come back null are skipped rather than counted as connected.
    for (Network network : connectivityManager.getAllNetworks()) {
      NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
      if (networkCapabilities != null
          && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Tells the listener whether any network has internet access after the given network changed.
   *
   * <p>The changed network counts as connected exactly when {@code isAvailable} is true.
   */
  public static void notifyNetworkChange(
      NetworkStateMonitor monitor, Network network, boolean isAvailable) {
    boolean hasInternet = false;
    for (Network otherNetwork : monitor.connectivityManager.getAllNetworks()) {
      // The changed network's capabilities are never queried; its state comes from the event flag
      // instead.
      boolean hasNetworkInternet = isAvailable;
      if (!KotlinIntrinsics.a(otherNetwork, network)) {
        NetworkCapabilities networkCapabilities =
            monitor.connectivityManager.getNetworkCapabilities(otherNetwork);
        hasNetworkInternet =
            networkCapabilities != null
                && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
      }
      // Example: a lost network that is the only one listed gives false. A second listed network
      // with internet makes the result true.
      if (hasNetworkInternet) {
        hasInternet = true;
        break;
      }
    }
    monitor.callback.a(hasInternet);
  }

  @Override
  public void shutdown() {
    connectivityManager.unregisterNetworkCallback(networkCallback);
  }
}
