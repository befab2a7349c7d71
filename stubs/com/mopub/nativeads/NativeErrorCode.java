// Stand-in for MoPub's com.mopub.nativeads.NativeErrorCode: the codes the app's adapters report.
package com.mopub.nativeads;

public enum NativeErrorCode {
    UNSPECIFIED(10000),
    NETWORK_INVALID_STATE(10003),
    NETWORK_NO_FILL(10006),
    NATIVE_ADAPTER_CONFIGURATION_ERROR(10008);

    private final int intCode;

    NativeErrorCode(int intCode) {
        this.intCode = intCode;
    }

    public int getIntCode() {
        return intCode;
    }
}
