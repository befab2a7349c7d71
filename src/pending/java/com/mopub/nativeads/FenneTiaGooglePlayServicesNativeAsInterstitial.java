/*
 * Loads a native ad through the Google Play Services native loader and shows it as a full-screen,
 * non-cancelable dialog that acts as a MoPub interstitial. loadInterstitial initializes the Mobile
 * Ads SDK once per process, reads the ad unit and close-button sizing from the server extras, and
 * starts the native load. The inner listener then builds the ad view and reports the interstitial
 * as loaded. showInterstitial must come after a successful load, since it wraps the adView the
 * listener built and hands the dialog and interstitial listener to the loader.
 */
package com.mopub.nativeads;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.fennetia.sdk.R;

import com.google.android.gms.ads.MobileAds;
import com.mopub.mobileads.CustomEventInterstitial;
import com.mopub.mobileads.MoPubErrorCode;
import com.squareup.picasso.Picasso;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.PicassoRequest;
import unnamed.ImageTransformation;
import unnamed.EventBus;
import unnamed.Analytics;
import unnamed.DisplayUtils;
import unnamed.DialogShownEvent;
import unnamed.ProgressEvent;

public class FenneTiaGooglePlayServicesNativeAsInterstitial extends CustomEventInterstitial {
    /**
     * Static, so it is shared by every instance: the first load in the process flips it and runs
     * initialization, and later loads skip it.
     */
    private static AtomicBoolean sdkInitialized = new AtomicBoolean(false);
    /**
     * Close button size and margin in dp, reset on each load to 30 and 8 unless the server extras
     * override them.
     */
    private int closeSize;
    private int closeMargin;
    private Context context;
    /**
     * Taken from the "progress" server extra and posted as a ProgressEvent; it stays 0 when the
     * extra is absent.
     */
    private int progress;

    /**
     * Created on the first load that has a valid ad unit and reused on later loads of this
     * instance.
     */
    private FenneTiaGooglePlayServicesNative.NativeAdLoader nativeAd;

    private CustomEventInterstitialListener interstitialListener;
    private NativeAdListener nativeListener;

    /**
     * Built in onNativeAdLoaded and null until a load succeeds; showInterstitial uses it as the
     * dialog content.
     */
    private View adView;
    private Dialog dialog;

    @Override
    protected void loadInterstitial(Context addContext, CustomEventInterstitialListener listener, Map<String, Object> localExtras, Map<String, String> serverExtras) {
        context = addContext;

        // getAndSet makes the check and the mark one atomic step, so concurrent loads still
        // initialize only once.
        if (!sdkInitialized.getAndSet(true)) {
            // A present, non-empty "appid" is passed to initialize; otherwise the overload without
            // an app id is used.
            if (serverExtras.containsKey("appid") && !TextUtils.isEmpty(serverExtras.get("appid"))) {
                MobileAds.initialize(addContext, serverExtras.get("appid"));
            } else {
                MobileAds.initialize(addContext);
            }
        }

        interstitialListener = listener;

        // The same listener is kept across loads, so the loader created below keeps pointing at
        // it.
        if (nativeListener == null) {
            nativeListener = new NativeAdListener();
        }

        String droidId = serverExtras.get("adunit");

        Analytics.trackAdUnit(addContext, droidId);

        // A missing or empty "adunit" fails at once with INTERNAL_ERROR and starts no load.
        if (TextUtils.isEmpty(droidId)) {
            interstitialListener.onInterstitialFailed(MoPubErrorCode.INTERNAL_ERROR);
        } else {
            if (nativeAd == null) {
                nativeAd = new FenneTiaGooglePlayServicesNative.NativeAdLoader(nativeListener, 3);
            }

            closeSize = 30;
            closeMargin = 8;

            // These extras are parsed as integers, so non-numeric text throws
            // NumberFormatException out of this method.
            if (serverExtras.containsKey("close_size")) {
                closeSize = Integer.parseInt(serverExtras.get("close_size"));
            }

            if (serverExtras.containsKey("close_margin")) {
                closeMargin = Integer.parseInt(serverExtras.get("close_margin"));
            }

            // Close sizing is read before the load starts, so it is ready by the time the ad is
            // shown.
            nativeAd.loadAd(addContext, droidId, localExtras);

            progress = 0;

            if (serverExtras.containsKey("progress")) {
                progress = Integer.parseInt(serverExtras.get("progress"));

                EventBus.getDefault().post(new ProgressEvent(progress));
            }
        }
    }

    @Override
    protected void showInterstitial() {
        // Shown is reported before the dialog is built or displayed.
        interstitialListener.onInterstitialShown();

        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With cancel disabled the back key does not close the dialog; the close button's dismiss
        // is the path shown here that ends it.
        dialog.setCancelable(false);
        dialog.setContentView(adView);

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (interstitialListener != null) {
                    interstitialListener.onInterstitialDismissed();
                }
            }
        });

        nativeAd.setDialog(dialog);
        nativeAd.setInterstitialListener(interstitialListener);

        TextView close = dialog.findViewById(R.id.btn_back);

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) close.getLayoutParams();

        // Both values go from dp to pixels; with the defaults, the 30 dp size sets the width and
        // height, and the 8 dp margin sets the left, top and right margins.
        int heightClose = (int) DisplayUtils.dpToPx(context, closeSize);
        int px = (int) DisplayUtils.dpToPx(context, closeMargin);

        params.width = heightClose;
        params.height = heightClose;

        // The bottom margin is 0, so the margin only applies to the left, top and right.
        params.setMargins(px, px, px, 0);

        close.setLayoutParams(params);

        /**
         * Always true: the close button is aligned to the parent's right edge
         */

        if (Math.random() >= 0.0f) {
            // The cast expects the close button's parent to be a RelativeLayout; it is the same
            // params object as above, so the new rule lands on it.
            RelativeLayout.LayoutParams paramsRL = (RelativeLayout.LayoutParams) close.getLayoutParams();

            paramsRL.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

            close.setLayoutParams(params);
        }

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing fires the OnDismissListener above, which reports
                // onInterstitialDismissed.
                dialog.dismiss();
            }
        });

        dialog.show();

        // Posted after show, so subscribers receive a dialog that is already on screen.
        EventBus.getDefault().post(new DialogShownEvent(dialog));
    }

    @Override
    protected void onInvalidate() {
        // Only the loader's event listener is cleared; the dialog and adView are left as they are.
        if (nativeAd != null) {
            nativeAd.setNativeEventListener(null);
        }
    }

    /**
     * Receives native load results from the loader and turns them into interstitial callbacks.
     */
    final class NativeAdListener implements CustomEventNative.CustomEventNativeListener {
        private NativeAdListener() {
        }

        @Override
        public void onNativeAdLoaded(BaseNativeAd baseAd) {
            ViewBinder viewBinder;

            /**
             * Randomly set the dialog layout with a 50% probability
             */

            if (Math.random() < 0.5f) {
                viewBinder = new ViewBinder.Builder(R.layout.fennetia_dialog_fullscreen_native_new)
                        .privacyInformationIconImageId(R.id.iv_privacy)
                        .iconImageId(R.id.iv)
                        .titleId(R.id.tv_title)
                        .textId(R.id.tv_body)
                        .mainImageId(R.id.iv_big)
                        .callToActionId(R.id.tv_action_only_can_be_clicked)
                        .build();
            } else {
                viewBinder = new ViewBinder.Builder(R.layout.fennetia_dialog_fullscreen_native_new_white)
                        .privacyInformationIconImageId(R.id.iv_privacy)
                        .iconImageId(R.id.iv)
                        .titleId(R.id.tv_title)
                        .textId(R.id.tv_body)
                        .mainImageId(R.id.iv_big)
                        .callToActionId(R.id.tv_action_only_can_be_clicked)
                        .build();
            }

            final FenneTiaGooglePlayServicesAdRenderer renderer = new FenneTiaGooglePlayServicesAdRenderer(viewBinder);

            // Inflates the chosen layout with no parent; renderAdView then fills the bound views
            // from the loader's ad data.
            adView = renderer.createAdView(context, null);

            renderer.renderAdView(adView, nativeAd);

            ((ImageView) adView.findViewById(R.id.iv_big_background)).setAlpha(0.9f);

            PicassoRequest request;

            // The main image is loaded again into the background view with ImageTransformation
            // applied and no fade; the 0.9 alpha set above leaves it slightly see-through.
            request = Picasso.with(context).load(nativeAd.getMainImageUrl());

            request.noFade = true;

            request.transform(new ImageTransformation(context)).into(((ImageView) adView.findViewById(R.id.iv_big_background)), null);

            // Loaded is reported right after the view is built, without waiting for the background
            // image request.
            if (interstitialListener != null) {
                interstitialListener.onInterstitialLoaded();
            }
        }

        @Override
        public void onNativeAdFailed(NativeErrorCode errorCode) {
            if (interstitialListener != null) {
                // Every native error code becomes NETWORK_NO_FILL, so the specific cause is not
                // passed on.
                interstitialListener.onInterstitialFailed(MoPubErrorCode.NETWORK_NO_FILL);
            }
        }
    }
}
