/*
 * Ties an image loader to system callbacks while holding it only weakly: trim-memory events reach
 * its memory cache, network changes update isOnline, and once the reference is cleared any
 * callback calls shutdown. shutdown runs its teardown at most once, unregistering these component
 * callbacks and stopping the network observer. The constructor uses a real network observer only
 * when asked to, when ConnectivityManager is available and ACCESS_NETWORK_STATE is granted;
 * otherwise it uses a no-op one.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;

import androidx.core.content.ContextCompat;

import coil.memory.MemoryCache;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ImageLoaderCallbacks implements ComponentCallbacks2, NetworkObserver.Listener {

    public final Context context;
    public final WeakReference<ExceptionOwner> imageLoaderRef;
    public final NetworkObserver networkMonitor;
    public volatile boolean isOnline;
    public final AtomicBoolean isShutdown;

    public ImageLoaderCallbacks(ExceptionOwner imageLoader, Context context, boolean withNetworkObserver) {
        this.context = context;
        // The weak reference keeps these callbacks from holding the loader reachable, so every
        // callback must handle a cleared reference.
        this.imageLoaderRef = new WeakReference<>(imageLoader);

        NetworkObserver networkMonitor;
        if (withNetworkObserver) {
            // Throws NullPointerException here if imageLoader is null.
            imageLoader.getClass();
            ConnectivityManager connectivityManager =
                    ContextCompat.getSystemService(context, ConnectivityManager.class);
            boolean hasPermission = connectivityManager != null
                    && ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_NETWORK_STATE") == 0;
            if (connectivityManager != null && hasPermission) {
                try {
                    networkMonitor = new NetworkCallbackObserver(connectivityManager, this);
                } catch (Exception e) {
                    networkMonitor = new EmptyNetworkObserver();
                }
            } else {
                networkMonitor = new EmptyNetworkObserver();
            }
        } else {
            networkMonitor = new EmptyNetworkObserver();
        }
        this.networkMonitor = networkMonitor;
        // Seed isOnline from the chosen observer before any change notification arrives.
        boolean hasInternetCapability = networkMonitor.hasInternetCapability();
        this.isOnline = hasInternetCapability;
        this.isShutdown = new AtomicBoolean(false);
    }

    @Override
    public final void onNetworkChanged(boolean networkState) {
        // The UnitResult value only marks whether the loader is still referenced: non-null means
        // it is alive, so store the new state; otherwise shut down.
        UnitResult shutdown = ((ExceptionOwner) imageLoaderRef.get() != null) ? UnitResult.INSTANCE : null;
        if (shutdown != null) {
            this.isOnline = networkState;
            return;
        }
        shutdown();
    }

    public final void shutdown() {
        // getAndSet lets only the first caller see false, so repeated or concurrent calls perform
        // the teardown once.
        boolean alreadyShutdown = isShutdown.getAndSet(true);
        if (alreadyShutdown) return;
        context.unregisterComponentCallbacks(this);
        networkMonitor.shutdown();
    }

    @Override
    public final void onTrimMemory(int level) {
        ExceptionOwner imageLoader = imageLoaderRef.get();
        if (imageLoader == null) {
            shutdown();
            return;
        }
        // The cache is reached through a lazy holder; the trim is skipped when either the holder
        // or its value is null.
        LazyValue<MemoryCache> lazy = imageLoader.memoryCache;
        if (lazy != null) {
            MemoryCache memoryCache = lazy.getValue();
            if (memoryCache != null) {
                memoryCache.a(level);
            }
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        ExceptionOwner imageLoader = imageLoaderRef.get();
        // Configuration changes need no work while the loader lives; this callback only detects a
        // cleared reference.
        if (imageLoader == null) {
            shutdown();
        }
    }

    @Override
    public final void onLowMemory() {
        // 80 is TRIM_MEMORY_COMPLETE.
        onTrimMemory(80);
    }
}
