// Part of the Audience Network stand-in (not an SDK class): every load answers "no fill" through
// the registered listener on the main thread.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

final class StandInLoad {
    private StandInLoad() {
    }

    static void noFill(final Ad ad, final AdListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(ad, AdError.NO_FILL));
    }
}
