/*
 * Broadcast receiver for time, timezone and date change actions. onReceive checks its arguments
 * for null and compares the action strings, keeping no state and making no further calls.
 */
package com.synelix.mbid.loginsdk.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public final class TimeChangeReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // Throws if either argument is null.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        // Time and date changes are recognised but not acted on
        if (!Intrinsics.areEqual(intent.getAction(), "android.intent.action.TIME_SET")
                && !Intrinsics.areEqual(intent.getAction(), "android.intent.action.TIMEZONE_CHANGED")) {
            Intrinsics.areEqual(intent.getAction(), "android.intent.action.DATE_CHANGED");
        }
    }
}
