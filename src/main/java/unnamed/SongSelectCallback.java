/*
 * Implements several callback interfaces in one adapter. Each method casts the single wrapped
 * object to the type its callback expects, so an instance works only through the interface
 * matching what it wraps, and any other pairing fails with ClassCastException. Handlers cover a
 * song picked for a new feed post, a loaded item list stored on MainPage, a comment menu choice,
 * scheduling load contexts, a room badge refresh, a welcome config result and closing a cursor.
 */
package unnamed;

import android.database.Cursor;

import app.draritra.vlive.DraritraSDK;
import app.draritra.vlive.onboarding.OnboardingPage;
import app.draritra.vlive.ui.dialogs.fragments.SeatApplicationDialogFragment;
import app.draritra.vlive.ui.main.fragments.RoomFragment;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.SongItem;

import org.json.JSONException;
import org.json.JSONObject;

public final class SongSelectCallback implements DraritraSDK.ClientConfigCallback,
        SeatApplicationDialogFragment.SeatApplicationDialogInterface,
        Consumer,
        WorkerRunner.Task2,
        DialogFactory.ItemSelectListener,
        SelectSongDialog2.Callback,
        ThrowingRunnable {
    public final Object wrapped;

    @Override
    public final void onSongSelected(SongItem songItem) {
        FeedPostFragment feedPostFragment = (FeedPostFragment) this.wrapped;
        feedPostFragment.getClass();
        JSONObject jSONObject = new JSONObject();
        // A JSONException is only printed, so the event is still logged, just without ytId.
        try {
            jSONObject.put("ytId", songItem.youtubeId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MainPage mainPage = feedPostFragment.mainPage;
        WidgetUpdater.logEvent(mainPage, "FeedNewPostSelectObjectDone", "music", jSONObject);
        WidgetUpdater newInstance = WidgetUpdater.newInstance(songItem, null, null, null);
        String str = feedPostFragment.pendingImageUrl;
        // pendingImageUrl (the row's channel) must not be null, since isEmpty would throw. An empty
        // value leaves the new page's channelId untouched.
        if (!str.isEmpty()) {
            newInstance.channelId = str;
        }
        mainPage.showFragment(newInstance, true, ListeningSource.BrowsingPage.BROWSING_PAGE_UNDEFINED);
    }

    @Override
    public final void accept(Object obj) {
        ((MainPage) this.wrapped).loadedItems = (ArrayList) obj;
    }

    @Override
    public final void onItemSelected(int i) {
        CommentItem commentItem = (CommentItem) this.wrapped;
        MainPage mainPage = commentItem.activity;
        // Index 0 reports the comment with its text as extra JSON. Index 1 deletes it, but only
        // when the top fragment is a CommentsFragment2. Any other index does nothing.
        if (i == 0) {
            JSONObject jSONObject = new JSONObject();
            try {
                jSONObject.put("comment", commentItem.text);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ReportDialogs.showReportDialog(mainPage, commentItem.id, "comment", jSONObject);
        } else if (i == 1) {
            MyPageViewModel myPageViewModel = mainPage.fragmentNavigator;
            // Because && short-circuits, getCurrentFragment is only called when fragmentStack is
            // non-null.
            if (myPageViewModel.fragmentStack != null && (myPageViewModel.getCurrentFragment() instanceof CommentsFragment2)) {
                CommentsFragment2 commentsFragment2 = (CommentsFragment2) mainPage.fragmentNavigator.getCurrentFragment();
                commentsFragment2.getClass();
                commentsFragment2.getActivity();
                String str = commentsFragment2.playlistId;
                String str2 = MixerBoxApi.apiPathPrefix;
                // The URL is the DeletePlaylistComments base plus playlistId and commentIds query
                // parameters, e.g. ...&playlistId=p1&commentIds=c9. The FragmentTask gets the
                // fragment, activity and comment item to handle the response.
                MixerBoxApi.getIgnoringResult(MixerBoxApi.buildUrl("DeletePlaylistComments", null) + "&playlistId=" + str + "&commentIds=" + commentItem.commentId, new FragmentTask(commentsFragment2, commentsFragment2.getActivity(), commentItem));
            }
        }
    }

    @Override
    public final Object execute() {
        AppDependencies appDependencies = (AppDependencies) this.wrapped;
        // Each loaded context is scheduled on the cache store with argument 1; the Task2 result is
        // always null.
        for (Object context : appDependencies.handler.loadContexts()) {
            appDependencies.cacheStore.schedule(context, 1);
        }
        return null;
    }

    public SongSelectCallback(Object obj) {
        this.wrapped = obj;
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
    public final void run() {
        ((Cursor) this.wrapped).close();
    }
}
