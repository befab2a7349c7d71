/*
 * Zero-argument Kotlin lambda that builds a Volley RequestQueue when invoked; VolleyManager uses
 * it as its lazy initializer.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RequestQueueInitializer extends Lambda<RequestQueue> implements Function0<RequestQueue> {
    public final Context context;

    public RequestQueueInitializer(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final RequestQueue invoke() {
        // The queue is built from the application context rather than from the Context that was
        // passed in.
        RequestQueue newRequestQueue = Volley.newRequestQueue(this.context.getApplicationContext());
        Intrinsics.checkNotNullExpressionValue(newRequestQueue, "newRequestQueue(context.applicationContext)");
        return newRequestQueue;
    }
}
