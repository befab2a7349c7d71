/*
 * Renders nothing: it produces a blank view for any native ad that is not a StaticNativeAd.
 */
package com.mopub.nativeads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A Native Ad Renderer that will not render anything.
 */
public class EmptyRenderer implements MoPubAdRenderer<BaseNativeAd> {
    @NonNull
    @Override
    public View createAdView(@NonNull Context context, @Nullable ViewGroup parent) {
        return new View(context);
    }

    @Override
    public void renderAdView(@NonNull View view, @NonNull BaseNativeAd baseNativeAd) {
    }

    @Override
    public boolean supports(@NonNull BaseNativeAd baseNativeAd) {
        // StaticNativeAd instances, including AdMobStaticNativeAd, are excluded, so they fall to
        // other renderers.
        return !(baseNativeAd instanceof StaticNativeAd);
    }
}
