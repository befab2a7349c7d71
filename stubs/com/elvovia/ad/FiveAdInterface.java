// Stand-in for the FiveAd-style SDK's com.elvovia.ad.FiveAdInterface (an ad of the FiveAd SDK): only
// the slot id that the app's log helpers read.
package com.elvovia.ad;

public interface FiveAdInterface {
    String getSlotId();
}
