/*
 * Turns an incoming link string into navigation inside MainPage. handleDeepLink is the entry
 * point: it sends app-action strings on directly, adds a scheme to bare host links, and parses the
 * URL. It accepts the URL only when its host or scheme is in a fixed set, then stores the path
 * segments in the shared pathSegments field and dispatches on the first segment. The handle*
 * methods read that field for their arguments, so they depend on handleDeepLink having set it for
 * the current link. Most boolean handlers return false for shapes they don't recognise, which
 * handleDeepLink passes back. Any exception thrown while dispatching is caught there and also
 * becomes false.
 */
package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.safedk.android.utils.Logger;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.text.StringsKt;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.account.AccountHelper;
import lanmevia.mb32.fragments.MP3Fragment;
import lanmevia.mb32.model.WebTabInfo;
import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance serves one MainPage. Its mutable fields are overwritten or read by each link in
 * turn, so a handler always sees the segments of the most recent link passed to handleDeepLink.
 */
public final class DeepLinkHandler {
    /**
     * The screen every route navigates on. handleDeepLink returns false at once when it is null.
     */
    public final MainPage mainPage;
    /**
     * Set by handleDeepLink from the parsed URI. Index 0 is the link type that chose the handler,
     * and later indices are that handler's arguments. It is null until the first handleDeepLink
     * call, so calling a handler directly before then throws NullPointerException.
     */
    public List<String> pathSegments;
    /**
     * Starts true. handlePodcast and handleSponsorPodcast replace it with the link's setTab query
     * parameter, defaulting to the current value. A link that sets it false therefore leaves it
     * false for later links that omit setTab.
     */
    public boolean shouldSetTab = true;
    /** Whether the link came from outside the app (a push, a web link); taps inside the app clear it. */
    public boolean fromExternal = true;

    public DeepLinkHandler(MainPage mainPage) {
        this.mainPage = mainPage;
    }

    /**
     * Handles /api/<t>/<id>[/<title>]. With fewer than three segments it returns false, which
     * handleDeepLink reports as unhandled. Example: /api/vector/abc/Hits opens vector "abc" titled
     * "Hits", and /api/page/abc opens "abc" with the page vector type. Any other t opens nothing
     * but still returns true.
     */
    public final boolean handleApi() {
        if (pathSegments.size() < 3) return false;
        String t = pathSegments.get(1);
        String vectorId = pathSegments.get(2);

        if (t.equals("vector")) {
            // The title is an optional fourth segment; without it the page opens with an empty
            // title.
            if (pathSegments.size() >= 4) {
                String title = pathSegments.get(3);
                mainPage.openArtistPage(AppUtils.VectorType.VECTOR_NORMAL.ordinal(), vectorId, "vector", title).show();
            } else {
                mainPage.openArtistPage(AppUtils.VectorType.VECTOR_NORMAL.ordinal(), vectorId, "vector", "").show();
            }
        } else if (t.equals("page")) {
            mainPage.openArtistPage(AppUtils.VectorType.VECTOR_PAGE.ordinal(), vectorId, "vector", "").show();
        }
        return true;
    }

    /**
     * Reads the action query parameter. A missing action calls handleAction2 with null action and
     * null data. For join, create and profile, every non-empty query parameter except action is
     * copied as a string into a JSON object that is passed along. Example: ?action=join&room=5
     * gives action "join" with {"room":"5"}. Any other action value does nothing.
     */
    public final void handleDraritra(Uri data) {
        String action = data.getQueryParameter("action");
        JSONObject json = new JSONObject();

        try {
            if (action == null) {
                DraritraManager2.getInstance().handleAction2(mainPage, null, null);
            } else if (action.equals("join")) {
                for (String paramName : data.getQueryParameterNames()) {
                    if (!paramName.isEmpty() && !paramName.equals("action")) {
                        json.put(paramName, data.getQueryParameter(paramName));
                    }
                }
                json.toString();
                DraritraManager2.getInstance().handleAction2(mainPage, action, json);
            } else if (action.equals("create")) {
                for (String paramName : data.getQueryParameterNames()) {
                    if (!paramName.isEmpty() && !paramName.equals("action")) {
                        json.put(paramName, data.getQueryParameter(paramName));
                    }
                }
                json.toString();
                DraritraManager2.getInstance().handleAction2(mainPage, action, json);
            } else if (action.equals("profile")) {
                for (String paramName : data.getQueryParameterNames()) {
                    if (!paramName.isEmpty() && !paramName.equals("action")) {
                        json.put(paramName, data.getQueryParameter(paramName));
                    }
                }
                DraritraManager2.getInstance().handleAction2(mainPage, action, json);
            }
        } catch (Exception exception) {
            FirebaseCrashlytics.getInstance().recordException(exception);
        }
    }

    /**
     * Handles /user/<id>[/<act>]. A missing id segment throws IndexOutOfBoundsException, which
     * handleDeepLink turns into false.
     */
    public final void handleUser() {
        String mbId = pathSegments.get(1);
        String act = "";

        if (pathSegments.size() >= 3) {
            act = pathSegments.get(2);
        }

        // "me" is an alias for the signed-in user, so /user/me always takes the library-tab branch
        // below.
        if (mbId.equals("me")) {
            mbId = mainPage.userId;
        }

        String finalMbId = mbId;
        // The user's own id goes to the library tab. Any other id starts an asynchronous fetch of
        // that user's vector, and DeepLinkUserCallback receives the result.
        if (finalMbId.equals(mainPage.userId)) {
            mainPage.switchToLibraryTab();
        } else {
            MixerBoxApi.getIgnoringResult(
                    MixerBoxApi.vectorUrl(finalMbId, "dj"),
                    new DeepLinkUserCallback(this, mainPage, finalMbId)
            );
        }

        // This runs after the branch above whichever way it went. For another user's /followers,
        // both the profile fetch and the follow list start. The list uses mbId after "me" was
        // resolved.
        if (act != null && !act.isEmpty()) {
            if (act.equals("followers")) {
                mainPage.openArtistPage(AppUtils.VectorType.VECTOR_NORMAL.ordinal(), mbId, "followInfo", "").show();
            } else if (act.equals("followees")) {
                mainPage.openArtistPage(AppUtils.VectorType.VECTOR_NORMAL.ordinal(), mbId, "followingInfo", "").show();
            }
        }
    }

    /**
     * Handles /open?link=<url>. It returns false when link is missing or empty, or when an acps
     * link from outside the app is rejected, and true otherwise. external=true first tries the
     * system ACTION_VIEW handler. If starting it throws, for example when no app can handle the
     * URL, the link falls through to in-app handling.
     */
    public final boolean handleOpen(Uri data) {
        String link = data.getQueryParameter("link");
        if (link != null && !link.isEmpty()) {
            String browserType = data.getQueryParameter("browserType");
            String external = data.getQueryParameter("external");
            String acpsKey = data.getQueryParameter("acpsKey");

            if ("true".equals(external)) {
                try {
                    // The wrapper only skips a null intent, which cannot occur here because the
                    // intent is built inline.
                    safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(mainPage, new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                    return true;
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }

            // A missing browserType, or any value other than "acps", opens the link in the regular
            // in-app URL view.
            if (browserType == null || !browserType.equals("acps")) {
                mainPage.openUrl(link, false, false);
            } else {
                // The web sheet runs the page with the app's script bridge, so a link from outside
                // the app opens there only on the app's own hosts.
                if (fromExternal && !isTrustedLink(link)) return false;
                // When the page is not active nothing opens, yet the method still returns true.
                if (mainPage.isActive()) {
                    new SelectorRunnable(7, mainPage, link, acpsKey).run();
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Handles /page/<pSub>[/<subSub>[/<tSub>]]. Missing optional segments become "". An unknown
     * pSub returns false, and handleDeepLink then tries handleLocalizedVector with the same
     * segments.
     */
    public final boolean handlePage(Uri data) {
        String pSub = pathSegments.get(1);
        String subSub = pathSegments.size() >= 3 ? pathSegments.get(2) : "";
        String tSub = pathSegments.size() >= 4 ? pathSegments.get(3) : "";

        if (pSub.equals("mp3")) {
            mainPage.switchToLibraryTab();
            mainPage.openMp3Page(MP3Fragment.Mp3Pages.MP3_PAGE_SONGS);
        } else if (pSub.equals("info")) {
            mainPage.switchToLibraryTab();
            mainPage.openInfoPage();
        } else if (pSub.equals("leaderboard")) {
            mainPage.switchToLibraryTab();
            // Hot is the default. Only a third segment of exactly "new" or "mybeats" picks another
            // board; for example /page/leaderboard/old still shows hot.
            LeaderboardFragment.LeaderboardPage type = LeaderboardFragment.LeaderboardPage.LEADERBOARD_PAGE_HOT;
            if (subSub.equals("new")) {
                type = LeaderboardFragment.LeaderboardPage.LEADERBOARD_PAGE_NEW;
            } else if (subSub.equals("mybeats")) {
                type = LeaderboardFragment.LeaderboardPage.LEADERBOARD_PAGE_PERSONAL;
            }
            EventBus.getDefault().post(new ListItemOption(type));
        } else if (pSub.equals("coin")) {
            mainPage.switchToMoreTab();
            NetworkUtils.bindCoinView(mainPage, mainPage.findCoinView(true));
            NetworkUtils.openCoinPage(mainPage);
        } else if (pSub.equals("faq")) {
            mainPage.switchToMoreTab();
            if (mainPage.isActive()) {
                MixerBoxUtils.logEvent(mainPage, "FAQFragment", null);
                mainPage.currentFragmentType = AppUtils.FragmentType.FRAGMENT_SIMPLE_VECTOR;
                mainPage.showFragment(new FaqFragment(), true, ListeningSource.BrowsingPage.BROWSING_PAGE_OTHERS);
            }
        } else if (pSub.equals("personalized")) {
            mainPage.switchToMoreTab();
            EventBus.getDefault().post(new ListItemOption(2));
        } else if (pSub.equals("theme")) {
            mainPage.switchToMoreTab();
            EventBus.getDefault().post(new ListItemOption(1));
        } else if (pSub.equals("vector")) {
            // Example: /page/vector/abc/Top opens vector "abc" titled "Top". Without the fourth
            // segment the title is "".
            mainPage.openArtistPage(AppUtils.VectorType.VECTOR_NORMAL.ordinal(), subSub, "vector", tSub).show();
        } else if (pSub.equals("getPage")) {
            String pageUrl = "";
            String title = "";
            // TextUtils.isEmpty treats a missing parameter and an empty one alike, so both keep
            // the "" defaults.
            if (!TextUtils.isEmpty(data.getQueryParameter("page"))) {
                pageUrl = data.getQueryParameter("page");
            }
            if (!TextUtils.isEmpty(data.getQueryParameter("title"))) {
                title = data.getQueryParameter("title");
            }
            mainPage.openArtistPage(AppUtils.VectorType.VECTOR_PAGE.ordinal(), pageUrl, "vector", title).show();
        } else if (pSub.equals("fbLogin")) {
            // Facebook is checked first, so a user logged in both ways sees the Facebook hint.
            // Only a user logged in neither way is sent to Facebook login.
            if (MixerBoxUtils.isFacebookLoggedIn(mainPage)) {
                Dialog dialog = DialogFactory.showWhiteBottomDialog(mainPage, mainPage.getResources().getString(R.string.fb_logged_in_hint), mainPage.getResources().getString(R.string.got_it));
                if (!mainPage.isFinishing()) {
                    dialog.show();
                    // The hint dialog is 70% of screen width and as tall as its content. On a 1080
                    // px wide screen that is (int)(1080 * 0.7f) = 756 px.
                    dialog.getWindow().setLayout((int) (MixerBoxUtils.getScreenWidth(mainPage) * 0.7f), WindowManager.LayoutParams.WRAP_CONTENT);
                }
            } else if (AccountHelper.isEmailLoggedIn(mainPage)) {
                Dialog dialog = DialogFactory.showWhiteBottomDialog(mainPage, mainPage.getResources().getString(R.string.email_logged_in_hint), mainPage.getResources().getString(R.string.got_it));
                if (!mainPage.isFinishing()) {
                    dialog.show();
                    dialog.getWindow().setLayout((int) (MixerBoxUtils.getScreenWidth(mainPage) * 0.7f), WindowManager.LayoutParams.WRAP_CONTENT);
                }
            } else {
                mainPage.switchToMoreTab();
                mainPage.startFacebookLogin();
            }
        } else if (pSub.equals("ems") && subSub.equals("signup")) {
            mainPage.switchToMoreTab();
            String from = data.getQueryParameter("from");
            // A missing or empty from parameter is reported as "scheme", so the posted event
            // always carries a source.
            if (TextUtils.isEmpty(from)) {
                from = "scheme";
            }

            // Being logged in by either preference flag selects event code 3; otherwise code 103
            // is posted. Both carry the same from value.
            boolean isLogin = PreferenceCache.getBoolean(mainPage, "keyisfacebooklogin", false) ||
                              PreferenceCache.getBoolean(mainPage, "isemaillogin", false);
            if (isLogin) {
                EventBus.getDefault().post(new BusEvent(3, from, 0));
            } else {
                EventBus.getDefault().post(new BusEvent(103, from, 0));
            }
        } else if (pSub.toLowerCase(Locale.ROOT).equals("sponsor")) {
            mainPage.showSponsorTab(true);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Handles /playlist/<id>[/<third>]. A bare id opens the browsing page with a progress
     * indicator, and /comments opens the comment thread.
     */
    public final void handlePlaylist(boolean displayInfo) {
        String mbId = pathSegments.get(1);
        if (pathSegments.size() >= 3) {
            if (pathSegments.get(2).equals("comments")) {
                if (pathSegments.size() >= 3 && pathSegments.get(2).equals("comments")) {
                    mainPage.showProgress(true);
                    mainPage.openPlaylistComments(mbId);
                } else {
                    mainPage.showProgress(true);
                    mainPage.openBrowsingPage(mbId, false, null, ListeningSource.BrowsingPage.BROWSING_PAGE_URL);
                }
            } else {
                // Any other third segment is treated as music. handleMusic then reads segment 1 as
                // the list type and segment 2 as the id, starting at second 0. Example:
                // /playlist/abc/xyz calls playFromList("abc", "xyz", ...).
                String t = "0";
                handleMusic(t, displayInfo);
            }
        } else {
            mainPage.showProgress(true);
            mainPage.openBrowsingPage(mbId, false, null, ListeningSource.BrowsingPage.BROWSING_PAGE_URL);
        }
    }

    /**
     * Handles /podcast/<id or guid>[/membership] with options in the query. Defaults are
     * showPrompt, play, openEpisodePage and withPodcastPage true, autoFollow false. The branches
     * below are tried in order: membership, guid with play, guid alone, episodeId with play, then
     * plain show. Each branch that targets the podcast fragment writes the options into its fields
     * before passing it to showPodcastFragment.
     */
    public final boolean handlePodcast(Uri data) {
        String podcastIdOrGuid = pathSegments.get(1);
        String episodeId = data.getQueryParameter("episodeId");
        String from = data.getQueryParameter("from");
        String guid = data.getQueryParameter("guid");
        String startSecond = data.getQueryParameter("seekAt");
        boolean shouldPrompt = data.getBooleanQueryParameter("showPrompt", true);
        boolean autoFollow = data.getBooleanQueryParameter("autoFollow", false);
        String delay = data.getQueryParameter("promptDelay");
        boolean play = data.getBooleanQueryParameter("play", true);
        boolean episodeModal = data.getBooleanQueryParameter("openEpisodePage", true);
        boolean withPodcastPage = data.getBooleanQueryParameter("withPodcastPage", true);

        // An empty id segment returns false. A missing segment has already thrown at get(1), which
        // handleDeepLink also turns into false.
        if (podcastIdOrGuid.isEmpty()) return false;

        // Missing seekAt and promptDelay become "", so the fragment fields below receive a string
        // rather than null.
        if (startSecond == null) startSecond = "";
        if (delay == null) delay = "";

        // setTab defaults to the current shouldSetTab, so the value from an earlier link carries
        // over when this link omits it.
        shouldSetTab = data.getBooleanQueryParameter("setTab", shouldSetTab);
        String queryParam;
        JSONObject params;

        if (pathSegments.size() > 2 && pathSegments.get(2).equals("membership")) {
            if (withPodcastPage) {
                if (shouldSetTab) mainPage.switchToPodcastTab();
                // All query parameters, including routing ones such as from, are copied as
                // strings. If a put fails, the parameters copied so far are still passed on.
                JSONObject params2 = new JSONObject();
                try {
                    for (String paramName : data.getQueryParameterNames()) {
                        params2.put(paramName, data.getQueryParameter(paramName));
                    }
                } catch (Exception exception) {
                    FirebaseCrashlytics.getInstance().recordException(exception);
                }
                mainPage.openPodcastMembership(podcastIdOrGuid, from, params2);
            } else {
                // Without the podcast page, the membership web page opens in a bottom sheet. Its
                // URL carries every link parameter plus fixed device, app and version fields and
                // the stored locale if any. Those later puts replace link parameters that have the
                // same names.
                String podcastUrl = "https://prod.demotunes.example/podcast/" + podcastIdOrGuid + "/membership";
                StringBuilder builder = new StringBuilder(podcastUrl);
                params = new JSONObject();
                try {
                    for (String paramName : data.getQueryParameterNames()) {
                        params.put(paramName, data.getQueryParameter(paramName));
                    }
                    params.put("deviceType", 2);
                    params.put("appKey", "mb32r.musica.gratis.music.player.free.download");
                    params.put("appVersion", 1955);
                    queryParam = PreferenceCache.getString(mainPage, "locale", "");
                    if (!queryParam.isEmpty()) {
                        params.put("locale", queryParam);
                    }
                } catch (Exception exception) {
                    FirebaseCrashlytics.getInstance().recordException(exception);
                }

                try {
                    JSONObject logJson = new JSONObject();
                    logJson.put("mbId", podcastIdOrGuid);
                    logJson.put("podcastId", podcastIdOrGuid);
                    logJson.put("subscriptionUrl", builder);
                    logJson.put("redirectFrom", from);
                    MixerBoxUtils.logEvent(mainPage, "clickSponsorPodcast", logJson);
                } catch (JSONException exception) {
                    FirebaseCrashlytics.getInstance().recordException(exception);
                }

                // Append all params as a query string
                int index = 0;
                // The first key gets "?" and the rest "&". optString renders numbers as text, so
                // the device field appears as "=2". Keys come in the order the JSONObject iterator
                // returns them.
                for (Iterator<String> it = params.keys(); it.hasNext(); index++) {
                    String key = it.next();
                    StringsKt.append(builder, index == 0 ? "?" : "&", key, "=", params.optString(key));
                }

                Dialog webIntegrationDialog = DialogFactory.createWebViewBottomSheet(mainPage, builder.toString(), mainPage.getResources().getString(R.string.close_page), podcastIdOrGuid, "", from);
                // The sheet is shown only while the activity is not finishing, so a link arriving
                // during shutdown opens nothing.
                if (!mainPage.isFinishing()) {
                    webIntegrationDialog.show();
                }
            }
        } else if (guid != null && play) {
            if (shouldSetTab) mainPage.switchToPodcastTab();
            Fragment fragment = mainPage.getPodcastFragment();
            // Whatever getPodcastFragment returns that is not a PodcastShowFragment is cast to
            // PodcastShowFragment2. A third type would throw ClassCastException, which
            // handleDeepLink turns into false.
            if (!(fragment instanceof PodcastShowFragment)) {
                PodcastShowFragment2 f2 = (PodcastShowFragment2) fragment;
                f2.podcastId = podcastIdOrGuid;
                f2.mbId = podcastIdOrGuid;
                f2.idType = PodcastShowFragment.PodcastSourceType.MB_GUID.ordinal();
                f2.redirectFrom = from;
                f2.pendingReload = autoFollow;
                f2.needsRefresh = shouldPrompt;
                f2.pendingTag = delay;
                // getQueryParameter has already decoded the value once, so Uri.decode here decodes
                // any percent sequences still left in it a second time.
                f2.sourceTag = Uri.decode(guid);
                f2.feedFilter = startSecond;
                if (episodeModal) f2.sourceName = Uri.decode(guid);
                mainPage.showPodcastFragment(f2);
            } else {
                PodcastShowFragment f = (PodcastShowFragment) fragment;
                f.podcastId = podcastIdOrGuid;
                f.sourceType = PodcastShowFragment.PodcastSourceType.MB_GUID.ordinal();
                f.redirectFrom = from;
                f.shouldRefresh = autoFollow;
                f.autoPlayEnabled = shouldPrompt;
                f.setDelaySeconds(delay);
                f.playEpisodeId = Uri.decode(guid);
                f.pendingKey = startSecond;
                if (episodeModal) f.pendingGuid = Uri.decode(guid);
                mainPage.showPodcastFragment(f);
            }
        } else if (guid != null) {
            if (shouldSetTab) mainPage.switchToPodcastTab();
            Fragment fragment = mainPage.getPodcastFragment();
            if (!(fragment instanceof PodcastShowFragment)) {
                PodcastShowFragment2 f2 = (PodcastShowFragment2) fragment;
                f2.podcastId = podcastIdOrGuid;
                f2.mbId = podcastIdOrGuid;
                f2.idType = PodcastShowFragment.PodcastSourceType.MB_GUID.ordinal();
                f2.redirectFrom = from;
                f2.pendingReload = autoFollow;
                f2.needsRefresh = shouldPrompt;
                f2.pendingTag = delay;
                f2.sourceName = Uri.decode(guid);
                mainPage.showPodcastFragment(f2);
            } else {
                PodcastShowFragment f = (PodcastShowFragment) fragment;
                f.podcastId = podcastIdOrGuid;
                f.sourceType = PodcastShowFragment.PodcastSourceType.MB_GUID.ordinal();
                f.redirectFrom = from;
                f.shouldRefresh = autoFollow;
                f.autoPlayEnabled = shouldPrompt;
                f.setDelaySeconds(delay);
                f.pendingGuid = Uri.decode(guid);
                mainPage.showPodcastFragment(f);
            }
        } else if (episodeId != null && !episodeId.isEmpty() && play) {
            if (shouldSetTab) mainPage.switchToPodcastTab();
            Fragment fragment = mainPage.getPodcastFragment();
            if (!(fragment instanceof PodcastShowFragment)) {
                PodcastShowFragment2 f2 = (PodcastShowFragment2) fragment;
                f2.podcastId = podcastIdOrGuid;
                f2.mbId = podcastIdOrGuid;
                f2.idType = PodcastShowFragment.PodcastSourceType.MB_ID.ordinal();
                f2.redirectFrom = from;
                f2.pendingReload = autoFollow;
                f2.needsRefresh = shouldPrompt;
                f2.pendingTag = delay;
                f2.sourceTag = episodeId;
                f2.feedFilter = startSecond;
                mainPage.showPodcastFragment(f2);
            } else {
                PodcastShowFragment f = (PodcastShowFragment) fragment;
                f.podcastId = podcastIdOrGuid;
                f.sourceType = PodcastShowFragment.PodcastSourceType.MB_ID.ordinal();
                f.redirectFrom = from;
                // Only this route clears isPaused on the older fragment type before it is shown.
                f.isPaused = false;
                f.shouldRefresh = autoFollow;
                f.autoPlayEnabled = shouldPrompt;
                f.setDelaySeconds(delay);
                f.playEpisodeId = episodeId;
                f.pendingKey = startSecond;
                mainPage.showPodcastFragment(f);
            }
        } else {
            // The fallback opens the show by id and ignores guid, episode and seek options, for
            // example /podcast/abc?episodeId=e1&play=false.
            if (shouldSetTab) mainPage.switchToPodcastTab();
            mainPage.openPodcastShow(podcastIdOrGuid, PodcastShowFragment.PodcastSourceType.MB_ID, from, false, -1);
        }
        return true;
    }

    /**
     * Handles /social-feed/post/<postId>, /social-feed/post?objectType=post|comment&objectId=<id>
     * and /social-feed/channel/<channelId>.
     */
    public final boolean handleSocialFeed(Uri data) {
        if (pathSegments.size() >= 2 && pathSegments.get(1).equals("post")) {
            // A post id in the path takes priority over the objectType and objectId query
            // parameters.
            if (pathSegments.size() >= 3) {
                mainPage.showFragment(PostCommentsFragment.newInstance(pathSegments.get(2)), true, ListeningSource.BrowsingPage.BROWSING_PAGE_SOCIAL_FEED);
                return true;
            }

            String objectType = data.getQueryParameter("objectType");
            String objectId = data.getQueryParameter("objectId");

            if (objectType.equals("post")) {
                mainPage.showFragment(PostCommentsFragment.newInstance(objectId), true, ListeningSource.BrowsingPage.BROWSING_PAGE_SOCIAL_FEED);
                return true;
            } else if (objectType.equals("comment")) {
                // A comment link gives the target id to SocialPostFragment through its arguments
                // Bundle under "commentId".
                Bundle bundle = new Bundle();
                bundle.putString("commentId", objectId);
                Fragment commentFragment = new SocialPostFragment();
                commentFragment.setArguments(bundle);
                mainPage.showFragment(commentFragment, true, ListeningSource.BrowsingPage.BROWSING_PAGE_SOCIAL_FEED);
                return true;
            }
        }

        // A channel link opens the channel, and the optional podcastId query parameter selects the
        // podcast to start from.
        if (pathSegments.size() >= 3 && pathSegments.get(1).equals("channel")) {
            String channelId = pathSegments.get(2);
            String startPodcastId = data.getQueryParameter("podcastId");
            mainPage.openChannel(startPodcastId, channelId, false);
        }
        return false;
    }

    /**
     * Handles /music/<id> and /music/<vType>/<id>, and handlePlaylist calls it too. With two
     * segments the type defaults to "0", which plays one track from tParam seconds. Any other type
     * plays from the list vType/mbId. Example: /music/abc?t=30 calls playMusic("abc", 30, ...).
     */
    public final void handleMusic(String tParam, boolean displayInfo) {
        String mbId;
        String vType;

        if (pathSegments.size() >= 3) {
            vType = pathSegments.get(1);
            mbId = pathSegments.get(2);
        } else {
            vType = "0";
            mbId = pathSegments.get(1);
        }

        // A missing t starts at 0. A non-numeric t throws NumberFormatException, which
        // handleDeepLink turns into false.
        int startSecond = (tParam != null) ? Integer.parseInt(tParam) : 0;

        if (vType.equals("0")) {
            mainPage.playMusic(mbId, startSecond, ListeningSource.EntrySource.LISTENING_ENTRY_URL, displayInfo);
        } else {
            mainPage.playFromList(vType, mbId, 1, false, ListeningSource.BrowsingPage.BROWSING_PAGE_URL, displayInfo);
        }
    }

    /**
     * Handles /sponsor_podcast/<id>. It works like the membership route of handlePodcast, except
     * the web URL carries only the fixed device, app, version and locale fields, not the link's
     * own query parameters. from is used only for logging and the sheet.
     */
    public final boolean handleSponsorPodcast(Uri data) {
        String podcastMbId = pathSegments.get(1);
        String from = data.getQueryParameter("from");
        boolean withPodcastPage = data.getBooleanQueryParameter("withPodcastPage", true);
        shouldSetTab = data.getBooleanQueryParameter("setTab", shouldSetTab);

        // An empty id returns false. A missing id segment has already thrown at get(1).
        if (podcastMbId.isEmpty()) return false;

        if (!withPodcastPage) {
            String podcastUrl = "https://prod.demotunes.example/podcast/" + podcastMbId + "/membership";
            StringBuilder builder = new StringBuilder(podcastUrl);
            JSONObject params = new JSONObject();
            try {
                params.put("deviceType", 2);
                params.put("appKey", "mb32r.musica.gratis.music.player.free.download");
                params.put("appVersion", 1955);
                String queryParam = PreferenceCache.getString(mainPage, "locale", "");
                if (!queryParam.isEmpty()) {
                    params.put("locale", queryParam);
                }
            } catch (Exception exception) {
                FirebaseCrashlytics.getInstance().recordException(exception);
            }

            try {
                JSONObject logJson = new JSONObject();
                logJson.put("mbId", podcastMbId);
                logJson.put("podcastId", podcastMbId);
                logJson.put("subscriptionUrl", builder);
                logJson.put("redirectFrom", from);
                MixerBoxUtils.logEvent(mainPage, "clickSponsorPodcast", logJson);
            } catch (JSONException exception) {
                FirebaseCrashlytics.getInstance().recordException(exception);
            }

            // Append all params as a query string
            int index = 0;
            // Builds the query the same way as in handlePodcast. The first key gets "?", the rest
            // "&", with values rendered by optString.
            for (Iterator<String> it = params.keys(); it.hasNext(); index++) {
                String key = it.next();
                StringsKt.append(builder, index == 0 ? "?" : "&", key, "=", params.optString(key));
            }

            Dialog dialog = DialogFactory.createWebViewBottomSheet(mainPage, builder.toString(), mainPage.getResources().getString(R.string.close_page), podcastMbId, "", from);
            if (!mainPage.isFinishing()) {
                dialog.show();
            }
        } else {
            if (shouldSetTab) mainPage.switchToPodcastTab();
            // With the podcast page, an empty JSON object is passed, so none of the link's query
            // parameters reach the membership screen.
            mainPage.openPodcastMembership(podcastMbId, from, new JSONObject());
        }
        return true;
    }

    /**
     * Handles /tab/<section>. An unknown section returns false, and so does socialfeed while its
     * preference flag is off.
     */
    public final boolean handleTab() {
        String section = pathSegments.get(1);
        if (section.equals("library")) {
            mainPage.switchToLibraryTab();
        } else if (section.equals("for-you")) {
            mainPage.switchToMusicTab();
            mainPage.openForYou();
        } else if (section.equals("discover")) {
            mainPage.switchToMusicTab();
            mainPage.openDiscover();
        } else if (section.equals("genre")) {
            mainPage.switchToMusicTab();
            mainPage.openGenre();
        } else if (section.equals("more")) {
            mainPage.switchToMoreTab();
        } else if (section.equals("socialfeed")) {
            if (!PreferenceCache.getBoolean(mainPage, "newuserfeedtabexp20210819", false)) {
                return false;
            }
            mainPage.switchToSocialFeedTab();
        } else if (section.equals("recommend")) {
            mainPage.switchToMusicTab();
        } else if (section.equals("podcast")) {
            mainPage.switchToPodcastTab();
        } else if (section.equals("radio")) {
            mainPage.switchToMusicTab();
            // The pager page is changed only when the music tabs fragment is the current one after
            // the switch. requireNonNull throws if its view binding is gone, and handleDeepLink
            // turns that into false.
            if (mainPage.pageNavigator.getCurrentFragment() == mainPage.musicTabsFragment) {
                TabsBinding binding = mainPage.musicTabsFragment.binding;
                Objects.requireNonNull(binding);
                binding.viewPager.setCurrentItem(3, false);
            }
        } else if (section.equals("referral")) {
            mainPage.switchToMoreTab();
            ReferralFragment referralFragment = new ReferralFragment();
            if (mainPage.isActive()) {
                mainPage.currentFragmentType = AppUtils.FragmentType.FRAGMENT_SIMPLE_VECTOR;
                mainPage.showFragment(referralFragment, true, ListeningSource.BrowsingPage.BROWSING_PAGE_OTHERS);
            }
        } else if (section.equals("sponsor")) {
            // With the sponsor tab disabled nothing happens, but the link still counts as handled.
            if (mainPage.sponsorTabEnabled) {
                mainPage.showSponsorTab(false);
            }
        } else if (section.equals("web")) {
            WebTabInfo webTabInfo = AdConfig.getInstance().getShowWebTab();
            // The web tab loads only when the ad configuration enables it. Otherwise the link is a
            // no-op that still returns true.
            if (webTabInfo.getEnable()) {
                mainPage.loadWebUrl(webTabInfo.getWebUrl());
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * The entry point. It returns false for a null page or url, a host and scheme outside the
     * accepted set, an empty path, an unknown type, a handler that returns false, or any
     * exception. It returns true otherwise.
     */
    public final boolean handleDeepLink(String url) {
        if (mainPage == null || url == null) return false;

        // App-action strings skip URL parsing and the host check, and the whole string is passed
        // on unchanged.
        if (url.startsWith("mbappaction")) {
            MixerBoxUtils.handleAppAction(mainPage, url);
            return true;
        }

        try {

            // Entries are compared both with the parsed host and with the parsed scheme, so both
            // web hostnames and bare scheme words appear in one set.
            HashSet<String> hosts = new HashSet<>(Arrays.asList("www.sampleapp.example", "m.sampleapp.example", "sampleapp", "demotunes", "www.demotunes.example"));

            // Links given without a scheme get one so that they parse as URLs
            String deepLinkUrl = url;
            if (hosts.stream().anyMatch(new HostMatchPredicate(url)) && !url.startsWith("sampleapp://www.sampleapp.example")) {
                deepLinkUrl = "http://" + url;
            }

            Uri data = Uri.parse(deepLinkUrl);

            if (!hosts.contains(data.getHost()) && !hosts.contains(data.getScheme())) return false;

            pathSegments = data.getPathSegments();
            if (pathSegments.size() < 1) return false;

            // Only the exact value "true" requests a user-info refresh.
            String refreshUserInfo = data.getQueryParameter("forceUpdateUserInfo");
            boolean needRefreshUserInfo = refreshUserInfo != null && refreshUserInfo.equals("true");
            String type = pathSegments.get(0);

            if (needRefreshUserInfo) {
                BusEvent event = new BusEvent(104);
                // The event carries the original url with the literal text
                // "?forceUpdateUserInfo=<value>" removed. It is posted sticky, so a subscriber
                // that registers later still receives it, and it is posted even if dispatch below
                // fails.
                event.url = url.replace("?forceUpdateUserInfo=" + refreshUserInfo, "");
                EventBus.getDefault().postSticky(event);
            }

            String pSub;

            // Handlers that return void always count as handled unless they throw. Boolean
            // handlers pass their false straight back to the caller.
            switch (type) {
                case "user":
                    handleUser();
                    break;

                case "playlist":
                case "list":
                    handlePlaylist(Boolean.parseBoolean(data.getQueryParameter("displayInfo")));
                    break;

                case "music":
                    handleMusic(data.getQueryParameter("t"), Boolean.parseBoolean(data.getQueryParameter("displayInfo")));
                    break;

                case "webpage":
                case "page":
                    // handlePage is tried first, and second-segment names it doesn't know fall
                    // through to the locale-based vector pages.
                    if (!handlePage(data)) {
                        if (!handleLocalizedVector()) return false;
                    }
                    break;

                case "tab":
                    if (!handleTab()) return false;
                    break;

                case "search":
                    pSub = pathSegments.get(1);
                    // The search query is the second segment. The ad configuration chooses between
                    // the runnable flow, which runs only while the page is active, and the plain
                    // search page.
                    if (AdConfig.getInstance().getMBNowSearchSetting()) {
                        if (mainPage.isActive()) {
                            new DispatchRunnable(18, mainPage, pSub).run();
                        }
                    } else {
                        mainPage.openSearchPage(AppUtils.VectorType.VECTOR_SEARCH.ordinal(), "vector").search(pSub, null);
                    }
                    break;

                case "auth":
                    // Passes the normalized URL, with any added scheme, rather than the raw
                    // string.
                    mainPage.openUrl(deepLinkUrl, false, false);
                    break;

                case "parseShare":
                    MixerBoxUtils.parseShareLink(mainPage);
                    break;

                case "podcast_category":
                    pSub = pathSegments.get(1);
                    mainPage.switchToPodcastTab();
                    mainPage.openPodcastCategory(pSub, false);
                    break;

                case "podcast_banner":
                    pSub = pathSegments.get(1);
                    mainPage.switchToPodcastTab();
                    // A non-numeric category throws NumberFormatException and the link returns
                    // false. The progress indicator is shown before the asynchronous fetch, and
                    // the callback receives the parsed category id.
                    int categoryId = Integer.valueOf(pSub);
                    mainPage.showProgress(true);
                    String podcastCategoryUrl = MixerBoxApi.getApiUrl("podcast/getPodcastDiscoverPage") + "&type=page";
                    MixerBoxApi.getIgnoringResult(podcastCategoryUrl, new PodcastBannerCallback(mainPage, mainPage, categoryId));
                    break;

                case "podcast":
                    if (!handlePodcast(data)) return false;
                    break;

                case "social-feed":
                    if (!handleSocialFeed(data)) return false;
                    break;

                case "draritra":
                    handleDraritra(data);
                    break;

                case "sponsor_podcast":
                    if (!handleSponsorPodcast(data)) return false;
                    break;

                case "free-coin":
                    String freeCoinReferral = pathSegments.get(1);
                    // Codes are redeemed only while the virtual currency setting is enabled, which
                    // it is by default, and the code is non-empty. When disabled, a toast replaces
                    // the redeem.
                    if (VirtualCurrencySettings.getPreferences(mainPage).getBoolean("enabled", true)) {
                        if (freeCoinReferral.length() > 0) {
                            NetworkUtils.redeemCode(mainPage, freeCoinReferral);
                        }
                    } else {
                        MixerBoxUtils.showToast(mainPage, mainPage.getResources().getString(R.string.function_not_support), 0);
                    }
                    break;

                case "open":
                    if (!handleOpen(data)) return false;
                    break;

                case "radio":
                    String radioId = pathSegments.get(1);
                    mainPage.switchToMusicTab();
                    // Same pager step as the radio section in handleTab, after which the station
                    // from the second segment starts playing.
                    if (mainPage.pageNavigator.getCurrentFragment() == mainPage.musicTabsFragment) {
                        TabsBinding binding = mainPage.musicTabsFragment.binding;
                        Objects.requireNonNull(binding);
                        binding.viewPager.setCurrentItem(3, false);
                    }
                    mainPage.playRadio(radioId, true);
                    break;

                case "api":
                    if (!handleApi()) return false;
                    break;

                case "open-app":
                    mainPage.onOpenAppLink();
                    break;

                case "privacy":
                    MixerBoxUtils.openWebPage(mainPage, "https://www.demotunes.example/privacy", mainPage.getResources().getString(R.string.i_have_read_2));
                    break;

                case "terms":
                    MixerBoxUtils.openWebPage(mainPage, "https://www.demotunes.example/terms", mainPage.getResources().getString(R.string.terms_of_use));
                    break;

                default:
                    return false;
            }

        } catch (Exception exception) {
            return false;
        }
        return true;
    }

    /**
     * Builds locale-specific vector ids for /page/<name> names that handlePage doesn't know. It
     * returns false for names not listed here either.
     */
    public final boolean handleLocalizedVector() {
        String locale = PreferenceCache.getString(mainPage, "locale", "");
        // A stored locale supplies its first two characters, for example "zh_TW" gives "zh".
        // Without one, the device language is used. A stored locale shorter than two characters
        // throws, and handleDeepLink returns false.
        String lan = locale.equals("") ? Locale.getDefault().getLanguage() : locale.substring(0, 2);
        // Only en, zh and ja have localized vectors, so any other language falls back to en. For
        // example, "fr" produces vector_featured_en.
        if (!lan.equals("en") && !lan.equals("zh") && !lan.equals("ja")) lan = "en";
        String region = MixerBoxUtils.getCountryCode(mainPage);

        String vtype = pathSegments.get(1);
        if (vtype.equals("myLibrary")) {
            mainPage.switchToLibraryTab();
        } else if (vtype.equals("djs")) {
            mainPage.switchToLibraryTab();
        } else if (vtype.equals("featuredPlaylists")) {
            String vid = "vector_featured_" + lan;
            mainPage.openArtistPage(AppUtils.VectorType.VECTOR_NORMAL.ordinal(), vid, "vector", "").show();
        } else if (vtype.equals("topCharts")) {
            String vid = "vector_systemlist_" + lan + "_top_charts";
            mainPage.openArtistPage(AppUtils.VectorType.VECTOR_NORMAL.ordinal(), vid, "vector", "").show();
        } else if (vtype.equals("artists")) {
            // Artists are keyed by region rather than language. Example: a country code of "tw"
            // gives vector_artists_TW_Popular.
            String vid = "vector_artists_" + region.toUpperCase() + "_Popular";
            mainPage.openArtistPage(AppUtils.VectorType.VECTOR_NORMAL.ordinal(), vid, "vector", "").show();
        } else if (vtype.equals("newAlbums")) {
            String vid = "vector_latest_" + lan;
            mainPage.openArtistPage(AppUtils.VectorType.VECTOR_NORMAL.ordinal(), vid, "vector", "").show();
        } else if (vtype.equals("genre")) {
            mainPage.switchToMusicTab();
            mainPage.openGenre();
        } else {
            return false;
        }

        return true;
    }

    private static boolean isTrustedLink(String link) {
        Uri uri = Uri.parse(link);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        if (host == null || !("https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme))) return false;
        host = host.toLowerCase(Locale.ROOT);
        return host.equals("sampleapp.example") || host.endsWith(".sampleapp.example")
                || host.equals("demotunes.example") || host.endsWith(".demotunes.example");
    }

    /**
     * Logs a fixed debug line and then starts the intent on the given context. A null intent is
     * skipped after the log line, without starting anything.
     */
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        Intent intent2 = intent;
        if (intent == null) return;
        context.startActivity(intent2);
    }
}
