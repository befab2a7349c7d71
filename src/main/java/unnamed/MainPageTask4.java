/*
 * Runs one of twelve MainPage jobs, chosen by an integer action code, so each job can be posted as
 * a Runnable against the same page. Codes 0 to 11 cover matching the selected tab to the fragment
 * stack, reporting a still-running login sync, start-up work, showing a login banner, re-theming
 * the added fragments, two refresh calls, fetching popular search data, relaunching into MixerBox,
 * starting account sync and two toasts. A code outside that range makes run do nothing, since the
 * switch has no default. Case 8 launches through safeStartActivity.
 */
package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.safedk.android.utils.Logger;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.MixerBox;
import lanmevia.mb32.account.AccountHelper;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;

public final class MainPageTask4 implements Runnable {
    public final MainPage page;
    /**
     * Picks the branch in run; it is fixed at construction, so one instance always runs the same
     * job.
     */
    public final int action;

    /**
     * The action code comes before the page in the parameter list.
     */
    public MainPageTask4(int typeValue, MainPage pageRef) {
        this.action = typeValue;
        this.page = pageRef;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                try {
                    // firstElement throws when fragmentStack is empty; that exception, like any
                    // other in this case, is caught below and sent to Crashlytics instead of
                    // crashing.
                    Fragment currentFragment = page.fragmentNavigator.fragmentStack.firstElement();

                    // The instanceof checks run in order, so a fragment matching more than one
                    // class takes the first matching branch. DiscoverFragment and MusicTabFragment
                    // both map to the Discover tab.
                    if (currentFragment instanceof DiscoverFragment) {
                        MainPage mainPage = page;
                        mainPage.selectDiscoverTab(true);
                    } else if (currentFragment instanceof MusicTabFragment) {
                        MainPage mainPage = page;
                        mainPage.selectDiscoverTab(true);
                    } else if (currentFragment instanceof PlaylistFragment) {
                        MainPage mainPage = page;
                        mainPage.selectLibraryTab(true);
                    } else if (currentFragment instanceof PageFragment) {
                        PageFragment pageFragment = (PageFragment) currentFragment;

                        // Page fragments are told apart by name: Home, Search, Sponsor and Library
                        // pick their own tab, and any other name falls back to the Podcast tab. A
                        // null pageName throws and is caught below.
                        if (pageFragment.pageName.equals("Home")) {
                            MainPage mainPage = page;
                            mainPage.selectHomeTab(true);
                        } else if (pageFragment.pageName.equals("Search")) {
                            MainPage mainPage = page;
                            mainPage.selectSearchTab(true);
                        } else if (pageFragment.pageName.equals("Sponsor")) {
                            MainPage mainPage = page;
                            mainPage.selectSponsorTab(true);
                        } else if (pageFragment.pageName.equals("Library")) {
                            MainPage mainPage = page;
                            mainPage.selectLibraryTab(true);
                        } else {
                            MainPage mainPage = page;
                            mainPage.selectPodcastTab(true);
                        }
                    } else if (currentFragment instanceof BaseFeedFragment) {
                        MainPage mainPage = page;
                        mainPage.selectFeedTab(true);
                    } else if (currentFragment instanceof PodcastFragment) {
                        MainPage mainPage = page;
                        mainPage.selectPodcastTab(true);
                    } else if (currentFragment instanceof MyPageFragment) {
                        MainPage mainPage = page;
                        mainPage.selectLibraryTab(true);
                    } else if (currentFragment instanceof WebTabFragment) {
                        MainPage mainPage = page;
                        mainPage.selectMoreTab(true);
                    }
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
                break;

            case 1:
                MainPage destinationPage = page;

                // Only acts while the login sync is still running: it logs an analytics event and
                // posts BusEvent 39 on the default EventBus.
                if (destinationPage.isLoginSyncRunning()) {
                    MixerBoxUtils.trackEvent(destinationPage, "LocalLoginSyncServiceIsStillRunning", null);
                    BusEvent busEvent = new BusEvent(39);
                    EventBus.getDefault().post(busEvent);
                }
                break;

            case 2:
                MainPage mainPageInstance = page;

                // Start-up work: banner auto-refresh is switched on first, then a Facebook
                // re-login check, the system night mode and network setup.
                InterstitialAdManager.getInstance(mainPageInstance).setBannerAutoRefresh(true);

                // Re-login is attempted only when the saved state says Facebook login but the
                // stored token is null or empty.
                if (PreferenceCache.getBoolean(mainPageInstance, "keyisfacebooklogin", false)) {
                    String accessToken = PreferenceCache.getString(mainPageInstance, "facebooktoken", "");

                    if (accessToken == null || accessToken.equals("")) {
                        FacebookLoginHelper.relogin(mainPageInstance, mainPageInstance.callbackManager);
                    }
                }

                // Masks uiMode with the night-mode bits (0x30); for example a uiMode of 0x21 gives
                // 0x20, which is night mode on.
                int currentNightMode = mainPageInstance.getResources().getConfiguration().uiMode & 0x30;

                if (currentNightMode == 0x20) { // Configuration.UI_MODE_NIGHT_YES = 0x20
                    // This only turns dark mode on; a light system mode leaves the current theme
                    // setting as it is.
                    ThemeManager.setDarkMode(mainPageInstance, true);
                }

                NetworkUtils.initialize(mainPageInstance);
                break;

            case 3:
                MainPage loginPage = page;

                // The cross-app banner needs both the global flag and the page's loginConfig to
                // allow it; otherwise the plain login banner is shown.
                if (AdConfig.isCrossAppLoginEnabled() && loginPage.loginConfig.crossAppLoginAvailable) {
                    JSONObject eventData = new JSONObject();

                    // If building the event data fails, the impression event is skipped but the
                    // banner is still shown.
                    try {
                        eventData.put("action", "Impression");
                        MixerBoxUtils.trackEvent(loginPage, "CrossAppLoginBanner", eventData);
                    } catch (JSONException jsonException) {
                    }

                    View crossAppBanner = loginPage.findViewById(R.id.cross_login_banner_card_view);
                    // 0 is View.VISIBLE; the banner is made visible before it is bound and shown.
                    crossAppBanner.setVisibility(0);
                    // The flag passed to bindLoginBanner is true for the cross-app banner and
                    // false for the plain one in the other branch.
                    loginPage.bindLoginBanner(crossAppBanner, true);
                    loginPage.showLoginBanner(crossAppBanner);
                } else {
                    MixerBoxUtils.trackEvent(loginPage, "LoginBannerImpression", null);
                    View loginBanner = loginPage.findViewById(R.id.login_banner_card_view);
                    loginBanner.setVisibility(0);
                    loginPage.bindLoginBanner(loginBanner, false);
                    loginPage.showLoginBanner(loginBanner);
                }
                break;

            case 4:
                MainPage mainPage = page;

                // Walks the whole fragment stack, not just its first element; a PageFragment is
                // recolored only when it is the Library page.
                for (Fragment fragment : mainPage.fragmentNavigator.fragmentStack) {
                    if (fragment instanceof DailyPushFragment) {
                        ((DailyPushFragment) fragment).applyTheme();
                    } else if (fragment instanceof MainFragment2) {
                        ((MainFragment2) fragment).applyTheme();
                    } else if (fragment instanceof PageFragment) {
                        PageFragment pageFrag = (PageFragment) fragment;

                        if (pageFrag.pageName.equals("Library")) {
                            pageFrag.applyBackgroundColor();
                        }
                    }
                }

                // From here each known fragment is touched only if it is added. playlistFragment,
                // discoverFragment, genresFragment, artistsListFragment, themedListFragment,
                // themedHeaderFragment, themedDetailFragment and videoContentFragment must be
                // non-null here, while the other fragments are null-checked first.
                if (mainPage.playlistFragment.isAdded()) {
                    PlaylistFragment playlistFrag = mainPage.playlistFragment;
                    playlistFrag.rootView.setBackgroundColor(ThemeManager.getBackgroundColor(playlistFrag.getActivity()));
                    mainPage.updatePlaylistTheme();
                }

                // The Discover root view can be null even when added, so it is recolored only if
                // present; recommended artists are reloaded afterwards.
                if (mainPage.discoverFragment.isAdded()) {
                    DiscoverFragment themedDiscover = mainPage.discoverFragment;
                    View discoverView = themedDiscover.rootView;

                    if (discoverView != null) {
                        discoverView.setBackgroundColor(ThemeManager.getBackgroundColor(themedDiscover.getActivity()));
                    }

                    DiscoverFragment discoverFrag = mainPage.discoverFragment;

                    if (discoverFrag != null) {
                        discoverFrag.loadRecommendedArtists();
                    }
                }

                if (mainPage.genresFragment.isAdded()) {
                    mainPage.genresFragment.applyBackgroundColor();
                    // Genres and, further down, VideoContent reload their page after recoloring so
                    // fresh content picks up the new theme.
                    mainPage.genresFragment.fetchPage("Genres");
                }

                if (mainPage.artistsListFragment.isAdded()) {
                    ArtistsListFragment artistsFrag = mainPage.artistsListFragment;

                    if (artistsFrag.rootView != null) {
                        artistsFrag.rootView.setBackgroundColor(ThemeManager.getBackgroundColor(artistsFrag.getActivity()));
                    }

                    mainPage.artistsListFragment.applyTheme();
                }

                if (mainPage.themedListFragment.isAdded()) {
                    mainPage.themedListFragment.applyTheme();
                }

                if (mainPage.themedHeaderFragment.isAdded()) {
                    mainPage.themedHeaderFragment.rootView.setBackgroundColor(ThemeManager.getBackgroundColor(mainPage.themedHeaderFragment.getActivity()));
                }

                if (mainPage.themedDetailFragment.isAdded()) {
                    mainPage.themedDetailFragment.applyTheme();
                }

                Fragment musicRec = mainPage.musicRecognitionFragment;

                if (musicRec != null && musicRec.isAdded()) {
                    MusicRecognitionFragment musicRecFrag = mainPage.musicRecognitionFragment;
                    // The music recognition fragment is colored through its activityContext rather
                    // than getActivity, for both its background and its description text.
                    musicRecFrag.rootView.setBackgroundColor(ThemeManager.getBackgroundColor(musicRecFrag.activityContext));
                    musicRecFrag.descriptionText.setTextColor(ThemeManager.getTitleColor(musicRecFrag.activityContext));
                }

                Fragment podcastFrag = mainPage.podcastFragment;

                if (podcastFrag != null && podcastFrag.isAdded()) {
                    mainPage.podcastFragment.refreshTheme();
                }

                if (mainPage.videoContentFragment.isAdded()) {
                    mainPage.videoContentFragment.applyBackgroundColor();
                    mainPage.videoContentFragment.fetchPage("VideoContent");
                }

                Fragment videoFrag = mainPage.feedTabFragment;

                if (videoFrag != null && videoFrag.isAdded()) {
                    mainPage.feedTabFragment.applyTabColors();
                }

                Fragment genreTrendingFrag = mainPage.genreTrendingTabFragment;

                if (genreTrendingFrag != null && genreTrendingFrag.isAdded()) {
                    mainPage.genreTrendingTabFragment.applyTheme();
                }

                Fragment episodeCommentsFrag = mainPage.episodeCommentsFragment;

                if (episodeCommentsFrag != null && episodeCommentsFrag.isAdded()) {
                    EpisodeCommentsFragment episodeFrag = mainPage.episodeCommentsFragment;
                    View episodeView = episodeFrag.rootView;

                    if (episodeView != null) {
                        episodeView.setBackgroundColor(ThemeManager.getBackgroundColor(episodeFrag.getActivity()));
                    }
                }

                Fragment artistViewFrag = mainPage.artistViewFullScreenFragment;

                if (artistViewFrag != null && artistViewFrag.isAdded()) {
                    mainPage.artistViewFullScreenFragment.applyTheme();
                }

                // The main page's own theme is updated last, after every fragment has been
                // handled.
                mainPage.updateMainTheme();
                break;

            case 5:
                MainPage instance = page;
                instance.refresh();
                break;

            case 6:
                MainPage resumePage = page;
                boolean javaBoolValue = true;
                resumePage.refreshState();
                break;

            case 7:
                MainPage targetPage = page;

                // The current time is saved under the dropdown recommendation key before any
                // request is sent, whether or not the requests later succeed.
                long currentTime = System.currentTimeMillis();
                String timestampKey = "dropdownrecommendationtimestamp";
                PreferenceCache.putLong(currentTime, timestampKey, targetPage);

                // When content is limited, popular search terms and localized popular artists are
                // skipped; only the podcast terms below are fetched.
                if (!AdConfig.getConfig().getContentLimited()) {
                    // The query asks for at most 20 popular search terms; each callback is given
                    // the page twice.
                    String urlString = StringBuilderFactory.appendJsonField("getPopularSearchedTerms", null, new StringBuilder(), "&limit=20");
                    MixerBoxApi.getIgnoringResult(urlString, new PopularTermsCallback(targetPage, targetPage));

                    // The country code is upper-cased into the file name, so "us" requests
                    // artists_US.json.
                    String countryCode = MixerBoxUtils.getCountryCode(targetPage);
                    String formattedUrl = String.format("http://static.media-cdn.example/artists/localized_popular/artists_%s.json",
                            countryCode.toUpperCase());
                    MixerBoxApi.getIgnoringResult(formattedUrl, new PodcastSearchCallback(targetPage, targetPage));
                }

                // Podcast popular terms are fetched in every case, again limited to 20.
                String podcastUrlString = StringBuilderFactory.appendJsonField("getPodcastPopularSearchedTerms", null, new StringBuilder(), "&limit=20");
                MixerBoxApi.getIgnoringResult(podcastUrlString, new PodcastTermsCallback(targetPage, targetPage));
                break;

            case 8:
                MainPage currentPage = page;
                // Relaunches into MixerBox with the syncFromLite extra set to true.
                Intent intent = new Intent(currentPage, MixerBox.class);
                intent.putExtra("syncFromLite", true);
                // finish only schedules this page's teardown, so the launch below still goes
                // through from the same context.
                currentPage.finish();
                safeStartActivity(currentPage, intent);
                break;

            case 9:
                MainPage doSyncTarget = page;
                AccountHelper.startSync(doSyncTarget);
                break;

            case 10:
                MainPage currentHiddenPage = page;
                // Posts BusEvent 21 on the default EventBus before showing the playlist-deleted
                // toast.
                BusEvent updateEvent = new BusEvent(21);
                EventBus.getDefault().post(updateEvent);
                String deletedMessage = currentHiddenPage.getResources().getString(R.string.playlist_been_deleted);
                int toastDuration = 1;
                MixerBoxUtils.showToastMessage(currentHiddenPage, deletedMessage, toastDuration);
                break;

            case 11:
                MainPage targetPageError = page;
                // Shows the try-again-later message as a toast, with no other effect.
                String errorMessage = targetPageError.getResources().getString(R.string.try_again_later);
                int toastError = 1;
                MixerBoxUtils.showToastMessage(targetPageError, errorMessage, toastError);
                break;
        }
    }

    // Starts the activity through the SafeDK call logger; a null intent is ignored.
    public static void safeStartActivity(Context context, Intent intent) {
        // The call is logged before the null check, so a null intent is still logged.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
