/*
 * Broadcast receiver that hands every broadcast it receives to AccountChangeCoroutine, launched in
 * a new IO-dispatcher scope so the database and AccountManager work runs off the main thread.
 * onReceive returns right after the launch without waiting for the coroutine.
 */
package com.synelix.mbid.loginsdk.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScopeKt;

public final class AccountChangeReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        // The null continuation is only a placeholder; launch calls create with its own completion
        // before the body runs.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AccountChangeCoroutine(intent, context, null));
    }
}
