// Stand-in for MoPub's com.mopub.common.logging.MoPubLog: the adapters' log calls; dropped here.
package com.mopub.common.logging;

public class MoPubLog {
    public enum AdapterLogEvent {
        LOAD_ATTEMPTED, LOAD_SUCCESS, LOAD_FAILED, SHOW_ATTEMPTED, SHOW_SUCCESS, SHOW_FAILED, CLICKED,
        WILL_DISAPPEAR, DID_DISAPPEAR, CUSTOM, CUSTOM_WITH_THROWABLE
    }

    public static void log(AdapterLogEvent event, Object... args) {
    }

    public static void log(String adNetworkId, AdapterLogEvent event, Object... args) {
    }
}
