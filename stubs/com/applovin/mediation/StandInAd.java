// Part of the AppLovin MAX stand-in (not an SDK class): the empty ad and the "no fill" error that
// the stand-in's loads report, and the main-thread posting they share.
package com.applovin.mediation;

import android.os.Handler;
import android.os.Looper;

import com.applovin.sdk.AppLovinSdk;

public final class StandInAd implements MaxAd {
    public static final int NO_FILL = 204;

    private final MaxAdFormat format;
    private final String adUnitId;

    public StandInAd(MaxAdFormat format, String adUnitId) {
        this.format = format;
        this.adUnitId = adUnitId;
    }

    public static boolean fills() {
        return AppLovinSdk.standInFill;
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static MaxError noFill() {
        return new MaxError() {
            @Override
            public int getCode() {
                return NO_FILL;
            }

            @Override
            public String getMessage() {
                return "No Fill";
            }
        };
    }

    @Override
    public MaxAdFormat getFormat() {
        return format;
    }

    @Override
    public String getAdUnitId() {
        return adUnitId;
    }

    @Override
    public String getNetworkName() {
        return "StandIn";
    }

    @Override
    public String getNetworkPlacement() {
        return "";
    }

    @Override
    public double getRevenue() {
        return 0.0;
    }
}
