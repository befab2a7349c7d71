// Stand-in for AppLovin MAX's Google mediation adapter: only log(String), which the app's log
// helper calls; the stand-in drops the message.
package com.applovin.mediation.adapters;

public class GoogleMediationAdapter {
    public void log(String message) {
    }
}
