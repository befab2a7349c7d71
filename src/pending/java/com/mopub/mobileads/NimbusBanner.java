/*
 * Loads a banner for the mediation layer and reports the outcome through the stored
 * CustomEventBannerListener. loadBanner reads the position, height and bid floors from the server
 * extras, builds a full-width FrameLayout container and a request with a single impression, and
 * passes both to the shared static nimbusAdManager along with a new NimbusAdRenderedListener. That
 * listener keeps the response's network, type and bid for impression logging. On render it
 * registers an event handler and reports the container as loaded, and on error it reports no fill.
 * The static init must run before the first load, because loadBanner and the listener use both
 * static fields it sets.
 */
package com.mopub.mobileads;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.adsbynimbus.NimbusError;

import java.lang.ref.WeakReference;
import java.util.Map;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

import unnamed.bs;
import unnamed.bt;
import unnamed.cs;
import unnamed.ct;
import unnamed.dt;
import unnamed.fs;
import unnamed.hs;
import unnamed.qs;
import unnamed.rs;
import unnamed.wr;
import unnamed.xr;

public class NimbusBanner extends CustomEventBanner {

    /**
     * Set at the start of every load, so callbacks from this instance's listener report to the
     * caller of the latest loadBanner.
     */
    public CustomEventBanner.CustomEventBannerListener mBannerListener;

    public String mPositionName;
    /**
     * Height in dp, defaulting to 50; it is multiplied by the screen density to get the
     * container's pixel height.
     */
    public int mHeight;
    public NimbusAdRenderedListener mNimbusAdRenderedListener;
    public FrameLayout nimbusView;

    /**
     * Each floor keeps its default unless the server extras hold the key; Float.parseFloat throws
     * on a non-numeric value, which aborts loadBanner.
     */
    public float videoBidFloor;
    public float impressionBidFloor;
    public float bannerBidFloor;

    public static final String KEY_EXTRA_VIDEO_BID_FLOOR = "videoBidFloor";
    public static final String KEY_EXTRA_IMPRESSION_BID_FLOOR = "impressionBidFloor";
    public static final String KEY_EXTRA_BANNER_BID_FLOOR = "bannerBidFloor";
    public static final String KEY_EXTRA_POSITION_NAME = "position_name";
    public static final String KEY_EXTRA_HEIGHT = "height";
    /**
     * A weak reference, so get() may return null after the activity is gone, and that null is
     * passed on to the logging calls.
     */
    public static WeakReference<AppCompatActivity> weakActivity;
    public static wr nimbusAdManager;

    /**
     * Must be called before loadBanner, which calls nimbusAdManager.a and would throw
     * NullPointerException otherwise; calling it again replaces both static fields for every
     * instance.
     */
    public static void init(AppCompatActivity activity){
        weakActivity = new WeakReference<>(activity);
        nimbusAdManager = new wr();
    }

    @Override
    public void loadBanner(final Context context, final CustomEventBannerListener customEventBannerListener, final Map<String, Object> localExtras, final Map<String, String> serverExtras) {


        mBannerListener = customEventBannerListener;

        // start to initial and load ad unit from nimbus server
         mNimbusAdRenderedListener = new NimbusAdRenderedListener();

        // A request is made only when the context is a MainPage whose G0 field is true; any other
        // context fails at once with ADAPTER_CONFIGURATION_ERROR.
        if (context instanceof MainPage && ((MainPage) context).G0) {

            // position name
            mPositionName = "MB Android";
            if (serverExtras.containsKey(KEY_EXTRA_POSITION_NAME)) {
                mPositionName = serverExtras.get(KEY_EXTRA_POSITION_NAME);
            }

            // height
            mHeight = 50;
            if (serverExtras.containsKey(KEY_EXTRA_HEIGHT)) {
                // There is no fallback here: a non-integer height throws NumberFormatException out
                // of loadBanner.
                mHeight = Integer.parseInt(serverExtras.get(KEY_EXTRA_HEIGHT));
            }

            // default bid floors, overridden by server extras
            videoBidFloor = 3.0f;
            if (serverExtras.containsKey(KEY_EXTRA_VIDEO_BID_FLOOR)){
                videoBidFloor = Float.parseFloat(serverExtras.get(KEY_EXTRA_VIDEO_BID_FLOOR));
            }

            impressionBidFloor = 1.0f;
            if (serverExtras.containsKey(KEY_EXTRA_IMPRESSION_BID_FLOOR)){
                impressionBidFloor = Float.parseFloat(serverExtras.get(KEY_EXTRA_IMPRESSION_BID_FLOOR));
            }

            bannerBidFloor = 1.0f;
            if (serverExtras.containsKey(KEY_EXTRA_BANNER_BID_FLOOR)){
                bannerBidFloor = Float.parseFloat(serverExtras.get(KEY_EXTRA_BANNER_BID_FLOOR));
            }

            // setup container view, use full width and the configured height
            nimbusView = new FrameLayout(context);
            // The pixel height is density times mHeight, truncated: with the default 50 and
            // density 2.75 the container is 137 px tall.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) (context.getResources().getDisplayMetrics().density * mHeight));
            nimbusView.setLayoutParams(layoutParams);


            // main banner request code
            fs adSize = fs.c;
            // The single impression is tagged with the position name, and its banner width and
            // height come from adSize rather than from mHeight.
            bt adRequest = new ct(mPositionName, new cs(), 0);
            hs imp = new hs();
            imp.ext = new hs.a();
            imp.ext.position = mPositionName;
            imp.banner = new bs();
            imp.banner.api = new int[]{3, 5};
            imp.banner.pos = 5;
            imp.banner.w = adSize.w;
            imp.banner.h = adSize.h;
            adRequest.a.imp = new hs[]{imp};
            ct.b(adRequest);

            // start to load ad banner
            nimbusAdManager.a(context, adRequest, new xr(null, nimbusView, mNimbusAdRenderedListener));


        } else {
            mBannerListener.onBannerFailed(MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR);
        }
    }

    @Override
    public void onInvalidate() {
        // Destroys the controller if one was rendered, then clears the field so a second call does
        // nothing.
        if (mNimbusAdRenderedListener != null) {
            mNimbusAdRenderedListener.adDestroy();
            mNimbusAdRenderedListener = null;
        }
    }

    /**
     * One instance per load; it gets the manager's response, render and error callbacks and holds
     * the response fields used in the impression event.
     */
    public class NimbusAdRenderedListener implements wr.a {


        public qs adController;
        /**
         * Until onAdResponse runs, an impression is logged with empty strings and -1 cents.
         */
        public String adType = "";
        public int bidInCents = -1;
        public String network = "";

        private NimbusAdRenderedListener() {}

        // nimbus sdk listener for rendered ad and response
        @Override
        public void onAdRendered(qs adController) {
            this.adController = adController;
            // Registers the event handler before reporting the banner loaded; LOADED and COMPLETED
            // are ignored, IMPRESSION is logged with the stored response data and CLICKED is
            // forwarded to the banner listener.
            this.adController.a().add(new NimbusError.b() {

                public void onAdEvent(rs adEvent) {

                    if (adEvent == rs.LOADED) {
                        return;
                    }


                    if (adEvent == rs.IMPRESSION) {
                        JSONObject jsonObj = new JSONObject();
                        try {
                            jsonObj.put("network", network);
                            jsonObj.put("adType", adType);
                            jsonObj.put("positionName", mPositionName);
                            jsonObj.put("bidInCents", bidInCents);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        MixerBoxUtils.G0(weakActivity.get(), "NimbusAdImpression", jsonObj);
                        return;
                    }
                    if (adEvent == rs.CLICKED) {
                        if (mBannerListener != null) {
                            mBannerListener.onBannerClicked();
                        }
                        return;
                    }
                    if (adEvent == rs.COMPLETED) {
                        return;
                    }
                }

                @Override
                public void onError(NimbusError nimbusError) {
                    handleError(nimbusError, "NimbusAdControllerError");
                }
            });

            // Reports the container built in loadBanner as the loaded view, not the controller's
            // own view.
            if (mBannerListener != null) {
                mBannerListener.onBannerLoaded(nimbusView);
            }
        }


        @Override
        public void onAdResponse(dt adResponse) {
            // A null response leaves the defaults in place.
            if (adResponse != null) {
                this.adType = adResponse.type;
                this.bidInCents = adResponse.bid_in_cents;
                this.network = adResponse.network;
            }
        }

        private void adDestroy() {
            if (this.adController != null) {
                this.adController.destroy();
            }
        }

        private void adStart() {
            if (this.adController != null) {
                this.adController.start();
            }
        }

        /**
         * Load-level failure: it is logged as NimbusAdNoFill and then always reported as
         * NETWORK_NO_FILL, whatever the error kind.
         */
        @Override
        public void onError(NimbusError nimbusError) {
            handleError(nimbusError, "NimbusAdNoFill");
            noFill();
        }

        private void noFill() {

            if (mBannerListener != null) {
                mBannerListener.onBannerFailed(MoPubErrorCode.NETWORK_NO_FILL);
            }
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
