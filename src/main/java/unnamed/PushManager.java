/*
 * Posts incoming push notifications and handles the work around them. The constructor creates a
 * coroutine scope on the IO dispatcher under a new job and starts a background load of all
 * installed package names into installedPackages. showPush drops any push whose excludeAppId is in
 * that list or that fails isValid, and stores only the reload-player flags for it. A passing push
 * vibrates and plays a sound below API 26, is posted to the notification manager and is handed to
 * SaveNotificationToDb in a coroutine. trackReceived separately forwards the push's
 * onReceiveResponse actions with tracking pairs.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;

import androidx.core.util.Pair;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import lanmevia.mb32.MyApplication;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PushManager implements CoroutineScope {

    /**
     * Static holder for a shared instance; this class never assigns it.
     */
    public static PushManager instance;

    public final Context context;

    /**
     * The same context also backs scope, so work launched there and getCoroutineContext share one
     * job.
     */
    public final CoroutineContext coroutineContext;

    public final CoroutineScope scope;

    /**
     * Null until the background load finishes; until then showPush judges each push by isValid
     * alone.
     */
    public ArrayList<String> installedPackages;

    public PushManager(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        CompletableJob job = JobKt.Job(null);
        CoroutineDispatcher cacheErrorHandler = Dispatchers.getIO();
        cacheErrorHandler.getClass();
        this.coroutineContext = cacheErrorHandler.plus(job);
        this.scope = CoroutineScopeKt.CoroutineScope(this.coroutineContext);
        // The field has no initializer and is not set earlier, so this test is always true and the
        // load always starts.
        if (this.installedPackages == null) {
            // Collects the package names of all installed apps in the background
            @DebugMetadata(c = "lanmevia.mb32.notifications.PushManager$1", f = "PushManager.kt", l = {}, m = "invokeSuspend")
            final class InstalledPackagesLoader extends SuspendLambda implements Function2<Object, Object, Object> {
                @Override
                public final Object invoke(Object scope, Object continuation) {
                    return ((InstalledPackagesLoader) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
                }

                @Override
                public final Object invokeSuspend(Object result) {
                    Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                    ResultKt.throwOnFailure(result);
                    PushManager pushManager = PushManager.this;
                    Context context2 = pushManager.context;
                    ArrayList<String> packageNames = new ArrayList<>();
                    // If the package query throws, names added before the failure are kept, and
                    // the list, possibly empty, is still published.
                    if (context2 != null) {
                        try {
                            for (ApplicationInfo info : context2.getPackageManager().getInstalledApplications(128)) {
                                packageNames.add(info.packageName);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Set from an IO thread with a plain write, so showPush may still see null for
                    // a while after construction.
                    pushManager.installedPackages = packageNames;
                    return Unit.INSTANCE;
                }

                public InstalledPackagesLoader(Continuation<? super InstalledPackagesLoader> continuation) {
                    // Arity 2 matches the scope and continuation that invoke receives.
                    super(2, (Continuation) continuation);
                }

                @Override
                public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
                    return (Continuation<Unit>) (Continuation) new InstalledPackagesLoader((Continuation) continuation);
                }
            }
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InstalledPackagesLoader(null));
        }
    }

    public static void playSound(Context context, PushNotificationBuilder pushNotificationBuilder) {
        Intrinsics.checkNotNullParameter(pushNotificationBuilder, "push");
        // On API 26 and above nothing plays here; only older devices get sound from this method.
        if (Build.VERSION.SDK_INT < 26 && pushNotificationBuilder.playSound) {
            String soundFile = pushNotificationBuilder.soundFile;
            Intrinsics.checkNotNullExpressionValue(soundFile, "soundFileName");
            int soundResId = 0;
            // Substrings are tried in the order chime, piano, success, so a name like
            // "piano_chime" picks chime; with no match the id stays 0 and nothing plays.
            if (StringsKt.contains(soundFile, "chime", false)) {
                soundResId = mb32r.musica.gratis.music.player.free.download.R.raw.chime;
            } else if (StringsKt.contains(soundFile, "piano", false)) {
                soundResId = mb32r.musica.gratis.music.player.free.download.R.raw.piano;
            } else if (StringsKt.contains(soundFile, "success", false)) {
                soundResId = mb32r.musica.gratis.music.player.free.download.R.raw.success;
            }
            if (soundResId != 0) {
                try {
                    // The raw resource URI is built from the package name and resource id; a
                    // playback failure is printed and ignored.
                    RingtoneManager.getRingtone(context, Uri.parse("android.resource://" + context.getPackageName() + "/" + soundResId)).play();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void vibrate(Context context, PushNotificationBuilder pushNotificationBuilder) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(pushNotificationBuilder, "push");
        if (Build.VERSION.SDK_INT < 26 && pushNotificationBuilder.vibrate) {
            Vibrator vibrator = (Vibrator) context.getSystemService("vibrator");
            if (vibrator != null) {
                // Vibrates for 150 milliseconds, only below API 26, when the push asks for it and
                // the service exists.
                vibrator.vibrate(150L);
            }
        }
    }

    public static void trackReceived(PushNotificationBuilder pushNotificationBuilder) {
        String trace = pushNotificationBuilder.trace;
        Intrinsics.checkNotNullExpressionValue(trace, "trace");
        // An empty trace returns at once; so does a trace whose onReceiveResponse is missing or
        // null.
        if (trace.length() <= 0) {
            return;
        }
        try {
            JSONObject jSONObject = new JSONObject(trace);
            if (jSONObject.isNull("onReceiveResponse")) {
                return;
            }
            JSONArray jSONArray = jSONObject.getJSONArray("onReceiveResponse");
            boolean debug = pushNotificationBuilder.debug;
            // True when either the default title or the default body is non-empty.
            boolean nicknamePush = !pushNotificationBuilder.defaultTitle.isEmpty() || !pushNotificationBuilder.defaultBody.isEmpty();
            String userName = PreferenceCache.getString(MyApplication.instance, "username", "");
            Intrinsics.checkNotNullExpressionValue(userName, "getString(MyApplication.\u2026rences.KEY_USER_NAME, \"\")");
            // True when the stored user name lacks the fixed substring, checked case-sensitively.
            boolean hasNickname = !StringsKt.contains(userName, "Mixer", false);
            ArrayList arrayList = new ArrayList();
            // The booleans become the strings "true" or "false"; the four pairs travel with the
            // action array to the dispatcher.
            arrayList.add(new Pair("debug", debug + ""));
            arrayList.add(new Pair("nicknamePush", nicknamePush + ""));
            arrayList.add(new Pair("hasNickname", hasNickname + ""));
            arrayList.add(new Pair("notificationId", pushNotificationBuilder.pushId));
            MixerBoxUtils.dispatchTrackedActions(MyApplication.instance, jSONArray, arrayList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }

    public final void showPush(PushNotificationBuilder pushNotificationBuilder, String source) {
        Intrinsics.checkNotNullParameter(pushNotificationBuilder, "receivedPush");
        // areEqual also accepts null, so only the exact source "OneSignal" takes the second branch
        // and anything else, null included, takes the first.
        boolean fromOneSignal = Intrinsics.areEqual(source, "OneSignal");
        CoroutineScope scope = this.scope;
        String excludeAppId = pushNotificationBuilder.excludeAppId;
        Context context = this.context;
        boolean forceReloadPlayer = pushNotificationBuilder.forceReloadPlayer;
        boolean reloadPlayer = pushNotificationBuilder.reloadPlayer;
        if (!fromOneSignal) {
            ArrayList<String> packages = this.installedPackages;
            // Passes when isValid is true and the list is either not loaded yet or lacks
            // excludeAppId; an installed excluded app blocks the push even if it is valid.
            if (packages != null ? packages.contains(excludeAppId) ? false : pushNotificationBuilder.isValid() : pushNotificationBuilder.isValid()) {
                vibrate(context, pushNotificationBuilder);
                playSound(context, pushNotificationBuilder);
                Notification notification = pushNotificationBuilder.build();
                Context applicationContext = context.getApplicationContext();
                String category = pushNotificationBuilder.category;
                Intrinsics.checkNotNullExpressionValue(category, "category");
                // Shown if the category is enabled and the last push is over 10 minutes old, or always in debug
                if (((Intrinsics.areEqual(category, "dailyPush") ? PreferenceCache.getBoolean(applicationContext, "enabledailypush", true) : !Intrinsics.areEqual(category, "editorPick") || PreferenceCache.getBoolean(applicationContext, "enableeditorpush", true)) && Calendar.getInstance().getTimeInMillis() - PreferenceCache.getLong(0L, "lasttimedisplaypush", applicationContext) > TimeUnit.MINUTES.toMillis(10L)) || pushNotificationBuilder.debug) {
                    Intrinsics.checkNotNullExpressionValue(notification, "notification");
                    int keyHash = pushNotificationBuilder.getKeyHash();
                    NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
                    if (notificationManager != null) {
                        try {
                            // The tag is the key hash plus a source suffix, so a repeat key from
                            // the same source replaces its notification while the two sources
                            // never collide; a posting error goes to Crashlytics.
                            notificationManager.notify(keyHash + "_firebase", keyHash, notification);
                        } catch (Exception e) {
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }
                    }
                    // Only shown pushes move the timestamp, so held-back ones do not extend the
                    // ten-minute wait.
                    PreferenceCache.putLong(Calendar.getInstance().getTimeInMillis(), "lasttimedisplaypush", context);
                }
                // Runs for every push that passed validation here, even one the gate kept from
                // showing.
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveNotificationToDb(context, pushNotificationBuilder, null));
            } else {
                // A rejected push does not notify but records whether the player should reload or
                // force-reload.
                PreferenceCache.putBoolean(context, "shouldreloadplayer", reloadPlayer);
                PreferenceCache.putBoolean(context, "shouldforecereloadplayer", forceReloadPlayer);
            }
        } else {
            ArrayList<String> packages2 = this.installedPackages;
            // Same exclusion and validity test as the first path, but with no category or time
            // gate, so a passing push is always posted and its time recorded.
            if (packages2 != null ? !packages2.contains(excludeAppId) && pushNotificationBuilder.isValid() : pushNotificationBuilder.isValid()) {
                vibrate(context, pushNotificationBuilder);
                playSound(context, pushNotificationBuilder);
                Notification notification2 = pushNotificationBuilder.build();
                Intrinsics.checkNotNullExpressionValue(notification2, "notification");
                int keyHash2 = pushNotificationBuilder.getKeyHash();
                NotificationManager notificationManager2 = (NotificationManager) context.getSystemService("notification");
                if (notificationManager2 != null) {
                    try {
                        notificationManager2.notify(keyHash2 + "_onesignal", keyHash2, notification2);
                    } catch (Exception e2) {
                        FirebaseCrashlytics.getInstance().recordException(e2);
                    }
                }
                PreferenceCache.putLong(Calendar.getInstance().getTimeInMillis(), "lasttimedisplaypush", context);
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveNotificationToDb(context, pushNotificationBuilder, null));
            } else {
                PreferenceCache.putBoolean(context, "shouldreloadplayer", reloadPlayer);
                PreferenceCache.putBoolean(context, "shouldforecereloadplayer", forceReloadPlayer);
            }
        }
    }
}
