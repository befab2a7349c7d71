// Stand-in for SafeDK's com.safedk.android.internal.DexBridge: the hook the app calls at the
// start of Application.onCreate; the stand-in does nothing.
package com.safedk.android.internal;

import android.content.Context;

public class DexBridge {
    public static void appClassOnCreateBefore(Context context) {
    }
}
