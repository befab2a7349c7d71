// Stand-in for MoPub's MoPubErrorCode (com.mopub.mobileads, ad SDK).
package com.mopub.mobileads;

public enum MoPubErrorCode {
    NO_FILL
}
