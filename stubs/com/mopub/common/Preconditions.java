// Stand-in for MoPub's com.mopub.common.Preconditions: only NoThrow.checkNotNull.
package com.mopub.common;

public final class Preconditions {
    public static final class NoThrow {
        public static boolean checkNotNull(Object object, String errorMessage) {
            return object != null;
        }
    }
}
