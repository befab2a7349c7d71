/*
 * Bundles many small callbacks into one class: an integer kind plus a target object are captured
 * at construction, and each interface method casts the target to the type it needs and forwards to
 * it. Methods that serve more than one callback (invoke, onSuccess, then(Task), onComplete) branch
 * on kind, so the instance must be built with the kind its caller means; the rest ignore kind. A
 * target of the wrong type fails with ClassCastException only when the callback fires. The jobs
 * range from analytics and download progress to search-view insets, library menu actions,
 * messaging tokens and request headers.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.accessibility.AccessibilityManagerCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.draritra.vlive.ui.dialogs.fragments.FollowDialogFragment;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.offline.ProgressiveDownloader;
import com.google.android.exoplayer2.upstream.cache.CacheWriter;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.search.SearchBar;
import com.google.android.material.search.SearchView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.perf.config.RemoteConfigManager;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledFuture;

import lanmevia.mb32.LoginBridge;
import lanmevia.mb32.MainPage;
import lanmevia.mb32.receivers.ShareBroadcastReceiver;
import lanmevia.mb32.utils.MixerBoxUtils;

import mb32r.musica.gratis.music.player.free.download.R;

import org.json.JSONObject;

public final class CallbackDispatcher2 implements DoubleFunction, SwipeRefreshLayout.OnRefreshListener, com.applovin.exoplayer2.l.p.a, SyncGuard.CriticalSection, ListenerSet.Event, CacheWriter.ProgressListener, AccessibilityViewCommand, AccessibilityManagerCompat.TouchExplorationStateChangeListener, WindowInsetsHelper.InsetsListener, DeferredValue.Handler, Continuation, OnSuccessListener, OnCompleteListener, SuccessContinuation, ActionCallback, DialogFactory.ItemSelectListener {
    /**
     * Picks the branch in invoke (2), onSuccess (11), then(Task) (10) and onComplete (13); any
     * other value takes each method's default branch.
     */
    public final int kind;
    public final Object target;

    public CallbackDispatcher2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object execute() {
        // Runs the target SyncWorker's work as the critical section and returns its result
        // unchanged.
        return ((SyncWorker) this.target).doWork();
    }

    @Override
    public final void invoke(Object obj) {
        // Kind 2 forwards an applovin analytics event to the listener passed in; any other kind
        // delivers the captured exoplayer event time to the listener passed in.
        switch (this.kind) {
            case 2:
                com.applovin.exoplayer2.a.a.h((com.applovin.exoplayer2.a.b.a) this.target, (com.applovin.exoplayer2.a.b) obj);
                return;
            default:
                DefaultAnalyticsCollector.r((AnalyticsListener.EventTime) this.target, (AnalyticsListener) obj);
                return;
        }
    }

    @Override
    public final void onProgress(long requestLength, long bytesCached, long newBytesCached) {
        // The three byte counts are passed through unchanged to the downloader captured as target.
        ProgressiveDownloader.a((ProgressiveDownloader) this.target, requestLength, bytesCached, newBytesCached);
    }

    @Override
    public final void onRefresh() {
        FollowDialogFragment.onRefreshRequested((FollowDialogFragment) this.target);
    }

    @Override
    public final WindowInsetsCompat apply(View view, WindowInsetsCompat windowInsetsCompat, WindowInsetsHelper.PaddingState paddingState) {
        // The padding is rebuilt from the saved state on each call, not added to the current
        // padding, so repeated inset passes do not pile up.
        View contentView = ((SearchView) this.target).i;
        boolean isRtl = WindowInsetsHelper.isRtl(contentView);
        int i = paddingState.paddingEnd;
        int i2 = paddingState.paddingStart;
        // Start and end are swapped for right-to-left layouts. For example, with saved start 16
        // and end 8, left-to-right gives left i()+16 and right j()+8, while right-to-left gives
        // i()+8 and j()+16. Top and bottom keep their saved values, and the insets are returned
        // unconsumed.
        contentView.setPadding(windowInsetsCompat.i() + (isRtl ? i : i2), paddingState.paddingTop, windowInsetsCompat.j() + (isRtl ? i2 : i), paddingState.paddingBottom);
        return windowInsetsCompat;
    }

    @Override
    public final boolean b(View view) {
        int i = BottomSheetDragHandleView.l;
        // The command's result is whatever the drag handle's c() returns.
        return ((BottomSheetDragHandleView) this.target).c();
    }

    @Override
    public final void onItemSelected(int which) {
        // Choice 0 shares the profile and choice 1 opens live-room creation; any other value does
        // nothing.
        LibraryFragment fragment = (LibraryFragment) this.target;
        fragment.getClass();
        MainPage mainPage = fragment.mainPage;
        if (which == 0) {
            // Shares the user's profile page; without the user's id and name nothing happens.
            if (!mainPage.userId.isEmpty() && !mainPage.userName.isEmpty()) {
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.SUBJECT", String.format(mainPage.getResources().getString(R.string.share_profile_detail), mainPage.userName));
                intent.putExtra("android.intent.extra.TEXT", "https://www.tunehub.example/user/" + mainPage.userId);
                // From API 22 the chooser tells ShareBroadcastReceiver which target was picked.
                // 201326592 is FLAG_IMMUTABLE | FLAG_UPDATE_CURRENT.
                if (Build.VERSION.SDK_INT >= 22) {
                    SdkInitCallback.startActivityLogged(mainPage, Intent.createChooser(intent, null, PendingIntent.getBroadcast(mainPage, 0, new Intent(mainPage, ShareBroadcastReceiver.class), 201326592).getIntentSender()));
                } else {
                    SdkInitCallback.startActivityLogged(mainPage, Intent.createChooser(intent, null));
                }
            }
            return;
        }
        if (which == 1) {
            // Any JSON or launch failure is swallowed, and since logEvent comes after launch, the
            // click is logged only when the launch returns normally.
            try {
                JSONObject params = new JSONObject();
                params.put("from", "library");
                params.put("endWhenLeave", true);
                LiveRoomLauncher.getInstance().launch(mainPage, "create", params);
                MixerBoxUtils.logEvent(mainPage, "ClickCreateLiveRoom", params);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public final void onAvailable(ValueProvider provider) {
        // When the deferred value arrives, the SessionStore it provides is placed into the proxy's
        // reference.
        NativeComponentProxy proxy = (NativeComponentProxy) this.target;
        proxy.getClass();
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
        }
        SessionStore sessionStore = (SessionStore) provider.get();
        proxy.componentRef.set(sessionStore);
    }

    @Override
    public final double f(double d) {
        Rgb.Companion companion = Rgb.p;
        Rgb rgb = (Rgb) this.target;
        KotlinIntrinsics.f(rgb, "this$0");
        // The value from rgb.k.f(d) is passed through RangeUtils.coerceIn with rgb.e and rgb.f as
        // its bounds.
        return RangeUtils.coerceIn(rgb.k.f(d), rgb.e, rgb.f);
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            case 11:
                // A sync is scheduled with zero delay only if firebaseMessaging.f() is true, the
                // store has a pending entry and no sync is already scheduled.
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
                TopicSyncer syncer = (TopicSyncer) obj;
                com.google.firebase.messaging.a messagingStore = FirebaseMessaging.n;
                if (firebaseMessaging.f() && syncer.store.peek() != null) {
                    boolean syncScheduled;
                    // The flag is read while holding the syncer's monitor, so the read is not a
                    // stale cached value.
                    synchronized (syncer) {
                        syncScheduled = syncer.syncScheduled;
                    }
                    if (!syncScheduled) {
                        syncer.scheduleSync(0L);
                    }
                }
                return;
            default:
                // Any other kind passes the Boolean result to RemoteConfigManager.
                RemoteConfigManager.a((RemoteConfigManager) this.target, (Boolean) obj);
                return;
        }
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean z) {
        int i = SearchBar.s;
        ((SearchBar) this.target).setFocusableInTouchMode(z);
    }

    @Override
    public final Object then(Task task) throws Exception {
        switch (this.kind) {
            case 10:
                // Copies the task's outcome into the completion source: the result on success, or
                // the exception on failure. A failed task with no exception leaves the source
                // untouched. trySet calls do nothing once the source is complete, so the first
                // completion wins.
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.target;
                ExecutorService executorService = BackgroundExecutors.executor;
                if (task.isSuccessful()) {
                    taskCompletionSource.trySetResult(task.getResult());
                    return null;
                } else if (task.getException() == null) {
                    return null;
                } else {
                    taskCompletionSource.trySetException(task.getException());
                    return null;
                }
            default:
                ((RpcClient) this.target).getClass();
                // getResult(IOException.class) rethrows an IOException failure as is. A reply
                // yields registration_id first, then unregistered. Otherwise RST becomes
                // INSTANCE_ID_RESET, a missing bundle or missing error becomes
                // SERVICE_NOT_AVAILABLE, and any other error text becomes the exception message.
                Bundle bundle = (Bundle) task.getResult(IOException.class);
                if (bundle == null) {
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
                String string = bundle.getString("registration_id");
                if (string != null) {
                    return string;
                }
                String string2 = bundle.getString("unregistered");
                if (string2 != null) {
                    return string2;
                }
                String string3 = bundle.getString("error");
                if ("RST".equals(string3)) {
                    throw new IOException("INSTANCE_ID_RESET");
                } else if (string3 == null) {
                    bundle.toString();
                    new Throwable();
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                } else {
                    throw new IOException(string3);
                }
        }
    }

    @Override
    public final void onComplete(Task task) {
        switch (this.kind) {
            case 13:
                ((ScheduledFuture) this.target).cancel(false);
                return;
            default:
                LoginBridge loginBridge = (LoginBridge) this.target;
                loginBridge.getClass();
                // The token is stored under keyfcmtoken only on success with a non-null result,
                // and login continues either way, so a failed token fetch does not stop login.
                if (task.isSuccessful() && task.getResult() != null) {
                    PreferenceCache.putString(loginBridge, "keyfcmtoken", (String) task.getResult());
                }
                loginBridge.continueLogin();
                return;
        }
    }

    @Override
    public final Task then(Object obj) {
        HttpURLConnection httpURLConnection = (HttpURLConnection) this.target;
        InstallationToken installationToken = (InstallationToken) obj;
        int[] statusTable = com.google.firebase.remoteconfig.internal.d.p;
        // Puts the installation token in the auth header, then returns an already-finished null
        // task so the chain goes on at once.
        httpURLConnection.setRequestProperty("X-Goog-Firebase-Installations-Auth", installationToken.getToken());
        return Tasks.forResult(null);
    }
}
