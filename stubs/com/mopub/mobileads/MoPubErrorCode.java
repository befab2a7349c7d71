// Stand-in for MoPub's com.mopub.mobileads.MoPubErrorCode.
package com.mopub.mobileads;

public enum MoPubErrorCode {
    NO_FILL, NETWORK_NO_FILL, NETWORK_TIMEOUT, NETWORK_INVALID_STATE, INTERNAL_ERROR, ADAPTER_CONFIGURATION_ERROR,
    UNSPECIFIED
}
