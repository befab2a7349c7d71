// Stand-in for AppLovin MAX's com.applovin.mediation.nativeAds.MaxNativeAdView: inflates the
// binder's (the app's) layout into itself, as the SDK does; the stand-in puts no ad content in it.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

public class MaxNativeAdView extends FrameLayout {
    private final MaxNativeAdViewBinder binder;

    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        this.binder = binder;
        if (binder != null && binder.layoutResourceId != 0) {
            LayoutInflater.from(context).inflate(binder.layoutResourceId, this, true);
        }
    }

    public MaxNativeAdViewBinder getBinder() {
        return binder;
    }

    private <T extends View> T find(int id) {
        return id == 0 ? null : findViewById(id);
    }

    public View getTitleTextView() {
        return binder == null ? null : find(binder.titleTextViewId);
    }

    public View getCallToActionButton() {
        return binder == null ? null : find(binder.callToActionButtonId);
    }
}
