package com.synelix.mbid.loginsdk.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.ApiCookieJar;
import unnamed.Dispatchers;
import unnamed.Intrinsics;
import unnamed.SequenceBase;

/**
 * Account broadcasts are handled off the main thread: each one starts a coroutine on the
 * Dispatchers.c scope instead of working inside onReceive.
 */
public final class AccountChangeReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.f(context, "context");
        Intrinsics.f(intent, "intent");
        // The final 3 is passed as given; the work itself lives in AccountChangeCoroutine.
        ApiCookieJar.launch(SequenceBase.createScope(Dispatchers.c), null, null, new AccountChangeCoroutine(intent, context, null), 3);
    }
}
