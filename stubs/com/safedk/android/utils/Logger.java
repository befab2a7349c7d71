// Stand-in for SafeDK's ad-SDK monitor (com.safedk.android.utils.Logger): its call-site logging
// hook; writes to the Android log.
package com.safedk.android.utils;

public final class Logger {
    private Logger() {
    }

    public static void d(String message) {
        android.util.Log.d("SafeDK", message);
    }
}
