package unnamed;

import com.google.android.gms.ads.formats.NativeContentAd;
import com.mopub.nativeads.AdMobNativeAdvanced;

/**
 * Content ad listener of AdMobNativeAdvanced: copies the ad's texts and logo into the static native
 * ad and hands it to MoPub.
 */
public final class NativeContentAdListener implements NativeContentAd.OnContentAdLoadedListener {
    public final AdMobNativeAdvanced.AdMobStaticNativeAd ad;

    public NativeContentAdListener(AdMobNativeAdvanced.AdMobStaticNativeAd ad) {
        this.ad = ad;
    }

    @Override
    public void onContentAdLoaded(NativeContentAd contentAd) {
        String logo = contentAd.getLogo() == null || contentAd.getLogo().getUri() == null
                ? "" : contentAd.getLogo().getUri().toString();
        fill(ad, contentAd.getHeadline(), contentAd.getBody(), contentAd.getCallToAction(), logo);
    }

    /** Shared by both listeners: texts, icon and the close-button extras, then the MoPub callback. */
    static void fill(AdMobNativeAdvanced.AdMobStaticNativeAd ad, CharSequence headline, CharSequence body,
                     CharSequence callToAction, String iconUrl) {
        ad.headline = headline == null ? "" : headline.toString();
        ad.body = body == null ? "" : body.toString();
        ad.callToAction = callToAction == null ? "" : callToAction.toString();
        ad.iconUrl = iconUrl;
        AdMobNativeAdvanced.AdMobStaticNativeAd.validateAdLoader(ad, ad.context, ad.headline, ad.adUnitId,
                ad.body, ad.callToAction, ad.iconUrl);
        ad.setTitle(ad.headline);
        ad.setText(ad.body);
        ad.setCallToAction(ad.callToAction);
        ad.setIconImageUrl(ad.iconUrl);
        ad.addExtra("CloseButtonStyle", ad.extraText);
        ad.addExtra("CloseButtonMargin", ad.maxCount);
        ad.addExtra("CloseButtonSize", ad.timeoutSeconds);
        ad.listener.onNativeAdLoaded(ad);
    }
}
