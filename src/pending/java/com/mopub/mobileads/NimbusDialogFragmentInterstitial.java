/*
 * Loads and shows an interstitial for the mediation layer. loadInterstitial inflates the
 * nimbus_interstitial layout, reads the position, countdowns and bid floors from the server
 * extras, and requests an ad through the shared static manager. onAdResponse stores the response,
 * marks the ad ready and reports it loaded. showInterstitial then puts the inflated view in a
 * NimbusAdDialogFragment and passes the stored response and its RelativeLayout to ts.a, after
 * which the rendered controller's events drive the shown, clicked and dismissed reports. The order
 * of calls must be init, loadInterstitial, then showInterstitial after onInterstitialLoaded; an
 * earlier show returns without effect. Static ads show the dialog at once, while video ads wait
 * for the LOADED event.
 */
package com.mopub.mobileads;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.adsbynimbus.NimbusError;

import java.lang.ref.WeakReference;
import java.util.Map;

import mb32r.musica.gratis.music.player.free.download.R;
import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

import unnamed.bt;
import unnamed.dt;
import unnamed.gt0;
import unnamed.qs;
import unnamed.rs;
import unnamed.ts;
import unnamed.wr;
import unnamed.ym1;

public class NimbusDialogFragmentInterstitial extends CustomEventInterstitial {

    /**
     * Set on every load, so callbacks report to the caller of the latest loadInterstitial.
     */
    public CustomEventInterstitialListener mInterstitialListener;
    public RelativeLayout relativeLayout;
    public String mPositionName;
    public NimbusAdRenderedListener mNimbusAdRenderedListener;
    public NimbusAdDialogFragment adDialogFragment;
    /**
     * Inflated once per load and handed to the dialog in showInterstitial; the relativeLayout
     * inside it is the render target and also the reference size for scaling.
     */
    public View adView;

    /**
     * Seconds passed to the dialog as its countdown start: video ads use videoCountdownSecond and
     * all other types use staticCountdownSecond.
     */
    public int videoCountdownSecond;
    public int staticCountdownSecond;

    public float videoBidFloor;
    public float impressionBidFloor;
    public float bannerBidFloor;

    public static final String KEY_EXTRA_VIDEO_BID_FLOOR = "videoBidFloor";
    public static final String KEY_EXTRA_IMPRESSION_BID_FLOOR = "impressionBidFloor";
    public static final String KEY_EXTRA_BANNER_BID_FLOOR = "bannerBidFloor";
    public static final String KEY_EXTRA_VIDEO_COUNTDOWN = "video_countdown";
    public static final String KEY_EXTRA_STATIC_COUNTDOWN = "static_countdown";
    public static final String KEY_EXTRA_POSITION_NAME = "position_name";
    public static WeakReference<AppCompatActivity> weakActivity;
    public static wr nimbusAdManager;

    public static void init(AppCompatActivity activity) {
        weakActivity = new WeakReference<>(activity);
        nimbusAdManager = new wr();
    }

    @Override
    public void loadInterstitial(Context context, CustomEventInterstitialListener customEventInterstitialListener, Map<String, Object> localExtras, Map<String, String> serverExtras) {

        mInterstitialListener = customEventInterstitialListener;
        mNimbusAdRenderedListener = new NimbusAdRenderedListener();

        // Inflated with a null root, so the view has no parent until the dialog takes it.
        adView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.nimbus_interstitial, null);
        relativeLayout = adView.findViewById(R.id.rl_nimbus);

        // position name
        mPositionName = "MB Android";
        if (serverExtras.containsKey(KEY_EXTRA_POSITION_NAME)) {
            mPositionName = serverExtras.get(KEY_EXTRA_POSITION_NAME);
        }

        // get timer for static
        staticCountdownSecond = 3;
        if (serverExtras.containsKey(KEY_EXTRA_STATIC_COUNTDOWN)) {
            try {
                staticCountdownSecond = Integer.parseInt(serverExtras.get(KEY_EXTRA_STATIC_COUNTDOWN));
            } catch (Exception e) {
                staticCountdownSecond = 3;
            }
        }

        // get timer for video
        videoCountdownSecond = 5;
        if (serverExtras.containsKey(KEY_EXTRA_VIDEO_COUNTDOWN)) {
            try {
                videoCountdownSecond = Integer.parseInt(serverExtras.get(KEY_EXTRA_VIDEO_COUNTDOWN));
            } catch (Exception e) {
                videoCountdownSecond = 5;
            }
        }

        // default bid floors, overridden by server extras
        videoBidFloor = 3.0f;
        // Unlike the countdowns, the floors have no try block, so a non-numeric value throws out
        // of loadInterstitial.
        if (serverExtras.containsKey(KEY_EXTRA_VIDEO_BID_FLOOR)) {
            videoBidFloor = Float.parseFloat(serverExtras.get(KEY_EXTRA_VIDEO_BID_FLOOR));
        }

        impressionBidFloor = 1.0f;
        if (serverExtras.containsKey(KEY_EXTRA_IMPRESSION_BID_FLOOR)) {
            impressionBidFloor = Float.parseFloat(serverExtras.get(KEY_EXTRA_IMPRESSION_BID_FLOOR));
        }

        // The default banner floor is 2.0 here, compared with 1.0 for the other floors.
        bannerBidFloor = 2.0f;
        if (serverExtras.containsKey(KEY_EXTRA_BANNER_BID_FLOOR)) {
            bannerBidFloor = Float.parseFloat(serverExtras.get(KEY_EXTRA_BANNER_BID_FLOOR));
        }

        // Writes the floors into the first impression of the request from bt.a, which relies on
        // that impression carrying both a video object and a banner object.
        bt adRequest = bt.a(mPositionName);
        adRequest.a.imp[0].video.bidfloor = videoBidFloor;
        adRequest.a.imp[0].banner.bidfloor = bannerBidFloor;
        nimbusAdManager.a(context, adRequest, mNimbusAdRenderedListener);
    }

    @Override
    public void onInvalidate() {
        // Only drops the listener; unlike adClose, it does not destroy a rendered controller or
        // report a dismissal.
        if (mNimbusAdRenderedListener != null) {
            mNimbusAdRenderedListener = null;
        }
    }

    @Override
    public void showInterstitial() {
        // Returns silently, with no failure reported, when the listener was invalidated or no
        // response has arrived yet.
        if (mNimbusAdRenderedListener != null) {
            // nothing to show until an ad response arrived
            if (!mNimbusAdRenderedListener.getAdReady()) {
                return;
            }

            // show ad in a dialog
            adDialogFragment = new NimbusAdDialogFragment();
            // Closing the dialog in any way, including the COMPLETED dismissal, goes through
            // adClose, which clears adReady and destroys the controller.
            adDialogFragment.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (mNimbusAdRenderedListener != null) {
                        mNimbusAdRenderedListener.adClose();
                    }
                }
            });
            adDialogFragment.setDialogView(adView);
            // The countdown is chosen by the stored adType, so it must be set before the dialog is
            // shown.
            adDialogFragment.setCountSec(mNimbusAdRenderedListener.getCountdownStartNumber());
            AppCompatActivity activity = weakActivity.get();
            // If the activity was collected, the dialog is never shown here, but rendering still
            // starts below.
            if (activity != null) {
                // a video ad's dialog is shown once the video has loaded
                if (!mNimbusAdRenderedListener.getAdIsVideo()) {
                    adDialogFragment.show(activity.getSupportFragmentManager(), "nimbus_fragment");
                }
            }

            // start to show ad, no matter video or not
            mNimbusAdRenderedListener.adRender();
        }
    }

    /**
     * One instance per load; it holds the response from onAdResponse, the controller from
     * onAdRendered and the ready flag that showInterstitial checks.
     */
    public class NimbusAdRenderedListener implements wr.a {

        public dt mNimbusResponse;
        public qs adController;
        public String adType = "";
        public int bidInCents = -1;
        public String network = "";
        /**
         * True from a non-null response until an impression, a close or a load error; a second
         * show before the next response therefore returns early.
         */
        public Boolean adReady = false;

        private NimbusAdRenderedListener() {}

        // nimbus sdk listener for rendered ad and response
        @Override
        public void onAdRendered(qs adController) {
            this.adController = adController;
            // Event handler for the rendered controller: LOADED shows the dialog for video ads,
            // IMPRESSION reports shown and logs the bid data, CLICKED stops the ad and reports the
            // click, and COMPLETED dismisses the dialog.
            this.adController.a().add(new NimbusError.b() {
                public void onAdEvent(rs adEvent) {

                    AppCompatActivity activity = weakActivity.get();
                    if (adEvent == rs.LOADED) {
                        // if this is video and linked to main page
                        if (getAdIsVideo() && activity instanceof MainPage) {
                            if (((MainPage) activity).G0) {
                                adDialogFragment.show(activity.getSupportFragmentManager(), "nimbus_fragment");
                            }
                        }
                        return;
                    }
                    if (adEvent == rs.IMPRESSION) {

                        if (mInterstitialListener != null) {
                            mInterstitialListener.onInterstitialShown();
                        }

                        JSONObject jsonObj = new JSONObject();
                         try {
                         jsonObj.put("network", network);
                         jsonObj.put("adType", adType);
                         jsonObj.put("positionName", mPositionName);
                         jsonObj.put("bidInCents", bidInCents);
                         } catch (Exception e) {
                         e.printStackTrace();
                         }
                        MixerBoxUtils.G0(activity, "NimbusAdImpression", jsonObj);

                        adReady = false;
                        return;
                    }
                    if (adEvent == rs.CLICKED) {

                        // Stops the controller before reporting the click.
                        adStop();
                        if (mInterstitialListener != null) {
                            mInterstitialListener.onInterstitialClicked();
                        }
                        return;
                    }
                    if (adEvent == rs.COMPLETED) {
                        // Runs even if the activity has already saved its state; any exception is
                        // passed to gt0.a().b instead of being thrown.
                        try {
                            adDialogFragment.dismissAllowingStateLoss();
                        } catch (Exception e) {
                            gt0.a().b(e);
                        }
                    }
                }

                @Override
                public void onError(NimbusError nimbusError) {
                    handleError(nimbusError, "NimbusAdControllerError");
                }
            });

            // Called after the handler is registered; it depends on adController having just been
            // set.
            fitAdView();
        }


        @Override
        public void onAdResponse(dt adResponse) {

            if (adResponse != null) {
                // Kept so adRender can later pass it to ts.a; adRender is reached only when
                // adReady is true, so this field is set by then.
                mNimbusResponse = adResponse;
                this.adType = adResponse.type;
                this.bidInCents = adResponse.bid_in_cents;
                this.network = adResponse.network;
                this.adReady = true;

                AppCompatActivity activity = weakActivity.get();
                // ym1.M receives the response data only when the activity is a MainPage.
                if (activity instanceof MainPage) {
                    ym1.M((MainPage) activity, adType, mPositionName, network, bidInCents);
                }
                if (mInterstitialListener != null) {
                    mInterstitialListener.onInterstitialLoaded();
                }
            }
        }

        private void adShow() {
            if (adReady) {
                adStart();
            }
        }

        private void adStart() {
            if (this.adController != null) {
                this.adController.start();
            }
        }


        // scale the ad view to fit inside the container
        private void fitAdView() {
            final View adView = this.adController.getView();
            if (adView != null) {
                adView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View view, int l, int t, int r, int b, int oldL, int oldT, int oldR, int oldB) {
                        // Skips layout passes in which the ad has no size yet, so the listener
                        // stays attached for the next pass.
                        if (adView.getWidth() <= 0 || adView.getHeight() <= 0) {
                            return;
                        }

                        // Uses one uniform scale, the smaller ratio, so the ad fits both
                        // dimensions; for example, a 320x480 ad in a 1080x1200 container gives
                        // min(3.375, 2.5) = 2.5.
                        float scaleX = (float) relativeLayout.getWidth() / adView.getWidth();
                        float scaleY = (float) relativeLayout.getHeight() / adView.getHeight();
                        float scale = Math.min(scaleX, scaleY);
                        adView.setScaleX(scale);
                        adView.setScaleY(scale);

                        // Removed after the first sized layout, so later size changes are not
                        // rescaled.
                        adView.removeOnLayoutChangeListener(this);
                    }
                });
            }
        }

        /**
         * Reports a dismissal only when a controller exists; a dialog closed before render just
         * clears adReady.
         */
        private void adClose() {
            this.adReady = false;
            if (this.adController != null) {
                this.adController.destroy();
                if (mInterstitialListener != null) {
                    mInterstitialListener.onInterstitialDismissed();
                }
            }
        }

        private void adStop() {
            if (this.adController != null) {
                this.adController.stop();
            }
        }

        /**
         * Passes the stored response, the container and this listener to ts.a.
         */
        private void adRender() {
            ts.a(this.mNimbusResponse, relativeLayout, this);
        }

        /**
         * Case-sensitive match on "video"; the empty default counts as not video.
         */
        private boolean getAdIsVideo() {
            if (this.adType.equals("video")) {
                return true;
            }
            return false;
        }

        private int getCountdownStartNumber() {
            if (this.adType.equals("video")) {
                return videoCountdownSecond;
            }
            return staticCountdownSecond;
        }

        private Boolean getAdReady() {
            return this.adReady;
        }

        /**
         * Load-level failure: it is logged as NimbusAdNoFill and then always reported as
         * NETWORK_NO_FILL.
         */
        @Override
        public void onError(NimbusError nimbusError) {
            handleError(nimbusError, "NimbusAdNoFill");
            noFill();
        }

        /**
         * Also clears adReady, so a later showInterstitial does nothing.
         */
        private void noFill() {
            if (mInterstitialListener != null) {
                mInterstitialListener.onInterstitialFailed(MoPubErrorCode.NETWORK_NO_FILL);
            }
            adReady = false;
        }

        /**
         * Logs under eventName a JSON object with the fixed type onAdRenderedError, nimbusError.a
         * as errorType, and the position name; controller errors and no-fill differ only in
         * eventName.
         */
        private void handleError(NimbusError nimbusError, String eventName) {
            switch (nimbusError.a) {
                case NOT_INITIALIZED:
                case NO_BID:
                case NETWORK_ERROR:
                case RENDERER_ERROR:
                case CONTROLLER_ERROR:
                case WEBVIEW_ERROR:
                default:
                    break;
            }
            JSONObject jsonObj = new JSONObject();
            try {
                jsonObj.put("type", "onAdRenderedError");
                jsonObj.put("errorType", nimbusError.a);
                jsonObj.put("positionName", mPositionName);
            } catch (Exception e) {
                e.printStackTrace();
            }
            MixerBoxUtils.G0(weakActivity.get(), eventName, jsonObj);
        }
    }


}
