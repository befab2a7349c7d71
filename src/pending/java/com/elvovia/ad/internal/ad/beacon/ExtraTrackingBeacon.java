/*
 * Pairs one extra tracking event type with its tracking URL and an optional firing condition,
 * which stays null when absent. toString quotes the URL and prints the condition through its own
 * toString, or "null".
 */
package com.elvovia.ad.internal.ad.beacon;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ExtraTrackingBeacon {

    @NonNull
    public final ExtraTrackingEventType extraTrackingEventType;
    @Nullable
    public final BeaconCondition beaconCondition;
    /** トラッキング URL */
    @NonNull
    public final String url;

    /**
     * The arguments come in the order type, URL, condition, which differs from the field order, so
     * positional callers must pass the URL second.
     */
    public ExtraTrackingBeacon(@NonNull ExtraTrackingEventType extraTrackingEventType, @NonNull String url, @Nullable BeaconCondition beaconCondition) {
        this.extraTrackingEventType = extraTrackingEventType;
        this.url = url;
        this.beaconCondition = beaconCondition;
    }

    @NonNull
    @Override
    public String toString() {
        return "ExtraTrackingBeacon{" +
                "extraTrackingEventType=" + extraTrackingEventType +
                ", beaconCondition=" + beaconCondition +
                ", url='" + url + '\'' +
                '}';
    }
}
