package unnamed;

import android.content.Intent;
import android.database.Cursor;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;
import androidx.compose.ui.graphics.colorspace.TransferParameters;

import app.draritra.vlive.DraritraSDK;
import app.draritra.vlive.onboarding.OnboardingPage;
import app.draritra.vlive.ui.dialogs.fragments.SeatApplicationDialogFragment;
import app.draritra.vlive.ui.main.fragments.RoomFragment;

import com.applovin.exoplayer2.i.c_2;
import com.facebook.login.LoginClient;
import com.facebook.login.LoginFragment;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.SongItem;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wraps one object and casts it to the type each interface method expects. Only the method that
 * matches the wrapped object's type may be called; any other throws ClassCastException.
 */
public final class SongSelectCallback implements DoubleFunction,
        DraritraSDK.ClientConfigCallback,
        SeatApplicationDialogFragment.SeatApplicationDialogInterface,
        com.applovin.exoplayer2.l.p.a,
        com.applovin.exoplayer2.c.i.a,
        LoginClient.OnCompletedListener,
        WorkerRunner.Task2,
        CrashlyticsListener,
        Continuation,
        OnCompleteListener,
        SuccessContinuation,
        Listener2,
        OptionsDialog.ItemSelectListener,
        SelectSongDialog.SongSelectListener,
        ThrowingRunnable {
    public final Object wrapped;

    @Override
    public final void onSongSelected(SongItem songItem) {
        FeedPostFragment feedPostFragment = (FeedPostFragment) this.wrapped;
        feedPostFragment.getClass();
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("ytId", songItem.youtubeId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MainPage mainPage = feedPostFragment.mainPage;
        SocialFeedFragment.logEvent(mainPage, "FeedNewPostSelectObjectDone", "music", jSONObject);
        SocialFeedFragment newInstance = SocialFeedFragment.newInstance(songItem, null, null, null);
        String str = feedPostFragment.pendingImageUrl;
        // pendingImageUrl must not be null, since isEmpty would throw. An empty value leaves the
        // new page's imageUrl untouched.
        if (!str.isEmpty()) {
            newInstance.imageUrl = str;
        }
        mainPage.openPage(newInstance, true, ListeningSource.BrowsingPage.BROWSING_PAGE_UNDEFINED);
    }

    @Override
    public final void accept(Object obj) {
        ((MainPage) this.wrapped).loadedItems = (ArrayList) obj;
    }

    @Override
    public final void dispatchEvent(LogEvent logEvent) {
        CallbackRegistry callbackRegistry = (CallbackRegistry) this.wrapped;
        // Queueing into pending and dispatching to the store share one lock, so concurrent events
        // keep the same order in both.
        synchronized (callbackRegistry) {
            // Events are kept in pending only while the store is a CrashlyticsLogger. They are
            // still dispatched to it straight away.
            if (callbackRegistry.store instanceof CrashlyticsLogger) {
                callbackRegistry.pending.add(logEvent);
            }
            callbackRegistry.store.dispatchEvent(logEvent);
        }
    }

    @Override
    public final void onItemSelected(int i) {
        CommentItem commentItem = (CommentItem) this.wrapped;
        MainPage mainPage = commentItem.activity;
        // Index 0 reports the comment and index 1 deletes it. Any other index does nothing.
        if (i == 0) {
            JSONObject jSONObject = new JSONObject();
            try {
                jSONObject.put("comment", commentItem.text);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ReportDialogs.showReportDialog(mainPage, commentItem.id, "comment", jSONObject);
        } else if (i == 1) {
            MyPageViewModel myPageViewModel = mainPage.pageViewModel;
            // Deletion needs the current fragment's playlistId, so it happens only when a
            // CommentsFragment2 is on top of the stack. Otherwise the choice is ignored.
            if (myPageViewModel.fragmentStack != null && (myPageViewModel.getCurrentFragment() instanceof CommentsFragment2)) {
                CommentsFragment2 commentsFragment2 = (CommentsFragment2) mainPage.pageViewModel.getCurrentFragment();
                commentsFragment2.getClass();
                commentsFragment2.getActivity();
                String str = commentsFragment2.playlistId;
                String str2 = ApiClient.apiPathPrefix;
                ApiClient.getIgnoringResult(ApiClient.buildUrl("DeletePlaylistComments", null) + "&playlistId=" + str + "&commentIds=" + commentItem.commentId, new FragmentTask(commentsFragment2, commentsFragment2.getActivity(), commentItem));
            }
        }
    }

    @Override
    public final Object execute() {
        AppDependencies appDependencies = (AppDependencies) this.wrapped;
        for (WorkContext context : appDependencies.handler.loadContexts()) {
            // Every context returned by loadContexts is scheduled, each with the same second
            // argument, 1.
            appDependencies.cacheStore.schedule(context, 1);
        }
        return null;
    }

    @Override
    public final double f(double d) {
        double d2;
        TransferParameters c = (TransferParameters) this.wrapped;
        Rgb.Companion companion = Rgb.p;
        // Throws if wrapped is null.
        NullChecks.checkParameterNotNull(c, "$function");
        double d3 = c.e;
        double d4 = c.d;
        // Inputs at or above c.e * c.d take the power branch; lower inputs take the linear one.
        // With a=2, b=1, c=0, f=0, an input of 0.25 gives (sqrt(0.25) - 0) / 1 = 0.5.
        if (d >= d3 * d4) {
            d2 = (Math.pow(d - c.f, 1.0d / c.a) - c.c) / c.b;
        } else {
            d2 = (d - c.g) / d4;
        }
        return d2;
    }

    @Override
    public final void onComplete(Task task) {
        // The task's outcome is not checked; the intent is handled whether the task succeeded or
        // failed.
        IntentHandler.handle((Intent) this.wrapped);
    }

    @Override
    public final Object then(Task task) {
        CountDownLatch countDownLatch = (CountDownLatch) this.wrapped;
        ExecutorService executorService = BackgroundExecutors.executor;
        // Counts down without looking at the task, so a failed task releases waiters just as a
        // successful one does.
        countDownLatch.countDown();
        return null;
    }

    @Override
    public final Task then(Object obj) {
        RemoteConfigHandler remoteConfigHandler = (RemoteConfigHandler) this.wrapped;
        Void result = (Void) obj;
        Task<ConfigSnapshot> fetchedTask = remoteConfigHandler.fetchedCache.get();
        Task<ConfigSnapshot> activatedTask = remoteConfigHandler.activatedCache.get();
        // whenAllComplete finishes once both tasks end, even if one fails. DispatchAdapter then
        // gets both tasks to inspect on the handler's executor.
        Task whenAllComplete = Tasks.whenAllComplete(fetchedTask, activatedTask);
        DispatchAdapter dispatchAdapter = new DispatchAdapter(4, remoteConfigHandler, fetchedTask, activatedTask);
        return whenAllComplete.continueWithTask(remoteConfigHandler.executor, dispatchAdapter);
    }

    public SongSelectCallback(Object obj) {
        this.wrapped = obj;
    }

    /**
     * The methods below only forward the wrapped object, cast, to a static method.
     */
    @Override
    public final void invoke(Object obj) {
        com.applovin.exoplayer2.a.a.m((com.applovin.exoplayer2.a.b.a) this.wrapped, (com.applovin.exoplayer2.a.b) obj);
    }

    @Override
    public final void onCompleted(LoginClient.Result result) {
        LoginFragment.p((LoginFragment) this.wrapped, result);
    }

    @Override
    public final void onDismiss() {
        RoomFragment.updateApplicationCountBadge((RoomFragment) this.wrapped);
    }

    @Override
    public final void onGetConfig(Object obj) {
        OnboardingPage.onWelcomeConfigLoaded((OnboardingPage) this.wrapped, obj);
    }

    @Override
    public final void releaseOutputBuffer(com.applovin.exoplayer2.c.i buffer) {
        c_2.a((c_2) this.wrapped, (com.applovin.exoplayer2.i.k) buffer);
    }

    /**
     * Closes the wrapped cursor; this is the whole task.
     */
    @Override
    public final void run() {
        ((Cursor) this.wrapped).close();
    }
}
