package com.synelix.mbid.loginsdk.util;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.ContextProvider;
import unnamed.MbIdAuthenticator;
import unnamed.UnitResult;

/**
 * Hosts the account authenticator for the system AccountManager.
 */
public final class MixerBoxAuthenticatorService extends Service {

    public MbIdAuthenticator authenticator;
    public final Object lock = new Object();

    @Override
    public final IBinder onBind(Intent intent) {
        // Binding turns recovery off, so later account removals are not undone.
        ContextProvider.getContext().getSharedPreferences("shouldRecoverAccount", 0).edit().putBoolean("shouldRecoverAccount", false).apply();
        if (this.authenticator != null) {
            return this.authenticator.getIBinder();
        }
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // The authenticator is created only once even if onCreate runs again.
        synchronized (this.lock) {
            if (this.authenticator == null) {
                this.authenticator = new MbIdAuthenticator(this);
            }
            UnitResult unit = UnitResult.INSTANCE;
        }
    }
}
