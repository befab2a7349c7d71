/*
 * Started service that runs the same system-info fetch and stops itself once the fetch's
 * completion callback runs.
 */
package lanmevia.mb32.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.ServiceTaskRunner;

public class GetSysInfoService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent skips the fetch and stops the service at once.
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }

        ServiceTaskRunner.fetchSysInfo(this, this::stopSelf);

        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
