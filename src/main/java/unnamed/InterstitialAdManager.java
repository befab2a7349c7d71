/*
 * Coordinates AppLovin MAX ads for one activity: it initialises the SDK, builds a banner holder on
 * demand, keeps four native ad loaders (full, large, small and small banner) and decides when an
 * interstitial may be shown. The native getters return a loaded view or null, and on a miss they
 * start a load guarded by a per-slot loading flag that the MAX native callbacks clear again,
 * matched by ad unit id. Interstitials pass through canShowInterstitial, which combines
 * first-launch and cooldown timestamps from PreferenceCache with AdConfig switches, and are then
 * shown through a dialog. The display and hide callbacks record the last-shown time, refresh the
 * player notification and play search songs the page held back. Most UI work goes through pageHost
 * cast to MainPage, so those paths do nothing until it is set.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.annotation.Nullable;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkSettings;

import java.lang.ref.WeakReference;
import java.util.Calendar;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.MyApplication;
import lanmevia.mb32.player.MixerBoxMusicPlayerService;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the listener for both banner or interstitial events and native ad events, so each
 * callback below branches on the ad format or the ad unit id.
 */
public final class InterstitialAdManager extends MaxNativeAdListener implements MaxAdViewAdListener {

    /**
     * Process-wide singleton set by getInstance; it keeps the activity from the first call, and
     * activities passed on later calls are ignored.
     */
    public static InterstitialAdManager instance;
    /**
     * Per-slot loading guards: each is set when a load starts and cleared by onNativeAdLoaded or
     * onNativeAdLoadFailed for that slot's unit id; while a flag is true the matching getter
     * starts no second load.
     */
    public boolean fullAdLoading;
    public boolean smallAdLoading;
    public boolean largeAdLoading;
    public boolean bannerAdLoading;
    /**
     * Mirrors the last setBannerAutoRefresh call; refreshBanner does not show the banner itself
     * while this is true.
     */
    public boolean bannerAutoRefreshing;
    /**
     * Held weakly so the singleton does not keep the activity alive; methods that need it return
     * early once it has been collected.
     */
    public WeakReference<Activity> activityRef;
    /**
     * While this is null, isInterstitialReady reports false.
     */
    public InterstitialController interstitialController;
    public BannerAdHolder bannerAd;
    /**
     * Every use casts this to MainPage.
     */
    public PageHost pageHost;
    /**
     * refreshBanner acts only once this is true; before that it just sets pendingBannerRefresh.
     */
    public boolean pageReady;
    public boolean adLoadingDisabled;
    public boolean pendingBannerRefresh;
    public boolean paused;
    /**
     * True between onAdDisplayed and onAdHidden for interstitial formats; loadInterstitialIfNeeded
     * does nothing while it is set.
     */
    public boolean interstitialShowing;
    /**
     * When false, the native getters start no load and the load methods return at once.
     */
    public boolean adsEnabled;
    public NativeAdLoader nativeFullAd;
    public NativeAdLoader nativeSmallAd;
    public NativeAdLoader nativeLargeAd;
    public NativeAdLoader nativeSmallBannerAd;
    /**
     * A single JSON object reused by every loadInterstitialIfNeeded call, so its phase and
     * placement keys are overwritten each time, not accumulated.
     */
    public final JSONObject pendingParams;

    public InterstitialAdManager(Activity activity) {
        this.pageReady = false;
        this.adLoadingDisabled = false;
        this.pendingBannerRefresh = false;
        this.fullAdLoading = false;
        this.smallAdLoading = false;
        this.largeAdLoading = false;
        this.bannerAdLoading = false;
        this.bannerAutoRefreshing = false;
        this.paused = false;
        this.interstitialShowing = false;
        this.adsEnabled = true;
        this.pendingParams = new JSONObject();
        this.activityRef = new WeakReference<>(activity);
        // Replaces the default of true set above with the remote config value, so the AdConfig
        // singleton must be usable when the manager is built.
        this.adsEnabled = AdConfig.getInstance().getShouldLoadNativeAd();
    }

    /**
     * Maps the full-screen layout's child ids onto MAX native template roles; the large binder
     * uses the same child ids and differs only in its layout.
     */
    public static MaxNativeAdViewBinder createFullBinder() {
        return new MaxNativeAdViewBinder.Builder(R.layout.layout_max_nativefull)
                .setTitleTextViewId(R.id.player_ads_native_title_tv)
                .setBodyTextViewId(R.id.player_ads_native_text_tv)
                .setAdvertiserTextViewId(R.id.player_ads_native_advertiser_tv)
                .setIconImageViewId(R.id.player_ads_native_icon)
                .setMediaContentViewGroupId(R.id.player_ads_native_main_iv)
                .setCallToActionButtonId(R.id.player_ads_native_action_tv)
                .build();
    }

    /**
     * Double-checked creation: the lock is taken only while no instance exists, and the activity
     * argument matters only on the call that creates it.
     */
    public static InterstitialAdManager getInstance(Activity activity) {
        if (InterstitialAdManager.instance == null) {
            synchronized (InterstitialAdManager.class) {
                if (InterstitialAdManager.instance == null) {
                    InterstitialAdManager.instance = new InterstitialAdManager(activity);
                }
            }
        }

        return InterstitialAdManager.instance;
    }

    public static MaxNativeAdViewBinder createLargeBinder() {
        return new MaxNativeAdViewBinder.Builder(R.layout.layout_max_native_large)
                .setTitleTextViewId(R.id.player_ads_native_title_tv)
                .setBodyTextViewId(R.id.player_ads_native_text_tv)
                .setAdvertiserTextViewId(R.id.player_ads_native_advertiser_tv)
                .setIconImageViewId(R.id.player_ads_native_icon)
                .setMediaContentViewGroupId(R.id.player_ads_native_main_iv)
                .setCallToActionButtonId(R.id.player_ads_native_action_tv)
                .build();
    }

    /**
     * Unlike the full and large binders, this one binds no media view, so small and small-banner
     * native ads render without media content.
     */
    public static MaxNativeAdViewBinder createSmallBinder() {
        return new MaxNativeAdViewBinder.Builder(R.layout.layout_max_native_small)
                .setTitleTextViewId(R.id.player_ads_native_title_tv)
                .setBodyTextViewId(R.id.player_ads_native_text_tv)
                .setAdvertiserTextViewId(R.id.player_ads_native_advertiser_tv)
                .setIconImageViewId(R.id.player_ads_native_icon)
                .setCallToActionButtonId(R.id.player_ads_native_action_tv)
                .build();
    }

    /**
     * Runs the checks in order and returns true only when all pass: activity and page present,
     * first-launch grace period, navigation cooldown for page switches, launch suppression,
     * onboarding finished, placement enabled, page state, and finally the gap since the last
     * interstitial.
     */
    public final boolean canShowInterstitial(String placement) {
        final Activity activity = activityRef.get();

        if (activity == null) {
            return false;
        } else if (this.pageHost == null) {
            return false;
        } else {
            final Calendar cal = Calendar.getInstance();
            // A missing first-launch time reads as -1, so the limit becomes 599999 ms and any real
            // current time passes this check.
            final long f1ts = PreferenceCache.getLong(-1L, "firstlaunchtime", activity);
            // No interstitials during the first ten minutes after the first launch
            if (cal.getTimeInMillis() < f1ts + 600000L) {
                return false;
            } else {

                // Page-switch placements get an extra cooldown measured from the stored launch
                // time; for example a limit of 30 gives 30000 ms, so a launch 10 s ago blocks the
                // ad.
                if (placement.equals("switchTab") || placement.equals("placement_switch_page")) {
                    // Converts to seconds for the threshold test; the navigation cooldown applies
                    // only when the first launch is past that threshold and a launch time is
                    // stored (greater than zero).
                    final long f12ts = f1ts / 1000;
                    if (f12ts > 1600819200) {
                        final long tryDate = PreferenceCache.getLong(0L, "launchtime", activity);
                        final int l12time = AdConfig.getInstance().getAd().getInterstitial().getNavAdTimeLimit();
                        if (tryDate > 0L && cal.getTimeInMillis() - tryDate < l12time * 1000) {
                            return false;
                        }
                    }
                }

                // The double negation leaves the page's suppressLaunchInterstitial flag as it is,
                // so session-start placements are refused while that flag is set.
                if ((placement.equals("openApp") || placement.equals(
                        "placement_session_start")) && !!((MainPage) this.pageHost).suppressLaunchInterstitial) {
                    return false;
                }
                // The default of true means a missing onboarding preference does not block
                // interstitials.
                if (!PreferenceCache.getBoolean(activity, "overlayonboardingfinished", true)) {
                    return false;
                } else {
                    if (shouldShowInterstitial(placement)) {
                        final boolean ok = ((MainPage) this.pageHost).adState.interstitialEnabled
                                && !((MainPage) this.pageHost).isInterstitialBlocked();
                        if (ok) {
                            final int normalGap = AdConfig.getInstance().getAd().getInterstitial().getInterstitialGap();
                            // First-day users get the separate day-0 gap in place of the normal
                            // one.
                            final boolean isNewUsr = ((MyApplication) activity.getApplicationContext()).isFirstDay;

                            final int gap;
                            if (isNewUsr) {
                                gap = AdConfig.getInstance().getAd().getInterstitial().getD0InterstitialGap();
                            } else {
                                gap = normalGap;
                            }

                            // Example: a gap of 90 gives 90000 ms; if the last interstitial was 60
                            // s ago, diff is 60000 and the check fails. With no stored time the
                            // default 0 makes diff the full current epoch time, so it passes.
                            final long diff =
                                    Calendar.getInstance().getTimeInMillis() - PreferenceCache.getLong(
                                            0L, "lasthighcpminterstitialtime", activity);
                            // Allowed once the gap since the last interstitial has passed
                            if (diff >= gap * 1000) {
                                return true;
                            }
                        }
                    }
                    return false;
                }
            }
        }
    }

    /**
     * Returns the full native view only when loaded; otherwise it may hand a RefreshTask to
     * MainThreadDispatcher and returns null, so callers must ask again later. It also returns null
     * while loadFullNativeAd has never created the loader.
     */
    public final MaxNativeAdView getFullNativeAd() {
        final NativeAdLoader loader = this.nativeFullAd;

        if (loader == null) {
            return null;
        } else if (loader.isLoaded()) {
            return this.nativeFullAd.getAdView();
        } else {
            // The unlocked flag check avoids taking the lock on every miss; the conditions are
            // checked again under the lock so concurrent callers dispatch only one task.
            if (!this.fullAdLoading) {
                synchronized (this) {
                    if (!this.nativeFullAd.isLoaded() && !this.fullAdLoading && this.adsEnabled) {
                        this.fullAdLoading = true;
                        MainThreadDispatcher.dispatch(new RefreshTask(this, 23));
                    }
                }
            }

            return null;
        }
    }

    /**
     * Like getFullNativeAd, except a loaded view that already has a parent is not returned: the
     * loader is rebuilt through loadLargeNativeAd and this call yields null, so one view is never
     * added to two containers.
     */
    public final MaxNativeAdView getLargeNativeAd() {
        final NativeAdLoader loader = this.nativeLargeAd;

        if (loader == null) {
            return null;
        } else if (loader.isLoaded()) {
            if (this.nativeLargeAd.getAdView().getParent() == null) {
                return this.nativeLargeAd.getAdView();
            } else {
                // The view is already attached elsewhere; load a fresh one
                this.loadLargeNativeAd();
                return null;
            }
        } else {
            if (!this.largeAdLoading) {
                synchronized (this) {
                    if (!this.nativeLargeAd.isLoaded() && !this.largeAdLoading && this.adsEnabled) {
                        this.largeAdLoading = true;
                        MainThreadDispatcher.dispatch(new FullNativeLoadTask(this, 23));
                    }
                }
            }

            return null;
        }
    }

    /**
     * Differs from the other getters: it returns the loaded view without checking its parent, and
     * on a miss it reloads inline on the calling thread, clearing the config's loaded flag and
     * calling MAX loadAd into the existing ad view.
     */
    public final MaxNativeAdView getSmallNativeAd() {
        final NativeAdLoader loader = this.nativeSmallAd;

        if (loader == null) {
            return null;
        } else if (loader.isLoaded()) {
            return this.nativeSmallAd.getAdView();
        } else {
            if (!this.smallAdLoading) {
                synchronized (this) {
                    if (!this.nativeSmallAd.isLoaded() && !this.smallAdLoading && this.adsEnabled) {
                        this.smallAdLoading = true;
                        final NativeAdLoader.LoaderConfig loadTask = this.nativeSmallAd.state;

                        if (loadTask != null) {
                            loadTask.loaded = false;
                            final MaxNativeAdLoader maxLoader = loadTask.loader;

                            if (maxLoader != null) {
                                maxLoader.loadAd(loadTask.adView);
                            }
                        }
                    }
                }
            }

            return null;
        }
    }

    /**
     * Same pattern as getLargeNativeAd for the small banner slot: an attached view triggers
     * loadBannerNative, and a miss dispatches a BannerLoadTask.
     */
    public final MaxNativeAdView getBannerNativeAd() {
        final NativeAdLoader loader = this.nativeSmallBannerAd;

        if (loader == null) {
            return null;
        } else if (loader.isLoaded()) {
            if (this.nativeSmallBannerAd.getAdView().getParent() == null) {
                return this.nativeSmallBannerAd.getAdView();
            } else {
                // The view is already attached elsewhere; load a fresh one
                this.loadBannerNative();
                return null;
            }
        } else {
            if (!this.bannerAdLoading) {
                synchronized (this) {
                    if (!this.nativeSmallBannerAd.isLoaded() && !this.bannerAdLoading && this.adsEnabled) {
                        this.bannerAdLoading = true;
                        MainThreadDispatcher.dispatch(new BannerLoadTask(this, 20));
                    }
                }
            }

            return null;
        }
    }

    /**
     * Sets MAX as the mediation provider and passes the NATIVE, INTERSTITIAL and BANNER format
     * labels in disable_auto_retry_ad_formats before initialising, with SdkInitCallback receiving
     * the result; it does nothing once the activity is gone.
     */
    public final void initSdk() {
        final Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }

        AppLovinSdk sdk = AppLovinSdk.getInstance(activity);
        sdk.setMediationProvider("max");
        AppLovinSdkSettings settings = AppLovinSdk.getInstance(activity).getSettings();
        StringBuilder formatList = new StringBuilder();
        UiHelpers.appendAdFormatLabel(MaxAdFormat.NATIVE, formatList, ",");
        UiHelpers.appendAdFormatLabel(MaxAdFormat.INTERSTITIAL, formatList, ",");
        settings.setExtraParameter("disable_auto_retry_ad_formats",
                formatList.append(MaxAdFormat.BANNER.getLabel()).toString());
        AppLovinSdk.initializeSdk(
                activity, new SdkInitCallback(this, 12)
        );
    }

    /**
     * Synchronized and idempotent: once a holder exists, later calls return without creating
     * another.
     */
    public final synchronized void createBannerAd() {
        if (this.bannerAd != null) {
            return;
        }

        Activity activity = activityRef.get();
        this.bannerAd = new BannerAdHolder(activity, this);
    }

    @Override
    public final void onAdClicked(MaxAd ad) {
        String type = ad.getFormat().getDisplayName();
        Activity activity = activityRef.get();
        if (activity != null) {
            String adUnitId = ad.getAdUnitId();

            String adNetwork = "Unknown";
            JSONObject param = new JSONObject();

            try {
                param.put("type", type);
                param.put("unitId", adUnitId);
                param.put("adNetwork", adNetwork);
            } catch (Exception ignored) {
            }

            MixerBoxUtils.trackEvent(activity, "ClickAd", param);
        }
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {
        if (ad.getFormat() == MaxAdFormat.INTERSTITIAL) {
            Activity activity;
            this.interstitialShowing = true;

            try {
                if ((activity = activityRef.get()) != null) {
                    JSONObject object = new JSONObject();
                    // isLaunch is true when the stored open count equals
                    // PreferenceCache.unsetValue.
                    object.put(
                            "isLaunch",
                            PreferenceCache.getInt(-1, activity, "opentimecount") == PreferenceCache.unsetValue
                    );
                    MixerBoxUtils.trackEvent(activity, "ShowHighCpmInterstitial", object);
                }
            } catch (JSONException ignored) {
            }

            if ((activity = activityRef.get()) != null) {
                // canShowInterstitial measures its gap from this timestamp, so storing it here
                // starts the cooldown.
                PreferenceCache.putLong(
                        Calendar.getInstance().getTimeInMillis(),
                        "lasthighcpminterstitialtime",
                        activity
                );
            }

            if (pageHost != null) {
                final MainPage page = (MainPage) pageHost;
                MixerBoxMusicPlayerService.PlayerBinder binder = page.playerBinder;
                if (binder != null) {
                    final MixerBoxMusicPlayerService service = binder.serviceRef.get();
                    if (service != null) {
                        service.updateNotification();
                    }
                }
            }
        }
    }

    @Override
    public final void onAdHidden(MaxAd ad) {
        if (ad.getFormat() == MaxAdFormat.INTERSTITIAL) {
            this.interstitialShowing = false;

            if (pageHost != null) {
                final MainPage page = (MainPage) this.pageHost;
                final MixerBoxMusicPlayerService.PlayerBinder binder = page.playerBinder;
                if (binder != null) {
                    final MixerBoxMusicPlayerService service = binder.serviceRef.get();
                    if (service != null) {
                        service.updateNotification();
                    }
                }

                // Play the songs that were held back while the interstitial was shown
                if (page.pendingSearchSongs != null) {
                    // Playback starts at index 0 of the held-back list, with the search entry
                    // source.
                    page.playSongs(
                            page.pendingSearchContext,
                            0,
                            page.pendingSearchSongs,
                            true,
                            ListeningSource.EntrySource.LISTENING_ENTRY_SEARCH_MUSIC,
                            false
                    );
                    // Clearing both fields after playing keeps the next interstitial close from
                    // replaying the same songs.
                    page.pendingSearchSongs = null;
                    page.pendingSearchContext = null;
                }
            }
        }
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
        if (adUnitId.equals("YOUR_BANNER_AD_UNIT_ID")) {
            error.getMessage();
            if (this.pageHost != null) {
                final MainPage page = (MainPage) this.pageHost;
                page.hideBannerAd();
                // Fall back to a native banner when the banner fails to load
                if (this.getSmallNativeAd() != null && page.bannerAdContainer != null && page.nativeAdContainer != null) {
                    // Cancels any pending message 3 before a new one is scheduled 25 s later, so
                    // at most one stays queued.
                    page.adHandler.removeMessages(3);
                    page.setAdAreaVisible(true);
                    // 0 is the value of View.VISIBLE.
                    if (page.bannerAdContainer.getVisibility() == 0) {
                        page.bannerAdContainer.setVisibility(View.GONE);
                    }
                    if (page.nativeAdContainer.getVisibility() == View.GONE) {
                        page.nativeAdContainer.setVisibility(View.VISIBLE);
                    }

                    // Emptying the container first leaves the native ad as its only child.
                    page.nativeAdContainer.removeAllViews();
                    final InterstitialAdManager adMgr = getInstance(page);
                    page.nativeAdContainer.addView(adMgr.getSmallNativeAd());
                    page.nativeBannerShowing = true;
                    page.adHandler.sendEmptyMessageDelayed(3, 25000L);

                    JSONObject object = new JSONObject();
                    try {
                        object.put("type", "showNativeBanner");
                    } catch (JSONException e) {
                        e.getMessage();
                    }

                    MixerBoxUtils.trackEvent(page, "AdImpression", object);
                }
            }
        }
    }

    @Override
    public final void onAdLoaded(MaxAd ad) {
        if (ad.getFormat() == MaxAdFormat.BANNER) {
            if (this.pageHost != null && this.bannerAd.loaded) {
                ((MainPage) this.pageHost).showBannerAd();
            }

        } else if (ad.getFormat() == MaxAdFormat.INTERSTITIAL) {
            if (this.pageHost != null) {
                MainPage page = (MainPage) this.pageHost;
                boolean adShowingState = false;
                if (page.adLoadingView != null) {
                    if (page.adLoadingView.getVisibility() == View.VISIBLE) {
                        adShowingState = true;
                    }

                    page.adLoadingView.setVisibility(View.GONE);
                }

                if (adShowingState) {
                    this.interstitialController.showFirstReady();
                }
            }
        }
    }

    @Override
    public final void onAdCollapsed(MaxAd ad) {
    }

    @Override
    public final void onAdExpanded(MaxAd ad) {
    }

    @Override
    public final void onNativeAdLoadFailed(String adUnitId, MaxError error) {
        super.onNativeAdLoadFailed(adUnitId, error);
        if (adUnitId.equals("YOUR_NATIVE_FULL_AD_UNIT_ID")) {
            this.fullAdLoading = false;
        } else if (adUnitId.equals("YOUR_NATIVE_SMALL_AD_UNIT_ID")) {
            error.getMessage();
            this.smallAdLoading = false;
        } else if (adUnitId.equals("YOUR_NATIVE_BANNER_AD_UNIT_ID")) {
            this.bannerAdLoading = false;
        } else {
            this.largeAdLoading = false;
        }
    }

    @Override
    public final void onNativeAdLoaded(
            @Nullable final MaxNativeAdView nativeAdView, final MaxAd ad
    ) {
        super.onNativeAdLoaded(nativeAdView, ad);
        if (ad.getAdUnitId().equals("YOUR_NATIVE_FULL_AD_UNIT_ID")) {
            this.fullAdLoading = false;
        } else if (ad.getAdUnitId().equals("YOUR_NATIVE_SMALL_AD_UNIT_ID")) {
            this.smallAdLoading = false;
        } else if (ad.getAdUnitId().equals("YOUR_NATIVE_BANNER_AD_UNIT_ID")) {
            this.bannerAdLoading = false;
        } else {
            this.largeAdLoading = false;
        }
    }

    /**
     * Maps both spellings of each placement to its AdConfig switch. The result is false when the
     * activity is gone, when the device is offline or for an unknown placement, and search needs
     * both its switches.
     */
    public final boolean shouldShowInterstitial(String placement) {
        boolean shouldShow = false;
        final Activity activity = activityRef.get();

        if (activity == null) {
            return false;
        } else if (!NetworkUtils.isOffline(activity)) {
            switch (placement) {
                case "placement_close":
                case "closePlayer":
                    return AdConfig.getInstance().getAd().getInterstitial().getShowAtPlayerClose();
                case "placement_switch_page":
                case "switchTab":
                    return AdConfig.getInstance().getAd().getInterstitial().getShowAtSwitchPage();
                case "placement_search":
                case "search":
                    if (AdConfig.getInstance().getShowAdAfterSearch()
                            && AdConfig.getInstance().getAd().getInterstitial().getShowAtSearch()) {
                        shouldShow = true;
                    }
                    break;
                case "placement_session_start":
                case "openApp":
                    return AdConfig.getInstance().getAd().getInterstitial().getShowAtSessionStart();
                default:
                    shouldShow = false;
            }
        }

        return shouldShow;
    }

    /**
     * Reads the controller under the same lock as the other synchronized members.
     */
    public final synchronized boolean isInterstitialReady() {
        return this.interstitialController == null ? false : this.interstitialController.hasReadyAd();
    }

    /**
     * Before the page is ready it only records the request. After that, the first call creates the
     * banner holder, and later calls show an already loaded banner unless auto-refresh is on or
     * there is no page.
     */
    public final void refreshBanner() {
        if (pageReady) {
            if (bannerAd == null) {
                createBannerAd();
            } else if (pageHost != null && !bannerAutoRefreshing) {
                if (bannerAd.loaded) {
                    MainPage page = (MainPage) pageHost;
                    page.showBannerAd();
                }
            }
        } else {
            // Remember the request until the page is ready
            this.pendingBannerRefresh = true;
        }
    }

    /**
     * For a disabled placement it hides the page's loading view. For an enabled one, with no
     * interstitial showing and no ready ad, it writes phase and placement into pendingParams, and
     * the error event is tracked only if those writes throw.
     */
    public final void loadInterstitialIfNeeded(final String placement) {
        final JSONObject param = this.pendingParams;
        Activity activity = activityRef.get();
        if (activity != null) {
            if (!shouldShowInterstitial(placement)) {
                if (pageHost != null) {
                    MainPage page = (MainPage) pageHost;
                    if (page.adLoadingView != null) {
                        page.adLoadingView.getVisibility();
                        page.adLoadingView.setVisibility(View.GONE);
                    }
                }
            } else if (interstitialShowing) {
            } else {
                if (interstitialController == null || !interstitialController.hasReadyAd()) {
                    try {
                        param.put("phase", "loadInterstitialIfNeeded");
                        param.put("placement", placement);
                    } catch (Throwable e) {
                        MixerBoxUtils.trackEvent(activity, "MaxAdOnSdkInitializedError", param);
                    }
                }
            }
        }
    }

    /**
     * Destroys any previous full loader before replacing it, and sets fullAdLoading so
     * getFullNativeAd starts no second load until a native callback for this unit clears it.
     */
    public final synchronized void loadFullNativeAd() {
        if (!this.adsEnabled) {
            return;
        }

        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }

        if (this.nativeFullAd != null) {
            this.nativeFullAd.destroy();
        }

        this.fullAdLoading = true;
        this.nativeFullAd = new NativeAdLoader(
                activity, "YOUR_NATIVE_FULL_AD_UNIT_ID", this, createFullBinder()
        );

    }

    /**
     * this method is synchronized
     */
    public final synchronized void loadLargeNativeAd() {
        // Repeats the replace-and-reload sequence of loadFullNativeAd for the large unit and
        // binder; getLargeNativeAd calls it when the loaded view is already attached.
        if (!this.adsEnabled) {
            return;
        }

        final Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }


        if (this.nativeLargeAd != null) {
            this.nativeLargeAd.destroy();
        }

        this.largeAdLoading = true;
        this.nativeLargeAd = new NativeAdLoader(
                activity, "YOUR_NATIVE_LARGE_AD_UNIT_ID", this, createLargeBinder()
        );
    }

    /**
     * this method is synchronized
     */
    public final synchronized void loadBannerNative() {
        // Repeats the same sequence for the small banner unit with the small binder;
        // getBannerNativeAd calls it when the loaded view is already attached.
        if (!this.adsEnabled) {
            return;
        }

        final Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }

        if (this.nativeSmallBannerAd != null) {
            this.nativeSmallBannerAd.destroy();
        }

        this.bannerAdLoading = true;
        this.nativeSmallBannerAd = new NativeAdLoader(
                activity, "YOUR_NATIVE_BANNER_AD_UNIT_ID", this, createSmallBinder()
        );
    }

    /**
     * Does nothing until a banner holder exists.
     */
    public final synchronized void setBannerAutoRefresh(boolean enable) {
        if (this.bannerAd != null) {
            if (enable) {
                this.bannerAd.adView.startAutoRefresh();
                this.bannerAutoRefreshing = true;

            } else {
                MaxAdView adView = this.bannerAd.adView;
                // Set before stopAutoRefresh so the pause applies to that stop call.
                adView.setExtraParameter("allow_pause_auto_refresh_immediately", "true");
                this.bannerAd.adView.stopAutoRefresh();
                this.bannerAutoRefreshing = false;
            }
        }
    }

    /**
     * Session-start and player-close placements count as the close type and search placements as
     * search; the dialog is shown without the readiness or cooldown checks of
     * showInterstitialIfReady.
     */
    public final void showPrompt(Activity activity, String placement) {
        boolean isCloseType =
                placement.equals("openApp") || placement.equals("placement_session_start")
                        || placement.equals("closePlayer") || placement.equals("placement_close");
        boolean isSearch = placement.equals("search") || placement.equals("placement_search");
        InterstitialDialog dialog =
                new InterstitialDialog(activity, new PromptCallback(this, 13), isCloseType,
                        isSearch);
        dialog.show();
    }

    /**
     * Shows the dialog only when canShowInterstitial passes and an ad is ready; openApp also logs
     * an extra event, and the callback carries the placement.
     */
    public final void showInterstitialIfReady(String placement) {
        if (canShowInterstitial(placement)) {
            if (isInterstitialReady()) {
                Activity activityRefValue = activityRef.get();
                if (activityRefValue == null) {
                    return;
                }

                if (placement.equals("openApp")) {
                    MixerBoxUtils.trackEvent(
                            activityRefValue, "ShowInterstitialLoadedWhenOnStart", null
                    );
                }

                boolean isCloseType =
                        placement.equals("openApp") || placement.equals("placement_session_start")
                                || placement.equals("closePlayer")
                                || placement.equals("placement_close");
                boolean isSearch = placement.equals("search") || placement.equals("placement_search");
                InterstitialDialog dialog =
                        new InterstitialDialog(activityRefValue, new InterstitialCallback(8, this, placement),
                                isCloseType, isSearch);
                dialog.show();
            }

        }
    }

    /**
     * Declares no methods; every use casts it to MainPage.
     */
    public interface PageHost {
    }
}
