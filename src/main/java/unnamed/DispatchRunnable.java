/*
 * Runs one deferred action on whatever thread executes it, picking the branch by the integer case
 * id and casting the stored receiver and payload to the types that branch expects. Callers build
 * it with a case id, a receiver and a payload, then hand it to anything that runs Runnables. run()
 * keeps no state between calls and returns as soon as its branch ends. A case id that does not
 * match the object types only shows up as a ClassCastException when run() executes, and any id not
 * listed falls to the onboarding login branch.
 */
package unnamed;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.widget.Toast;

import app.draritra.vlive.agora.rtm.RtmMessageListener;
import app.draritra.vlive.agora.rtm.RtmMessageManager;
import app.draritra.vlive.agora.rtm.model.NotificationMessage;
import app.draritra.vlive.protocol.model.response.UserFollowListResponse;
import app.draritra.vlive.ui.dialogs.fragments.FollowDialogFragment;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.synelix.commonlib.init.ACPSWebView;
import com.synelix.mbid.loginsdk.util.AccountManagerHelper;
import com.synelix.mbid.loginsdk.util.AccountRemover;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import mb32r.musica.gratis.music.player.free.download.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.fragments.SongFragment;
import lanmevia.mb32.onboarding.OnBoardingActivity;
import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.MessageStore;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

// Runs one of several deferred actions, chosen by caseId.
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch of run(): 4, 5, 14 and each value from 18 to 28 has its own branch, and
     * every other value takes the default branch.
     */
    public final int caseId;
    /**
     * The types of payload and receiver depend on caseId. In most cases the receiver is the page,
     * fragment or listener acted on and the payload is its argument, but case 23 puts the JSON
     * message in receiver and the Context in payload.
     */
    public final Object payload;
    public final Object receiver;

    /**
     * Arguments come in the order case id, receiver, payload. Swapping the last two still
     * compiles, since both are Object, and only shows up when run() casts them.
     */
    public DispatchRunnable(int caseId, Object receiver, Object payload) {
        this.caseId = caseId;
        this.receiver = receiver;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.caseId) {
            case 4:
                RtmMessageManager.notifyListener((RtmMessageListener) this.receiver, (NotificationMessage) this.payload);
                return;
            case 5:
                FollowDialogFragment.onUserFollowListResult((FollowDialogFragment) this.receiver, (UserFollowListResponse) this.payload);
                return;
            case 14:
                ACPSWebView webView = (ACPSWebView) this.receiver;
                String key = (String) this.payload;
                int webViewState = ACPSWebView.STATE_IDLE;
                // Both checks throw if the web view or key is null, so a null key never reaches
                // the script string.
                Intrinsics.checkNotNullParameter(webView, "this$0");
                Intrinsics.checkNotNullParameter(key, "$key");
                try {
                    // The key is quoted so it cannot break out of the script argument.
                    webView.loadUrl("javascript:countByTrigger(" + JSONObject.quote(key) + ")");
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 18:
                MainPage mainPage = (MainPage) this.receiver;
                String query = (String) this.payload;
                int pageFlags = MainPage.STABLE_FLAGS;
                // While the onboarding sequence is active, its current step is shown again before
                // the search runs.
                if (OnboardingHelper.getInstance(mainPage).sequence.active) {
                    OnboardingHelper.getInstance(mainPage).sequence.showCurrent();
                }
                // When a search-result page is already current, the query is run in that fragment
                // instead of adding a new one. If the container holds no fragment, nothing
                // happens.
                if (mainPage.currentFragmentType == AppUtils.FragmentType.FRAGMENT_SEARCH_RESULT) {
                    MbNowSearchFragment searchResultFragment = (MbNowSearchFragment) mainPage.getSupportFragmentManager().findFragmentById(R.id.fragment);
                    if (searchResultFragment != null) {
                        searchResultFragment.performSearch(query);
                        return;
                    }
                    return;
                }
                int fragmentFlags = MbNowSearchFragment.DEFAULT_VALUE;
                // Otherwise a new search fragment is created with the query preset. The current
                // type is switched before showFragment, so a later call of this case reuses the
                // fragment instead of stacking another.
                Intrinsics.checkNotNullParameter(query, "query");
                MbNowSearchFragment newSearchFragment = new MbNowSearchFragment();
                newSearchFragment.currentQuery = query;
                mainPage.currentFragmentType = AppUtils.FragmentType.FRAGMENT_SEARCH_RESULT;
                mainPage.showFragment(newSearchFragment, true, ListeningSource.BrowsingPage.BROWSING_PAGE_SEARCH);
                return;
            case 19:
                MainPage hostPage = (MainPage) this.receiver;
                Runnable pendingAction = (Runnable) this.payload;
                int hostFlags = MainPage.STABLE_FLAGS;
                // Leaves the room and hides the overlay (8 is View.GONE). The pending action then
                // runs two seconds later on the looper of the thread running this case, because a
                // Handler built without arguments binds to the current thread's looper.
                DraritraManager2.getInstance().leaveRoom2();
                hostPage.overlayView.setVisibility(8);
                new Handler().postDelayed(pendingAction, 2000L);
                return;
            case 20:
                MainPage playerPage = (MainPage) this.receiver;
                SongItem songItem = (SongItem) this.payload;
                int playerFlags = MainPage.STABLE_FLAGS;
                String songInfo = JsonMapper.INSTANCE.toJson(songItem);
                try {
                    JSONObject heartbeat = new JSONObject();
                    // Maps the song's source ordinal to a type label: MP3 gives "local", podcast
                    // gives "podcast", YouTube gives "youtube", and any other source gives an
                    // empty string.
                    String type = songItem.source == AppUtils.MusicSource.MUSIC_SOURCE_MP3.ordinal() ? "local" : songItem.source == AppUtils.MusicSource.MUSIC_SOURCE_PODCAST.ordinal() ? "podcast" : songItem.source == AppUtils.MusicSource.MUSIC_SOURCE_YOUTUBE.ordinal() ? "youtube" : "";
                    heartbeat.put("type", type);
                    heartbeat.put("info", songInfo);
                    heartbeat.put("listeningDuration", songItem.downloadedTime);
                    heartbeat.put("likedPlaylist", playerPage.isSongLiked(songItem));
                    Analytics.dispatchEvent(heartbeat, "heartbeat", false);
                    return;
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(new JSONException("acps-v2 heartbeat error"));
                    return;
                }
            case 21:
                MainPage subscribePage = (MainPage) this.receiver;
                PlaylistItem playlistItem = (PlaylistItem) this.payload;
                int subscribeFlags = MainPage.STABLE_FLAGS;
                MessageStore messageStore = MessageStore.getInstance(subscribePage);
                String mbId = playlistItem.id;
                String name = playlistItem.name;
                String itemCount = playlistItem.itemCount;
                String subsCount = playlistItem.subsCount;
                int ordinal = AppUtils.PlaylistType.PLAYLIST_TYPE_MY_SUBS.ordinal();
                SQLiteDatabase database = messageStore.database;
                // A row is inserted only when the database is open and no row already has this
                // MB_ID, so subscribing to the same playlist twice adds nothing.
                if (database.isOpen() && database.rawQuery("SELECT * FROM tablePlaylist WHERE MB_ID=?", new String[]{String.valueOf(mbId)}).getCount() == 0) {
                    // ORDERS takes the current row count, so the new playlist goes last. For
                    // example, with 3 rows stored it gets order 3.
                    Cursor cursor = database.rawQuery("SELECT * FROM tablePlaylist", null);
                    int count = cursor.getCount();
                    cursor.close();
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("MB_ID", mbId);
                    contentValues.put("NAME", name);
                    contentValues.put("OWNER_ID", playlistItem.ownerId);
                    contentValues.put("OWNER_NAME", playlistItem.ownerName);
                    contentValues.put("ITEM_COUNT", itemCount);
                    contentValues.put("SUBS_COUNT", subsCount);
                    contentValues.put("COVER", playlistItem.cover);
                    // The enum ordinal is stored rather than a name, so reordering PlaylistType
                    // would change how rows already saved are read. ISALBUM stores the boolean as
                    // 1 or 0.
                    contentValues.put("TYPE", Integer.valueOf(ordinal));
                    contentValues.put("ISALBUM", Integer.valueOf(playlistItem.isAlbum ? 1 : 0));
                    contentValues.put("ORDERS", Integer.valueOf(count));
                    database.insert("tablePlaylist", null, contentValues);
                    return;
                }
                return;
            case 22:
                Context context = (Context) this.receiver;
                PushNotificationBuilder trackingEvent = (PushNotificationBuilder) this.payload;
                Intrinsics.checkNotNullParameter(context, "context");
                // Double-checked creation: the second null check inside the lock keeps two threads
                // from each building a PushManager.
                if (PushManager.instance == null) {
                    synchronized (PushManager.class) {
                        if (PushManager.instance == null) {
                            PushManager.instance = new PushManager(context);
                        }
                        Unit unitResult = Unit.INSTANCE;
                    }
                }
                // The push is shown only if a manager exists after the creation step. The context
                // from whichever call first created the manager is the one it keeps.
                PushManager analyticsTracker = PushManager.instance;
                if (analyticsTracker != null) {
                    analyticsTracker.showPush(trackingEvent, "Draritra");
                    return;
                }
                return;
            case 23:
                JSONObject message = (JSONObject) this.receiver;
                Context clickContext = (Context) this.payload;
                try {
                    // Trace events are sent only when the message has a non-null trace object that
                    // holds a non-null onClick array. Any parsing error is caught and the case
                    // returns quietly.
                    if (!message.isNull("trace")) {
                        JSONObject trace = message.getJSONObject("trace");
                        if (!trace.isNull("onClick")) {
                            MixerBoxUtils.sendTraceEvents(clickContext, trace.getJSONArray("onClick"));
                        }
                    }
                    return;
                } catch (Exception e) {
                    e.getMessage();
                    return;
                }
            case 24:
                Context accountContext = (Context) this.receiver;
                Runnable next = (Runnable) this.payload;
                int dialogState = LoginPromptDialog.INITIAL_STATE;
                // The stored user id, or an empty string if none is stored, is saved as the old
                // account to sync, and the sync flag is set. Both values are already stored when
                // next runs.
                String userId = PreferenceCache.getString(accountContext, "userid", "");
                PreferenceCache.putBoolean(accountContext, "shouldsynctonewaccount", true);
                PreferenceCache.putString(accountContext, "oldaccountuseridtosync", userId);
                next.run();
                return;
            case 25:
                ReplaceVideoCallback resultHandler = (ReplaceVideoCallback) this.receiver;
                SongItem likedSong = (SongItem) this.payload;
                // Reaches the song fragment and the current song through the task's click listener
                // and presenter. The like state is set for the presenter's song id, not for the
                // payload's. After that, event 24 goes to the default EventBus and the done toast
                // is shown.
                ReplaceSongTask callback = resultHandler.task;
                SongFragment songListView = callback.clickListener.presenter.fragment;
                String currentSongId = callback.clickListener.presenter.song.youtubeId;
                String likedSongId = likedSong.youtubeId;
                songListView.updateSongLikeState(currentSongId, true);
                StringBuilderFactory.dispatchEvent(24, EventBus.getDefault());
                Context doneContext = resultHandler.task.clickListener.presenter.context;
                MixerBoxUtils.showToast(1, doneContext, doneContext.getResources().getString(mb32r.musica.gratis.music.player.free.download.R.string.done));
                return;
            case 26:
                EditInfoFragment profileFragment = (EditInfoFragment) this.receiver;
                MainPage profilePage = (MainPage) this.payload;
                // The new photo is uploaded: the fragment's waiting dialog goes.
                profileFragment.dismissProgress();
                // Both toasts pass 0, which is Toast.LENGTH_SHORT. Event 14 is then posted on the
                // default EventBus.
                Toast.makeText(profilePage, profilePage.getString(mb32r.musica.gratis.music.player.free.download.R.string.update_profile_photo_success), 0).show();
                Toast.makeText(profilePage, profilePage.getString(mb32r.musica.gratis.music.player.free.download.R.string.change_saved), 0).show();
                StringBuilderFactory.dispatchEvent(14, EventBus.getDefault());
                return;
            case 27:
                AccountFragment accountFragment = (AccountFragment) this.receiver;
                MainPage accountPage = (MainPage) this.payload;
                int accountFlags = AccountFragment.STABLE_FLAGS;
                // Signs the user out: it resets the manager, clears the in-memory login flag,
                // restores preference defaults, ends any Facebook session, removes the account
                // stored under the user's email, clears stored tokens and login flags, and reloads
                // the main page.
                DraritraManager2.getInstance().reset();
                if (accountPage.session.isLoggedIn) {
                    accountPage.session.isLoggedIn = false;
                }
                PreferenceCache.initDefaults(accountPage);
                // Facebook logout runs only while a token is active, but the current token is set
                // to null in both cases.
                if (AccessToken.isCurrentAccessTokenActive()) {
                    LoginManager.getInstance().logOut();
                }
                AccessToken.setCurrentAccessToken(null);
                PreferenceCache.putString(accountPage, "facebooktoken", "");
                PreferenceCache.putBoolean(accountPage, "keyisfacebooklogin", false);
                // The email is read, and copied to lastuseremail, before useremail is cleared
                // below. Reversing these steps would remove or remember an empty address.
                String userEmail = PreferenceCache.getString(accountFragment.getContext(), "useremail", "");
                Intrinsics.checkNotNullParameter(userEmail, "emailAccount");
                AccountManagerHelper.fetchAccountData(new AccountRemover(userEmail));
                PreferenceCache.putString(accountPage, "lastuseremail", PreferenceCache.getString(accountPage, "useremail", ""));
                PreferenceCache.putString(accountPage, "useremail", "");
                PreferenceCache.putString(accountPage, "mbidtoken", "");
                PreferenceCache.putString(accountPage, "mbssoidtoken", "");
                PreferenceCache.putString(accountPage, "currentverifyemail", "");
                PreferenceCache.putString(accountPage, "currentverifyfrom", "");
                PreferenceCache.putString(accountPage, "emailtoken", "");
                PreferenceCache.putBoolean(accountPage, "isemaillogin", false);
                PreferenceCache.putBoolean(accountPage, "islogin", false);
                if (accountPage.pendingLoginRefresh) {
                    accountPage.pendingLoginRefresh = false;
                }
                // The login SDK's session (its tokens) is cleared as well.
                TokenStore2.setAccessToken("");
                TokenStore2.setRefreshToken("");
                TokenStore2.setRefreshTokenExpiresAt(0L);
                TokenStore2.setAccessTokenUuid("");
                DraritraManager2.getInstance().reset();
                // The page reload comes last, so it starts with every login value already cleared.
                MixerBoxUtils.reloadMainPage(accountPage, null);
                return;
            case 28:
                SongRefreshListener songListLoader = (SongRefreshListener) this.receiver;
                ArrayList songs = (ArrayList) this.payload;
                // The same list instance goes first to the view model and then to the fragment's
                // conversion.
                SongFragment songFragment = songListLoader.fragment;
                songFragment.libraryViewModel.setSongs(songs);
                songFragment.convertSongItems(songs);
                return;
            default:
                // Any caseId without its own branch ends here, so the receiver must be an
                // OnBoardingActivity and the payload a String.
                OnBoardingActivity onBoardingActivity = (OnBoardingActivity) this.receiver;
                String loginMethod = (String) this.payload;
                int onboardingFlag = OnBoardingActivity.defaultFlag;
                onBoardingActivity.hideKeyboard();
                // The keyboard is hidden in every case. Only when login is enabled in the config
                // is the click tracked with the login method, the progress bar hidden (8 is
                // View.GONE), and the continue button re-enabled with its text refreshed.
                if (onBoardingActivity.loginConfig.getEnable()) {
                    onBoardingActivity.trackLoginButtonClick(loginMethod);
                    onBoardingActivity.loginStarted = true;
                    onBoardingActivity.binding.progressBar.setVisibility(8);
                    onBoardingActivity.binding.continueButton.setEnabled(true);
                    onBoardingActivity.updateContinueButtonText();
                    onBoardingActivity.setViewsVisibility(0);
                    return;
                }
                return;
        }
    }
}
