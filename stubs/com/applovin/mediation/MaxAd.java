// Stand-in for AppLovin MAX's com.applovin.mediation.MaxAd: the fields the app's code reads.
package com.applovin.mediation;

public interface MaxAd {
    MaxAdFormat getFormat();

    String getAdUnitId();

    String getNetworkName();

    String getNetworkPlacement();

    double getRevenue();
}
