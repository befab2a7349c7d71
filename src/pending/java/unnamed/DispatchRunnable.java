package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.DispatchQueue;
import androidx.room.QueryInterceptorDatabase;
import androidx.room.TransactionExecutor;
import androidx.work.impl.WorkerWrapper;

import app.draritra.vlive.agora.rtm.RtmMessageListener;
import app.draritra.vlive.agora.rtm.RtmMessageManager;
import app.draritra.vlive.agora.rtm.model.NotificationMessage;
import app.draritra.vlive.protocol.model.response.UserFollowListResponse;
import app.draritra.vlive.ui.dialogs.fragments.FollowDialogFragment;

import com.facebook.AccessToken;
import com.facebook.AccessTokenManager;
import com.facebook.appevents.codeless.CodelessLoggingEventListener;
import com.facebook.login.LoginManager;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.perf.util.Timer;
import com.synelix.commonlib.init.ACPSWebView;
import com.synelix.mbid.loginsdk.util.AccountManagerHelper;
import com.synelix.mbid.loginsdk.util.AccountRemover;

import io.agora.framework.modules.channels.VideoChannel;
import io.agora.framework.modules.consumers.IVideoConsumer;
import io.intercom.android.sdk.R;
import io.intercom.android.sdk.databinding.IntercomFragmentHelpCenterArticleBinding;
import io.intercom.android.sdk.helpcenter.articles.ArticleFragment$renderContent$1$2;
import io.intercom.android.sdk.overlay.OverlayPresenter;

import java.util.ArrayList;
import java.util.concurrent.Future;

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
     * caseId selects the branch in run(); any value outside 0 to 28 falls to the default branch,
     * which expects an OnBoardingActivity receiver and a String payload.
     */
    public final int caseId;
    /**
     * Its runtime type must match what the chosen branch casts it to, or run() throws
     * ClassCastException.
     */
    public final Object payload;
    public final Object receiver;

    /**
     * Note the argument order: receiver comes before payload here, while the two-argument
     * constructor takes payload first.
     */
    public DispatchRunnable(int caseId, Object receiver, Object payload) {
        this.caseId = caseId;
        this.receiver = receiver;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.caseId) {
            case 0:
                DispatchQueue dispatchQueue = (DispatchQueue) this.receiver;
                Runnable runnable = (Runnable) this.payload;
                KotlinIntrinsics.checkNotNullParameter(dispatchQueue, "this$0");
                KotlinIntrinsics.checkNotNullParameter(runnable, "$runnable");
                // offer() returns false when the queue refuses the runnable; that is raised as an
                // error so the runnable is not silently dropped.
                if (!dispatchQueue.d.offer(runnable)) {
                    throw new IllegalStateException("cannot enqueue any more runnables".toString());
                }
                // Called only after a successful enqueue, so the queue is never drained before the
                // new runnable is in it.
                dispatchQueue.a();
                return;
            case 1:
                QueryInterceptorDatabase queryInterceptorDatabase = (QueryInterceptorDatabase) this.receiver;
                String sql = (String) this.payload;
                KotlinIntrinsics.checkNotNullParameter(queryInterceptorDatabase, "this$0");
                KotlinIntrinsics.checkNotNullParameter(sql, "$sql");
                // The sql payload is only null-checked here; it is not passed on in this branch.
                queryInterceptorDatabase.e.a();
                return;
            case 2:
                Runnable command = (Runnable) this.payload;
                TransactionExecutor transactionExecutor = (TransactionExecutor) this.receiver;
                KotlinIntrinsics.checkNotNullParameter(command, "$command");
                KotlinIntrinsics.checkNotNullParameter(transactionExecutor, "this$0");
                // The finally block makes transactionExecutor.a() run even when the command
                // throws, so the executor keeps going after a failed task.
                try {
                    command.run();
                    return;
                } finally {
                    transactionExecutor.a();
                }
            case 3:
                WorkerWrapper workerWrapper = (WorkerWrapper) this.receiver;
                Future future = (TaskResult) this.payload;
                // The future is cancelled only when workerWrapper.s is already cancelled;
                // otherwise it is left running.
                if (workerWrapper.s.isCancelled()) {
                    future.cancel(true);
                    return;
                }
                return;
            case 4:
                RtmMessageManager.notifyListener((RtmMessageListener) this.receiver, (NotificationMessage) this.payload);
                return;
            case 5:
                FollowDialogFragment.onUserFollowListResult((FollowDialogFragment) this.receiver, (UserFollowListResponse) this.payload);
                return;
            case 6:
                com.applovin.exoplayer2.m.n.a.f((com.applovin.exoplayer2.m.n.a) this.receiver, (String) this.payload);
                return;
            case 7:
                AccessTokenManager.a((AccessTokenManager) this.receiver, (AccessToken.AccessTokenRefreshCallback) this.payload);
                return;
            case 8:
                CodelessLoggingEventListener.a((Bundle) this.payload, (String) this.receiver);
                return;
            case 9:
                DrmSessionEventListener.EventDispatcher.c((DrmSessionEventListener.EventDispatcher) this.receiver, (DrmSessionEventListener) this.payload);
                return;
            case 10:
                Util.c((ResultSink) this.receiver, (TaskResult) this.payload);
                return;
            case 11:
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.receiver;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.payload;
                com.google.firebase.messaging.a sharedState = FirebaseMessaging.n;
                try {
                    // Any exception from firebaseMessaging.a() is handed to the task instead of
                    // propagating, so callers waiting on the task always get a result or a
                    // failure.
                    taskCompletionSource.setResult(firebaseMessaging.a());
                    return;
                } catch (Exception e) {
                    taskCompletionSource.setException(e);
                    return;
                }
            case 12:
                PerfTimerRegistry perfTimerRegistry = (PerfTimerRegistry) this.receiver;
                Timer timer = (Timer) this.payload;
                PerfLogger perfLogger = PerfTimerRegistry.logger;
                MetricReading reading = perfTimerRegistry.collectReading(timer);
                // A null reading means nothing was collected, and nothing is added to the list.
                if (reading != null) {
                    perfTimerRegistry.readings.add(reading);
                    return;
                }
                return;
            case 13:
                PerfEventDispatcher eventDispatcher = (PerfEventDispatcher) this.receiver;
                PendingPerfEvent pendingEvent = (PendingPerfEvent) this.payload;
                PerfLogger dispatcherLogger = PerfEventDispatcher.logger;
                eventDispatcher.dispatch(pendingEvent.data, pendingEvent.state);
                return;
            case 14:
                ACPSWebView webView = (ACPSWebView) this.receiver;
                String key = (String) this.payload;
                int webViewState = ACPSWebView.STATE_IDLE;
                KotlinIntrinsics.checkNotNullParameter(webView, "this$0");
                KotlinIntrinsics.checkNotNullParameter(key, "$key");
                try {
                    // The key is quoted so it cannot break out of the script argument.
                    webView.loadUrl("javascript:countByTrigger(" + JSONObject.quote(key) + ")");
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 15:
                VideoChannel.a((VideoChannel) this.receiver, (IVideoConsumer) this.payload);
                return;
            case 16:
                ArticleFragment$renderContent$1$2.a((IntercomFragmentHelpCenterArticleBinding) this.receiver,
                        (ArticleFragment$renderContent$1$2) this.payload);
                return;
            case 17:
                OverlayPresenter.a((OverlayPresenter) this.receiver, (View) this.payload);
                return;
            case 18:
                MainPage mainPage = (MainPage) this.receiver;
                String query = (String) this.payload;
                int pageFlags = MainPage.STABLE_FLAGS;
                if (OnboardingHelper.getInstance(mainPage).sequence.active) {
                    OnboardingHelper.getInstance(mainPage).sequence.showCurrent();
                }
                // When search results are already on screen, the existing fragment reruns the
                // query instead of a new fragment being pushed; if fragment lookup returns null,
                // the query is dropped.
                if (mainPage.currentFragmentType == AppUtils.FragmentType.FRAGMENT_SEARCH_RESULT) {
                    SearchResultFragment searchResultFragment = (SearchResultFragment) mainPage.getSupportFragmentManager().D(R.id.fragment);
                    if (searchResultFragment != null) {
                        searchResultFragment.search(query);
                        return;
                    }
                    return;
                }
                int fragmentFlags = SearchResultFragment.STABLE_FLAGS;
                KotlinIntrinsics.checkNotNullParameter(query, "query");
                SearchResultFragment newSearchFragment = new SearchResultFragment();
                newSearchFragment.query = query;
                // The fragment type is set before showFragment, so a second call in the same state
                // takes the reuse path above.
                mainPage.currentFragmentType = AppUtils.FragmentType.FRAGMENT_SEARCH_RESULT;
                mainPage.showFragment(newSearchFragment, true, ListeningSource.Page.BROWSING_PAGE_SEARCH);
                return;
            case 19:
                MainPage hostPage = (MainPage) this.receiver;
                Runnable pendingAction = (Runnable) this.payload;
                int hostFlags = MainPage.STABLE_FLAGS;
                AppEventBus.getInstance().flush();
                hostPage.overlayView.setVisibility(8);
                // The pending action runs 2000 ms (2 s) later on the Handler of the calling
                // thread, which must have a Looper.
                new Handler().postDelayed(pendingAction, 2000L);
                return;
            case 20:
                MainPage playerPage = (MainPage) this.receiver;
                SongItem songItem = (SongItem) this.payload;
                int playerFlags = MainPage.STABLE_FLAGS;
                String songInfo = SongJsonFormatter.instance.format(songItem);
                try {
                    JSONObject heartbeat = new JSONObject();
                    // Sources other than MP3, podcast or YouTube are reported with an empty type
                    // string.
                    String type = songItem.source == AppUtils.MusicSource.MUSIC_SOURCE_MP3.ordinal() ? "local" : songItem.source == AppUtils.MusicSource.MUSIC_SOURCE_PODCAST.ordinal() ? "podcast" : songItem.source == AppUtils.MusicSource.MUSIC_SOURCE_YOUTUBE.ordinal() ? "youtube" : "";
                    heartbeat.put("type", type);
                    heartbeat.put("info", songInfo);
                    heartbeat.put("listeningDuration", songItem.downloadedTime);
                    heartbeat.put("likedPlaylist", playerPage.likeManager.getLikedPlaylist(songItem));
                    Analytics.sendEvent(heartbeat, "heartbeat", false);
                    return;
                } catch (Exception e) {
                    CrashReporter.getInstance().recordException(new JSONException("acps-v2 heartbeat error"));
                    return;
                }
            case 21:
                MainPage subscribePage = (MainPage) this.receiver;
                PlaylistItem playlistItem = (PlaylistItem) this.payload;
                int subscribeFlags = MainPage.STABLE_FLAGS;
                MessageStore messageStore = subscribePage.getMessageStore();
                String mbId = playlistItem.mbId;
                String name = playlistItem.name;
                String itemCount = playlistItem.itemCount;
                String subsCount = playlistItem.subsCount;
                int ordinal = AppUtils.PlaylistType.PLAYLIST_TYPE_MY_SUBS.ordinal();
                SQLiteDatabase database = messageStore.database;
                // A playlist is inserted only when the database is open and no row has the same
                // MB_ID, so repeats are skipped. The cursor from this check is not closed.
                if (database.isOpen() && database.rawQuery("SELECT * FROM tablePlaylist WHERE MB_ID=?", new String[]{String.valueOf(mbId)}).getCount() == 0) {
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
                    contentValues.put("TYPE", Integer.valueOf(ordinal));
                    contentValues.put("ISALBUM", Integer.valueOf(playlistItem.isAlbum ? 1 : 0));
                    // The new row's ORDERS is the row count before the insert, so with 3 rows the
                    // new one gets order 3 and goes to the end.
                    contentValues.put("ORDERS", Integer.valueOf(count));
                    database.insert("tablePlaylist", null, contentValues);
                    return;
                }
                return;
            case 22:
                Context context = (Context) this.receiver;
                TrackingEvent trackingEvent = (TrackingEvent) this.payload;
                KotlinIntrinsics.checkNotNullParameter(context, "context");
                // Double-checked creation: the second null check inside the lock keeps two threads
                // from each building an AnalyticsTracker.
                if (AnalyticsTracker.instance == null) {
                    synchronized (AnalyticsTracker.class) {
                        if (AnalyticsTracker.instance == null) {
                            AnalyticsTracker.instance = new AnalyticsTracker(context);
                        }
                        UnitResult unitResult = UnitResult.INSTANCE;
                    }
                }
                AnalyticsTracker analyticsTracker = AnalyticsTracker.instance;
                if (analyticsTracker != null) {
                    analyticsTracker.track(trackingEvent, "Draritra");
                    return;
                }
                return;
            case 23:
                JSONObject message = (JSONObject) this.receiver;
                Context clickContext = (Context) this.payload;
                try {
                    // A missing or null "trace" or "onClick" means no events are sent; a malformed
                    // value throws and is swallowed below.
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
                // The current user id is saved before next runs, so whatever next does can sync
                // that old account into a new one.
                String userId = PreferenceCache.getString(accountContext, "userid", "");
                PreferenceCache.putBoolean(accountContext, "shouldsynctonewaccount", true);
                PreferenceCache.putString(accountContext, "oldaccountuseridtosync", userId);
                next.run();
                return;
            case 25:
                SongLikeTask.Callback.ResultHandler resultHandler = (SongLikeTask.Callback.ResultHandler) this.receiver;
                SongItem likedSong = (SongItem) this.payload;
                SongLikeTask.Callback callback = resultHandler.parent;
                SongListView songListView = callback.parent.controller.view;
                String currentSongId = callback.parent.controller.song.youtubeId;
                // likedSongId is read but not used; the like state is updated for the controller's
                // current song.
                String likedSongId = likedSong.youtubeId;
                ((SongFragment) songListView).updateSongLikeState(currentSongId, true);
                BusEvents.post(24, MessageBus.getDefault());
                Context doneContext = resultHandler.parent.parent.controller.context;
                MixerBoxUtils.showToast(doneContext, doneContext.getResources().getString(mb32r.musica.gratis.music.player.free.download.R.string.done), 1);
                return;
            case 26:
                ListFragment.ProfileUpdateCallback profileCallback = (ListFragment.ProfileUpdateCallback) this.receiver;
                MainPage profilePage = (MainPage) this.payload;
                int listFlags = ListFragment.STABLE_FLAGS;
                profileCallback.parent.reloadProfile();
                Toast.makeText(profilePage, profilePage.getString(mb32r.musica.gratis.music.player.free.download.R.string.update_profile_photo_success), 0).show();
                Toast.makeText(profilePage, profilePage.getString(mb32r.musica.gratis.music.player.free.download.R.string.change_saved), 0).show();
                BusEvents.post(14, MessageBus.getDefault());
                return;
            case 27:
                AccountFragment accountFragment = (AccountFragment) this.receiver;
                MainPage accountPage = (MainPage) this.payload;
                int accountFlags = AccountFragment.STABLE_FLAGS;
                // The event bus is cleared both before and after the logout steps, so events
                // queued in between are dropped as well.
                AppEventBus.getInstance().clear();
                if (accountPage.hasActiveSession()) {
                    accountPage.endSession();
                }
                PreferenceCache.initDefaults(accountPage);
                if (FacebookLoginState.isActive()) {
                    LoginManager.getInstance().logOut();
                }
                AccessToken.setCurrentAccessToken(null);
                PreferenceCache.putString(accountPage, "facebooktoken", "");
                PreferenceCache.putBoolean(accountPage, "keyisfacebooklogin", false);
                String userEmail = PreferenceCache.getString(accountFragment.getContext(), "useremail", "");
                KotlinIntrinsics.checkNotNullParameter(userEmail, "emailAccount");
                // Uses the stored e-mail read before "useremail" is blanked further down;
                // reordering these would pass an empty address.
                AccountManagerHelper.fetchAccountData(new AccountRemover(userEmail));
                // The old e-mail is copied to "lastuseremail" before "useremail" is cleared.
                PreferenceCache.putString(accountPage, "lastuseremail", PreferenceCache.getString(accountPage, "useremail", ""));
                PreferenceCache.putString(accountPage, "useremail", "");
                PreferenceCache.putString(accountPage, "mbidtoken", "");
                PreferenceCache.putString(accountPage, "mbssoidtoken", "");
                PreferenceCache.putString(accountPage, "currentverifyemail", "");
                PreferenceCache.putString(accountPage, "currentverifyfrom", "");
                PreferenceCache.putString(accountPage, "emailtoken", "");
                PreferenceCache.putBoolean(accountPage, "isemaillogin", false);
                if (accountPage.pendingLoginRefresh) {
                    accountPage.pendingLoginRefresh = false;
                }
                SessionConfig sessionConfig = SessionManager2.config;
                SessionManager2.clearSession();
                AppEventBus.getInstance().clear();
                MixerBoxUtils.reloadMainPage(accountPage, null);
                return;
            case 28:
                SongListLoader songListLoader = (SongListLoader) this.receiver;
                ArrayList songs = (ArrayList) this.payload;
                SongFragment songFragment = songListLoader.songFragment;
                // The view model gets the list before convertSongItems runs on the same list.
                songFragment.libraryViewModel.setSongs(songs);
                songFragment.convertSongItems(songs);
                return;
            default:
                OnBoardingActivity onBoardingActivity = (OnBoardingActivity) this.receiver;
                String loginMethod = (String) this.payload;
                int onboardingFlag = OnBoardingActivity.defaultFlag;
                onBoardingActivity.hideKeyboard();
                // When login is disabled only the keyboard is hidden; tracking and the UI changes
                // are skipped.
                if (onBoardingActivity.loginConfig.getEnable()) {
                    onBoardingActivity.trackLoginButtonClick(loginMethod);
                    onBoardingActivity.loginStarted = true;
                    onBoardingActivity.binding.loadingOverlay.setVisibility(8);
                    onBoardingActivity.binding.continueButton.setEnabled(true);
                    onBoardingActivity.updateContinueButtonText();
                    onBoardingActivity.setViewsVisibility(0);
                    return;
                }
                return;
        }
    }

    /**
     * Builds the transaction-executor branch (caseId 2) directly; the payload here is the command
     * to run.
     */
    public DispatchRunnable(Runnable payload, TransactionExecutor receiver) {
        this.caseId = 2;
        this.payload = payload;
        this.receiver = receiver;
    }
}
