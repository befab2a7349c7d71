/*
 * Feeds native ad adapters incomplete or unfillable server extras under Robolectric and checks the
 * single callback that each one reports. load calls loadNativeAd with the application context and
 * a listener that records either the loaded ad or the error code in results. It then idles the
 * main looper so that callbacks posted there run before the list is returned. Because results is
 * shared by every load in a test, it is cleared between loads, so each assertion sees only one
 * load's outcome.
 */
package com.mopub.nativeads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NativeAdaptersTest {
    private final List<Object> results = new ArrayList<>();
    private final CustomEventNative.CustomEventNativeListener listener = new CustomEventNative.CustomEventNativeListener() {
        @Override public void onNativeAdLoaded(BaseNativeAd nativeAd) { results.add(nativeAd); }
        @Override public void onNativeAdFailed(NativeErrorCode errorCode) { results.add(errorCode); }
    };

    private List<Object> load(CustomEventNative adapter, Map<String, String> serverExtras) {
        Context context = RuntimeEnvironment.getApplication();
        adapter.loadNativeAd(context, listener, new HashMap<>(), serverExtras);
        // Runs the callbacks the adapter posted to the main thread; without this an asynchronous
        // failure would not yet be in results.
        shadowOf(Looper.getMainLooper()).idle();
        return results;
    }

    @Test
    public void missingIdsFailAsConfigurationOrNoFill() {
        assertEquals(List.of(NativeErrorCode.NATIVE_ADAPTER_CONFIGURATION_ERROR), load(new AdMobNativeAdvanced(), Map.of()));
        results.clear();
        // An empty placement_id is reported as no fill, whereas AdMob's missing adUnitId is
        // reported as a configuration error.
        assertEquals(List.of(NativeErrorCode.NETWORK_NO_FILL), load(new FacebookNativeBanner(), Map.of("placement_id", "")));
    }

    @Test
    public void networksWithoutAnAdReportNoFill() {
        assertEquals(List.of(NativeErrorCode.NETWORK_NO_FILL), load(new AdMobNativeAdvanced(), Map.of("adUnitId", "unit")));
        results.clear();
        assertEquals(List.of(NativeErrorCode.NETWORK_NO_FILL), load(new MbFacebookMediumAsNative(), Map.of("mb32r", "placement")));
        results.clear();
        assertEquals(List.of(NativeErrorCode.NETWORK_NO_FILL), load(new MyAdMobBannerLargeV1(), Map.of("adUnitId", "unit")));
    }
}
