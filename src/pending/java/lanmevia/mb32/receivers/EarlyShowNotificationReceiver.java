/*
 * Forwards a received broadcast's extras to OneSignalNotificationService, starting it with
 * shouldCheckReschedule forced to false.
 */
package lanmevia.mb32.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import lanmevia.mb32.notifications.OneSignalNotificationService;

public class EarlyShowNotificationReceiver extends BroadcastReceiver {

    public EarlyShowNotificationReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent serviceIntent = new Intent(context, OneSignalNotificationService.class);

        Bundle bundle = intent.getExtras();
        // Overwrites any shouldCheckReschedule value the sender supplied before the extras are
        // copied to the service intent.
        bundle.putBoolean("shouldCheckReschedule", false);

        serviceIntent.putExtras(bundle);
        context.startService(serviceIntent);
    }

}
