/*
 * Performs one of seven MainPage actions chosen by a task id given at construction, falling back
 * to runScheduledTask for any other id. The actions touch preferences, analytics reports, banner
 * and overlay visibility, the list adapter and the shared AdManager, reaching all of them through
 * the held page. Each case returns right after its work, so exactly one action runs per call.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.applovin.sdk.AppLovinSdk;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.MyApplication;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class MainPageTask2 implements java.lang.Runnable {
    public final int taskId;
    public final MainPage page;

    @Override
    public void run() {
        int taskId = this.taskId;
        MainPage page = this.page;
        switch (taskId) {
            case 0: {
                // The preference is stored as false before the reminder is hidden, so the saved
                // value and the visible state agree.
                PrefUtils.putBoolean(page, "shouldremindrestore", false);
                page.updateRestoreReminder(false);
                return;
            }
            case 1: {
                try {
                    // The inner try isolates the review-dialog report: if it fails, the error is
                    // logged and the ad-session report below still runs.
                    try {
                        JSONObject object = new JSONObject();
                        // Unset preferences fall back to 15 for the session count and to -1 for
                        // the version and open count.
                        object.put("askRateSession", PrefUtils.getInt(15, page, "askratesession"));
                        object.put("askRateSessionStep", ConfigManager.getConfig().getReviewPrompt().getSessionStep());
                        object.put("lastRateVersion", PrefUtils.getInt(-1, page, "lastrateversion"));
                        object.put("openTimeCount", PrefUtils.getInt(-1, page, "opentimecount"));
                        object.put("triggerTime", "onResume");
                        EventReporter.report("ReviewDialog", object);
                    } catch (Exception e) {
                        CrashLogger.getInstance().logException(e);
                    }
                    JSONObject object = new JSONObject();
                    object.put("type", "session");
                    object.put("currentTime", System.currentTimeMillis());
                    // The daily counters default to 0 when never stored; isInterstitialReady is
                    // read at report time for the openApp placement.
                    object.put("acpsOnDayIaa1", PrefUtils.getLong(0L, "KEY_ACPS_ON_DAY_IAA_1", page));
                    object.put("acpsOnDayIaa2", PrefUtils.getLong(0L, "KEY_ACPS_ON_DAY_IAA_2", page));
                    object.put("isInterstitialReady", AdManager.getInstance(page).isAdReady("openApp"));
                    EventReporter.reportAdEvent(object, "openApp", true);
                } catch (Exception e) {
                    CrashLogger.getInstance().logException(e);
                }
                return;
            }
            case 2: {
                // Shows this banner in place of the default banner, reveals it, then logs an
                // impression; a JSONException only skips the log.
                page.binding.mbIdBlockBanner.setVisibility(View.VISIBLE);
                page.binding.defaultBanner.setVisibility(View.GONE);
                page.revealView(page.binding.mbIdBlockBanner);
                JSONObject object = new JSONObject();
                try {
                    object.put("action", "impression");
                    MixerBoxUtils.trackEvent(page, "AuthConnectMbIdBlockBanner", object);
                } catch (JSONException e) {
                    // ignored
                }
                return;
            }
            case 3: {
                AdManager adManager = AdManager.getInstance(page);
                // The activity reference is refreshed on every run, even when the ad setup below
                // is skipped.
                adManager.activityRef = new WeakReference<>(page);
                // Setup runs only when config allows it, ads are enabled, and setup has not
                // already succeeded. Because adsInitialized is set last, a failed attempt leaves
                // it false and a later run retries.
                if (ConfigManager.getConfig().getEnableAdInit() && !AdManager.getInstance(page).adsInitialized
                        && AdManager.getInstance(page).adsEnabled) {
                    AdManager manager = AdManager.getInstance(page);
                    JSONObject initInfo = manager.initInfo;
                    manager.activityRef = new WeakReference<>(page);
                    // This is non-null, since page is still strongly held by this method.
                    Activity activity = manager.activityRef.get();
                    // If the ad SDK is not yet initialized, no loaders are created, but hostPage
                    // is still set below.
                    if (manager.adsEnabled && AppLovinSdk.getInstance(page).isInitialized()) {
                        try {
                            // The phase is recorded first so that an error report sent from the
                            // catch carries it.
                            initInfo.put("phase", "initAppLovin");
                            manager.fullscreenAd = new FullscreenAdLoader(activity,
                                    Collections.singletonList("YOUR_MAX_AD_UNIT_ID_1"), manager);
                            manager.fullscreenAdCreated = true;
                            manager.mainNativeAd = new NativeAdLoader(activity, "YOUR_MAX_AD_UNIT_ID_2", manager,
                                    AdManager.mainNativeBinder());
                            manager.mainNativeAdCreated = true;
                            manager.secondaryNativeAd = new NativeAdLoader(activity, "YOUR_MAX_AD_UNIT_ID_3", manager,
                                    AdManager.secondaryNativeBinder());
                            manager.secondaryNativeAdCreated = true;
                            manager.bannerNativeAd = new NativeAdLoader(activity, "YOUR_MAX_AD_UNIT_ID_4", manager,
                                    new MaxNativeAdViewBinder.Builder(R.layout.layout_max_native_banner)
                                    .setTitleTextViewId(R.id.player_ads_native_title_tv)
                                    .setAdvertiserTextViewId(R.id.player_ads_native_advertiser_tv)
                                    .setIconImageViewId(R.id.player_ads_native_icon)
                                    .setCallToActionButtonId(R.id.player_ads_native_action_tv).build());
                            manager.bannerNativeAdCreated = true;
                            manager.additionalNativeAd = new NativeAdLoader(activity, "YOUR_MAX_AD_UNIT_ID_5", manager,
                                    AdManager.additionalNativeBinder());
                            // Ads load at once only if loadRequested was already set before the
                            // loaders existed.
                            if (manager.loadRequested) {
                                manager.loadAds();
                            }
                            manager.adsInitialized = true;
                        } catch (Throwable e) {
                            MixerBoxUtils.trackEvent(page, "MaxAdOnSdkInitializedError", initInfo);
                        }
                    }
                    AdManager.getInstance(page).hostPage = page;
                }
                return;
            }
            case 4: {
                View launchOverlay = page.launchOverlay;
                if (launchOverlay != null) {
                    // Visibility is sampled before hiding, so a session-start ad can follow only
                    // the call that actually hid the overlay; later runs find it already gone.
                    boolean wasVisible = launchOverlay.getVisibility() == View.VISIBLE;
                    page.launchOverlay.setVisibility(View.GONE);
                    if (wasVisible && !AdManager.getInstance(page).fullscreenShowing
                            && !((MyApplication) page.getApplicationContext()).adFree
                            && AdManager.getInstance(page).isAdReady("placement_session_start") && page.canShowAds()) {
                        AdPresenter.showSessionStartAd(page, null);
                    }
                }
                return;
            }
            case 5: {
                ItemListAdapter itemListAdapter = page.itemListAdapter;
                // Both the adapter and the pending list must exist; otherwise nothing changes.
                if (itemListAdapter != null) {
                    ArrayList<ListItem> pendingItems = page.pendingItems;
                    if (pendingItems != null) {
                        itemListAdapter.setItems(pendingItems, true);
                    }
                }
                return;
            }
            case 6: {
                PageUpdater pageUpdater = page.pageUpdater;
                if (pageUpdater != null) {
                    pageUpdater.update();
                }
                return;
            }
            default: {
                // Any id outside 0 to 6, including negatives, reaches this call.
                page.runScheduledTask();
                return;
            }
        }
    }

    /**
     * Stores the id and page in final fields, so every run of this instance performs the same
     * action on the same page.
     */
    public MainPageTask2(int taskId, MainPage page) {
        super();
        this.taskId = taskId;
        this.page = page;
    }
}
