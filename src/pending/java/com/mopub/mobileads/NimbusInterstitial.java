/*
 * Implements a MoPub custom interstitial that requests a Nimbus ad and shows it in a full-screen
 * dialog that cannot be cancelled. loadInterstitial reads the position name, countdown lengths and
 * bid floors from the server extras. It builds the request and hands it to the shared manager
 * together with an inner listener. That listener records the response and reports either a load or
 * a no-fill to MoPub. showInterstitial wires up close handling, starts a countdown that reveals
 * the close button, and renders the ad. Controller events then show video dialogs, report
 * impressions and clicks, and dismiss the dialog.
 */
package com.mopub.mobileads;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import unnamed.qs;
import unnamed.rs;
import unnamed.ts;
import unnamed.wr;
import unnamed.ym1;

public class NimbusInterstitial extends CustomEventInterstitial {

    public static final String KEY_EXTRA_POSITION_NAME = "position_name";
    public static final String KEY_EXTRA_STATIC_COUNTDOWN = "static_countdown";
    public static final String KEY_EXTRA_VIDEO_COUNTDOWN = "video_countdown";
    public static final String KEY_EXTRA_VIDEO_BID_FLOOR = "videoBidFloor";
    public static final String KEY_EXTRA_IMPRESSION_BID_FLOOR = "impressionBidFloor";
    public static final String KEY_EXTRA_BANNER_BID_FLOOR = "bannerBidFloor";

    /**
     * Static and shared by every instance. init must run before loadInterstitial, because
     * loadInterstitial dereferences this reference straight away.
     */
    public static WeakReference<AppCompatActivity> weakActivity;
    public static wr nimbusAdManager;

    public String mPositionName;
    public NimbusAdRenderedListener mNimbusAdRenderedListener;
    public CustomEventInterstitialListener mInterstitialListener;
    public float videoBidFloor;
    public float impressionBidFloor;
    public float bannerBidFloor;

    public Dialog mDialog;
    public ViewGroup adLayout;
    public TextView tvCountDown;
    public RelativeLayout btnCountDown;
    public RelativeLayout relativeLayout;
    public RelativeLayout btnClose;
    public Handler countDownHandler;
    public int countdownSecond;
    public int videoCountdownSecond;
    public int staticCountdownSecond;

    /**
     * Holds the activity weakly, so the static field does not keep it alive. Each call also
     * replaces the shared manager.
     */
    public static void init(AppCompatActivity activity) {
        weakActivity = new WeakReference<>(activity);
        nimbusAdManager = new wr();
    }

    @Override
    public void loadInterstitial(Context context, CustomEventInterstitialListener interstitialListener, Map<String, Object> map, Map<String, String> map1) {
        AppCompatActivity activity = weakActivity.get();
        // With no live activity the load returns silently, so MoPub is never told of either
        // success or failure.
        if (activity == null) return;
        //成員變數重新建立
        mInterstitialListener = interstitialListener;
        // A fresh listener for each load keeps adReady, adType and the controller from an earlier
        // ad from being reused.
        mNimbusAdRenderedListener = new NimbusAdRenderedListener();
        //dialog設定
        mDialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setCancelable(false);
        mDialog.setContentView(R.layout.nimbus_interstitial);
        //多廣告view
        adLayout = mDialog.findViewById(R.id.rl_ad);
        tvCountDown = mDialog.findViewById(R.id.tv_countdown);
        btnCountDown = mDialog.findViewById(R.id.btn_countdown);
        relativeLayout = adLayout.findViewById(R.id.rl_nimbus);
        btnClose = adLayout.findViewById(R.id.rl_close);
        //廣告位置名
        mPositionName = "MB Android";
        if (map1.containsKey(KEY_EXTRA_POSITION_NAME)) {
            mPositionName = (String) map1.get(KEY_EXTRA_POSITION_NAME);
        }
        //圖片廣告秒數
        staticCountdownSecond = 3;
        if (map1.containsKey(KEY_EXTRA_STATIC_COUNTDOWN)) {
            try {
                // A value that is not numeric falls back to the default. For example, "abc" keeps
                // 3 seconds, while "0" makes the close button appear at once.
                staticCountdownSecond = Integer.parseInt((String) map1.get(KEY_EXTRA_STATIC_COUNTDOWN));
            } catch (Exception e) {
                staticCountdownSecond = 3;
            }
        }
        //影片廣告秒數
        videoCountdownSecond = 5;
        if (map1.containsKey(KEY_EXTRA_VIDEO_COUNTDOWN)) {
            try {
                videoCountdownSecond = Integer.parseInt((String) map1.get(KEY_EXTRA_VIDEO_COUNTDOWN));
            } catch (Exception e) {
                videoCountdownSecond = 5;
            }
        }
        //影片廣告底價
        videoBidFloor = 3f;
        if (map1.containsKey(KEY_EXTRA_VIDEO_BID_FLOOR)) {
            // Floors default to 3 for video, 1 for impressions and 2 for banners, and are
            // overridden only when the extra key is present.
            videoBidFloor = Float.parseFloat((String) map1.get(KEY_EXTRA_VIDEO_BID_FLOOR));
        }
        //曝光量廣告底價
        impressionBidFloor = 1f;
        if (map1.containsKey(KEY_EXTRA_IMPRESSION_BID_FLOOR)) {
            impressionBidFloor = Float.parseFloat((String) map1.get(KEY_EXTRA_IMPRESSION_BID_FLOOR));
        }
        //圖片廣告底價
        bannerBidFloor = 2f;
        if (map1.containsKey(KEY_EXTRA_BANNER_BID_FLOOR)){
            bannerBidFloor = Float.parseFloat((String) map1.get(KEY_EXTRA_BANNER_BID_FLOOR));
        }

        bt nimbusRequest = bt.a(mPositionName);
        // Floors are set only on the first impression of the request built from the position name.
        nimbusRequest.a.imp[0].video.bidfloor = videoBidFloor;
        nimbusRequest.a.imp[0].banner.bidfloor = bannerBidFloor;
        // Results come back through mNimbusAdRenderedListener's onAdResponse or onError.
        nimbusAdManager.a(context, nimbusRequest, mNimbusAdRenderedListener);
    }

    @Override
    public void onInvalidate() {
        // With the listener dropped, a later showInterstitial does nothing and the dismiss handler
        // skips adClose.
        if (mNimbusAdRenderedListener != null) {
            mNimbusAdRenderedListener = null;
        }
    }

    @Override
    public void showInterstitial() {
        // Does nothing unless a response set adReady and no impression has cleared it since.
        if (mNimbusAdRenderedListener != null && mNimbusAdRenderedListener.getAdReady()) {
            //設定dialog關閉時做的事情
            mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    //多播廣告dialog消失
                    if (mNimbusAdRenderedListener != null) mNimbusAdRenderedListener.adClose();
                }
            });
            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                }
            });
            //秒數為零直接顯示關閉按鈕，否則開始倒數
            countdownSecond = mNimbusAdRenderedListener.getCountdownStartNumber();
            if (countdownSecond == 0) {
                btnCountDown.setVisibility(View.GONE);
                btnClose.setVisibility(View.VISIBLE);
            } else {
                // new Handler() binds to the calling thread's Looper, so showInterstitial must run
                // on a thread that has one, normally the main thread.
                countDownHandler = new Handler();
                countDownHandler.post(countDownRunnable);
            }
            //非影片廣告直接顯示，影片廣告等載入後才顯示
            if (!mNimbusAdRenderedListener.getAdIsVideo()) {
                mDialog.show();
            }
            //執行adView
            mNimbusAdRenderedListener.adRender();
        }
    }

    /**
     * Carries the state of one ad from response to close. It is shared between the outer class's
     * show logic and the controller's event callbacks.
     */
    public class NimbusAdRenderedListener implements wr.a {
        public qs adController;
        public dt mNimbusResponse;
        public Boolean adReady = false;
        public String adType = "";
        public int bidInCents = -1;
        public String network = "";

        private NimbusAdRenderedListener() {}

        private int getCountdownStartNumber() {
            // adType starts as "", so before any response arrives every ad counts as static.
            if (adType.equals("video")) {
                return videoCountdownSecond;
            } else {
                return staticCountdownSecond;
            }
        }

        private boolean getAdIsVideo() {
            if (adType.equals("video")) {
                return true;
            } else {
                return false;
            }
        }

        //adController看來都需要先從Render拿到
        private void adStart() {
            // adController stays null until onAdRendered runs, so calls made before rendering are
            // silently skipped.
            if (adController != null)
                adController.start();
        }

        private void adShow() {
            if (adReady)
                adStart();
        }

        private void adStop() {
            if (adController != null)
                adController.stop();
        }

        private void adClose() {
            // Readiness is cleared first. MoPub hears of the dismissal only if a controller was
            // actually rendered.
            adReady = false;
            if (adController != null) {
                adController.destroy();
                if (mInterstitialListener != null)
                    mInterstitialListener.onInterstitialDismissed();
            }
        }

        private void adRender() {
            // Draws the stored response into relativeLayout and passes this listener, so the
            // rendered controller can arrive through onAdRendered.
            ts.a(mNimbusResponse, relativeLayout, NimbusAdRenderedListener.this); // <-- Callback here
        }

        private Boolean getAdReady() {
            return adReady;
        }

        private void noFill() {
            if (mInterstitialListener != null)
                mInterstitialListener.onInterstitialFailed(MoPubErrorCode.NETWORK_NO_FILL);
            // Cleared after reporting, so a later showInterstitial on this load does nothing.
            adReady = false;
        }

        @Override
        public void onError(NimbusError nimbusError) {
            // Logs the error first, then reports no-fill, so the event is recorded even if MoPub
            // reacts by discarding this instance.
            handleError(nimbusError, "NimbusAdNoFill");
            noFill();
        }

        @Override
        public void onAdResponse(dt nimbusResponse) {
            // A null response is ignored, which leaves the load unreported to MoPub.
            if (nimbusResponse != null) {
                mNimbusResponse = nimbusResponse;
                adType = nimbusResponse.type;
                bidInCents = nimbusResponse.bid_in_cents;
                network = nimbusResponse.network;
                adReady = true;
                AppCompatActivity activity = weakActivity.get();
                // The bid details go to ym1.M only when the live activity is a MainPage.
                if (activity instanceof MainPage)
                    ym1.M((MainPage) activity, adType, mPositionName, network, bidInCents);
                if (mInterstitialListener != null)
                    mInterstitialListener.onInterstitialLoaded();
            }
        }

        @Override
        public void onAdRendered(qs nimbusAd) {
            adController = nimbusAd;
            // Registers for controller events. These decide when a video dialog appears and when
            // impressions, clicks and completion are reported.
            adController.a().add(new NimbusError.b() { // <-- AdController events
                @Override
                public void onAdEvent(rs event) {
                    if (event == rs.LOADED) {
                        //影片廣告才需要再顯示內容
                        if (getAdIsVideo())
                            mDialog.show();
                    } else if (event == rs.IMPRESSION) {
                        if (mInterstitialListener != null)
                            mInterstitialListener.onInterstitialShown();
                        JSONObject props = new JSONObject();
                        try {
                            props.put("network", network);
                            props.put("adType", adType);
                            props.put("positionName", mPositionName);
                            props.put("bidInCents", bidInCents);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        AppCompatActivity activity = weakActivity.get();
                        if (activity != null)
                            MixerBoxUtils.G0(activity, "NimbusAdImpression", props);
                        // After an impression the ad no longer counts as ready, so it cannot be
                        // shown a second time.
                        adReady = false;
                    } else if (event == rs.CLICKED) {
                        // A click stops the controller before MoPub is told about it.
                        adStop();
                        if (mInterstitialListener != null)
                            mInterstitialListener.onInterstitialClicked();
                        return;
                    } else if (event == rs.COMPLETED) {
                        // Dismissing here runs the dismiss listener, which calls adClose.
                        mDialog.dismiss();
                    }
                }

                @Override
                public void onError(NimbusError nimbusError) {
                    handleError(nimbusError, "NimbusAdControllerError");
                }
            });
            // Must run after adController is assigned, because fitAdView reads its view.
            fitAdView();
        }

        private void fitAdView() {
            View render = adController.getView();
            if (render != null) {
                render.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(
                            View v,
                            int left, int top, int right, int bottom,
                            int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        // Make sure the ad renderer is scaled to fit into the layout
                        float scale = Math.min((float) relativeLayout.getWidth() / v.getWidth(), (float) relativeLayout.getHeight() / v.getHeight());
                        // The scale is the smaller of the width and height ratios, so the whole
                        // view fits. For example, a 1280x720 view in a 1080x1920 container gives
                        // min(0.84375, 2.67) = 0.84375.
                        v.setScaleX(scale);
                        v.setScaleY(scale);
                        // Removed after the first layout pass, so the scale is computed only once.
                        v.removeOnLayoutChangeListener(this);
                    }
                });
            }
        }

        private void handleError(NimbusError nimbusError, String nameEvent) {
            nimbusError.a.ordinal();
            JSONObject props = new JSONObject();
            try {
                // The type is always "onAdRenderedError". Only nameEvent tells a request failure
                // ("NimbusAdNoFill") from a controller failure ("NimbusAdControllerError").
                props.put("type", "onAdRenderedError");
                props.put("errorType", nimbusError.a);
                props.put("positionName", mPositionName);
            } catch (Exception e) {
                e.printStackTrace();
            }
            AppCompatActivity activity = weakActivity.get();
            if (activity != null)
                MixerBoxUtils.G0(activity, nameEvent, props);
        }
    }

    public Runnable countDownRunnable = new Runnable() {
        @Override
        public void run() {
            // Starting at 3, the runnable shows 3, 2 and 1 one second apart. One second after
            // showing 1, it hides the countdown and shows the close button.
            if (countdownSecond > 0) {
                tvCountDown.setText(String.valueOf(countdownSecond));
                countdownSecond -= 1;
                countDownHandler.postDelayed(this, 1000);
            } else {
                btnCountDown.setVisibility(View.GONE);
                btnClose.setVisibility(View.VISIBLE);
            }
        }
    };
}
