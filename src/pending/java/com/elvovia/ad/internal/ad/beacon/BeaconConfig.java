/*
 * Groups a beacon group type with an optional shared condition and its beacons. The list is held
 * by reference, not copied, so later changes to the caller's list show through here.
 */
package com.elvovia.ad.internal.ad.beacon;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public final class BeaconConfig {

    @NonNull
    public final int beaconGroupType;
    @Nullable
    public final BeaconCondition beaconCondition;
    @NonNull
    public final List<Beacon> beacons;

    public BeaconConfig(@NonNull int beaconGroupType, @Nullable BeaconCondition beaconCondition, @NonNull List<Beacon> beacons) {
        this.beaconGroupType = beaconGroupType;
        this.beaconCondition = beaconCondition;
        this.beacons = beacons;
    }
}
