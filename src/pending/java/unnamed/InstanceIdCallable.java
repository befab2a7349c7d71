/*
 * Builds an InstanceIdTask from fixed dependencies each time call() runs. Before that, it gets the
 * process-wide TokenStorage held through a WeakReference on TokenStorage.instanceRef, so every
 * call shares one storage while anything else keeps it reachable. Creation and lookup happen under
 * a lock on TokenStorage.class.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.messaging.FirebaseMessaging;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class InstanceIdCallable implements Callable {
    public final Context context;
    public final ScheduledExecutorService executor;
    public final FirebaseMessaging messaging;
    public final GmsPackageInfo helper;
    public final BackgroundSupplier backgroundSupplier;

    public InstanceIdCallable(Context context, FirebaseMessaging messaging, BackgroundSupplier backgroundSupplier, GmsPackageInfo helper, ScheduledThreadPoolExecutor executor) {
        this.context = context;
        this.executor = executor;
        this.messaging = messaging;
        this.helper = helper;
        this.backgroundSupplier = backgroundSupplier;
    }

    @Override
    public final Object call() {
        Context context = this.context;
        ScheduledExecutorService executor = this.executor;
        FirebaseMessaging messaging = this.messaging;
        GmsPackageInfo helper = this.helper;
        BackgroundSupplier backgroundSupplier = this.backgroundSupplier;
        TokenStorage tokenStorage;
        // Reuses the shared storage while it is still referenced, otherwise creates and caches a new one.
        synchronized (TokenStorage.class) {
            Reference reference = TokenStorage.instanceRef;
            if (reference != null) {
                tokenStorage = (TokenStorage) reference.get();
            } else {
                tokenStorage = null;
            }
            if (tokenStorage == null) {
                // Mode 0 is Context.MODE_PRIVATE. Once the garbage collector clears the weak
                // reference, the next call rebuilds the storage and reloads its cache from these
                // preferences.
                SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
                tokenStorage = new TokenStorage(sharedPreferences, executor);
                // The cache is filled before the storage is published, so other callers never see
                // an uninitialized instance.
                tokenStorage.initCache();
                TokenStorage.instanceRef = new WeakReference<>(tokenStorage);
            }
        }
        // A new task is built on every call; only the storage is shared.
        return new InstanceIdTask(messaging, helper, tokenStorage, backgroundSupplier, context, executor);
    }
}
