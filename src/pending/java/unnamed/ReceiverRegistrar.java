/*
 * Runnable that registers network-change callbacks for the given client, then registers one
 * broadcast receiver covering every action key in the receiver's map.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;

import com.bugsnag.android.SystemBroadcastReceiver;

import java.util.HashMap;
import java.util.Set;

public final class ReceiverRegistrar implements Runnable {

    public final BugsnagClient owner;

    public ReceiverRegistrar(BugsnagClient bugsnagClient) {
        this.owner = bugsnagClient;
    }

    @Override
    public final void run() {
        this.owner.connectivity.registerForNetworkChanges();
        // Dereferencing the static field throws a NullPointerException if it is null.
        SystemBroadcastReceiver.d.getClass();
        Context ctx = this.owner.appContext;
        KotlinIntrinsics.checkNotNull(ctx, "ctx");
        SystemBroadcastReceiver receiver = this.owner.systemBroadcastReceiver;
        KotlinIntrinsics.checkNotNull(receiver, "receiver");
        BugsnagLogger logger = this.owner.logger;
        KotlinIntrinsics.checkNotNull(logger, "logger");
        HashMap hashMap = receiver.a;
        // An empty action map registers nothing. Otherwise every key becomes an action in a single
        // IntentFilter, which is passed with the logger to CharClassifier.registerReceiverSafely.
        if (!hashMap.isEmpty()) {
            IntentFilter intentFilter = new IntentFilter();
            for (String action : (Set<String>) hashMap.keySet()) {
                intentFilter.addAction(action);
            }
            CharClassifier.registerReceiverSafely(ctx, receiver, intentFilter, logger);
        }
    }
}
