// Stand-in for MoPub's com.mopub.nativeads.StaticNativeAd: a native ad with text fields and extras.
package com.mopub.nativeads;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

public abstract class StaticNativeAd extends BaseNativeAd {
    private final Map<String, Object> extras = new HashMap<>();
    private String title;
    private String text;
    private String callToAction;
    private String mainImageUrl;
    private String iconImageUrl;
    private int impressionMinTimeViewed = 1000;

    public final void addExtra(String key, Object value) {
        if (key != null) {
            extras.put(key, value);
        }
    }

    public final Object getExtra(String key) {
        return key == null ? null : extras.get(key);
    }

    public final Map<String, Object> getExtras() {
        return new HashMap<>(extras);
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getTitle() {
        return title;
    }

    public final void setText(String text) {
        this.text = text;
    }

    public final String getText() {
        return text;
    }

    public final void setCallToAction(String callToAction) {
        this.callToAction = callToAction;
    }

    public final String getCallToAction() {
        return callToAction;
    }

    public final void setMainImageUrl(String url) {
        this.mainImageUrl = url;
    }

    public final String getMainImageUrl() {
        return mainImageUrl;
    }

    public final void setIconImageUrl(String url) {
        this.iconImageUrl = url;
    }

    public final String getIconImageUrl() {
        return iconImageUrl;
    }

    public final void setImpressionMinTimeViewed(int millis) {
        this.impressionMinTimeViewed = millis;
    }

    public final int getImpressionMinTimeViewed() {
        return impressionMinTimeViewed;
    }

    @Override
    public void prepare(View view) {
    }

    @Override
    public void clear(View view) {
    }

    @Override
    public void destroy() {
    }
}
