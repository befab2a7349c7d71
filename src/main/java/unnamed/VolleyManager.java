/*
 * Process-wide holder for one Volley request queue. getInstance creates the manager once under a
 * lock, and the queue itself is built lazily on the first addToRequestQueue call.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class VolleyManager {
    /**
     * Volatile, so the unlocked first read in getInstance sees a fully published instance.
     */
    public static volatile VolleyManager instance;
    public static final Companion companion = new Companion();
    public final Lazy queue$delegate;

    public VolleyManager(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.queue$delegate = LazyKt.lazy(new RequestQueueInitializer(context));
    }

    public final <T> void addToRequestQueue(Request<T> request) {
        ((RequestQueue) this.queue$delegate.getValue()).add(request);
    }

    public static final class Companion {
        public final VolleyManager getInstance(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            VolleyManager volleyManager = VolleyManager.instance;
            // Double-checked locking: the value is read again inside the lock, so racing callers
            // create only one manager. Later calls ignore their context argument.
            if (volleyManager == null) {
                synchronized (this) {
                    volleyManager = VolleyManager.instance;
                    if (volleyManager == null) {
                        volleyManager = new VolleyManager(context);
                        VolleyManager.instance = volleyManager;
                    }
                }
            }
            return volleyManager;
        }
    }
}
