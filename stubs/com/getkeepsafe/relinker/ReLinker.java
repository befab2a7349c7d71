// Stand-in for ReLinker (com.getkeepsafe.relinker), which the login SDK uses only to load
// SQLCipher's native library when System.loadLibrary fails. SQLCipher is itself a stand-in here
// (stubs/net/sqlcipher) that needs no native code, so "sqlcipher" reports success; any other
// library reports the link error.
package com.getkeepsafe.relinker;

import android.content.Context;

public class ReLinker {
    public interface LoadListener {
        void success();

        void failure(Throwable t);
    }

    public static void loadLibrary(Context context, String library, LoadListener listener) {
        if ("sqlcipher".equals(library)) {
            listener.success();
        } else {
            listener.failure(new UnsatisfiedLinkError("no " + library + " on this machine"));
        }
    }
}
