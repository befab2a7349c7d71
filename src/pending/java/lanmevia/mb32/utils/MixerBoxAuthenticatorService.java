/*
 * A bound Android service that hands out the binder of a StubAccountAuthenticator. The
 * authenticator is created once in onCreate. Each bind clears the "shouldRecoverAccount"
 * preference before returning the binder.
 */
package lanmevia.mb32.utils;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.StubAccountAuthenticator;
import unnamed.PreferenceCache;
import unnamed.xa4;

public final class MixerBoxAuthenticatorService extends Service {

    public StubAccountAuthenticator authenticator;
    public final Object lock = new Object();

    @Override
    public final IBinder onBind(Intent intent) {
        PreferenceCache.putBoolean(this, "shouldRecoverAccount", false);
        // If the authenticator has not been created, the bind gets a null binder.
        if (authenticator != null) {
            return authenticator.getIBinder();
        } else {
            return null;
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        // Creation is guarded by the lock and a null check, so only one authenticator is made.
        synchronized (lock) {
            if (authenticator == null) {
                authenticator = new StubAccountAuthenticator(this);
            }
            xa4 unused = xa4.a;
        }
    }
}
