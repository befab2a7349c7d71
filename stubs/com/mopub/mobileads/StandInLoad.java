// Part of the MoPub stand-in (not an SDK class): posts the "no fill" answers of MoPub loads to the
// main thread.
package com.mopub.mobileads;

import android.os.Handler;
import android.os.Looper;

final class StandInLoad {
    private StandInLoad() {
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
