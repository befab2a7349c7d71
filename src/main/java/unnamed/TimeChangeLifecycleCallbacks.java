/*
 * Keeps two pieces of state in step with the activity lifecycle. Every created activity registers
 * this object's TimeChangeReceiver for time set, time zone and date change broadcasts, and each
 * destroyed activity unregisters it. Resume points the static BounceNotifier in activityHolder at
 * the activity and sets its static useActivity flag. Pause clears the flag and, like destroy,
 * drops the reference only if it is that activity.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.IntentFilter;
import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import com.synelix.mbid.loginsdk.receiver.TimeChangeReceiver;

public final class TimeChangeLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public static TimeChangeLifecycleCallbacks instance;
    public static ActivityCallbackRegistry registry;
    @SuppressLint(value = "StaticFieldLeak")
    public static BounceNotifier activityHolder;
    public final TimeChangeReceiver timeChangeReceiver = new TimeChangeReceiver();

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // A null holder skips only the notifier update; the receiver is still registered.
        BounceNotifier bounceNotifier = activityHolder;
        if (bounceNotifier != null) {
            bounceNotifier.activity = activity;
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.TIME_SET");
        intentFilter.addAction("android.intent.action.TIMEZONE_CHANGED");
        intentFilter.addAction("android.intent.action.DATE_CHANGED");
        Unit unitResult = Unit.INSTANCE;
        activity.registerReceiver(timeChangeReceiver, intentFilter);
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        BounceNotifier bounceNotifier = activityHolder;
        // Cleared only for the tracked activity, so destroying an older activity keeps a newer
        // reference.
        if (bounceNotifier != null && activity == bounceNotifier.activity) {
            bounceNotifier.activity = null;
        }
        try {
            activity.unregisterReceiver(timeChangeReceiver);
        }
        catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        BounceNotifier bounceNotifier = activityHolder;
        if (bounceNotifier != null) {
            // useActivity is static, so this flips it for every BounceNotifier, but only when a
            // holder exists.
            BounceNotifier.useActivity = false;
            if (activity == bounceNotifier.activity) {
                bounceNotifier.activity = null;
            }
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        BounceNotifier bounceNotifier = activityHolder;
        if (bounceNotifier != null) {
            BounceNotifier.useActivity = true;
            // Always overwrites, so the most recently resumed activity wins.
            bounceNotifier.activity = activity;
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(bundle, "outState");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }
}
