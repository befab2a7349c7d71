// Stand-in for AppLovin MAX's com.applovin.mediation.MaxAdViewAdListener (banner listener).
package com.applovin.mediation;

public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}
