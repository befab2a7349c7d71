// Part of the Google Mobile Ads stand-in (not an SDK class): every load answers "no fill"
// (ERROR_CODE_NO_FILL) through the registered AdListener on the main thread.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

final class StandInLoad {
    private StandInLoad() {
    }

    static void noFill(final AdListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailedToLoad(
                new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads")));
    }
}
