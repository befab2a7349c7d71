/*
 * Service that returns the StubAccountAuthenticator binder to clients that bind to it. Each bind
 * clears the shouldRecoverAccount flag, turning off the account restore in the receivers until
 * addLocalAccount sets it again. The authenticator is created once in onCreate under a lock.
 */
package com.synelix.mbid.loginsdk.util;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.MbidConfig;
import unnamed.StubAccountAuthenticator;
import kotlin.Unit;

public final class MixerBoxAuthenticatorService extends Service {

    public StubAccountAuthenticator authenticator;
    public final Object lock = new Object();

    @Override
    public final IBinder onBind(Intent intent) {
        MbidConfig.getApplicationContext().getSharedPreferences("shouldRecoverAccount", 0).edit().putBoolean("shouldRecoverAccount", false).apply();
        if (this.authenticator != null) {
            return this.authenticator.getIBinder();
        }
        // Null is returned only when onCreate has not created the authenticator.
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        synchronized (this.lock) {
            if (this.authenticator == null) {
                this.authenticator = new StubAccountAuthenticator(this);
            }
            Unit unit = Unit.INSTANCE;
        }
    }
}
