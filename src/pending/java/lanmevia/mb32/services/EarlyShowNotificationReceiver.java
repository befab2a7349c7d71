/*
 * Relays a broadcast to OneSignalNotificationService, copying all of its extras and adding
 * shouldCheckReschedule set to false.
 */
package lanmevia.mb32.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import lanmevia.mb32.notifications.OneSignalNotificationService;

public class EarlyShowNotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent i = new Intent(context, OneSignalNotificationService.class);
        Bundle bundle = intent.getExtras();
        // getExtras returns a copy, so the flag is added to that copy and not to the incoming
        // intent.
        bundle.putBoolean("shouldCheckReschedule", false);
        i.putExtras(bundle);
        context.startService(i);
    }
}
