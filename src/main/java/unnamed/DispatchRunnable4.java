/*
 * Runs one deferred action chosen by the integer kind, using a target object and two arguments
 * captured when the runnable is built. Both constructors fill the same four final fields. run()
 * casts them back to the concrete types its branch expects, so a kind paired with a target of
 * another type fails with a ClassCastException. The branches update progress views, log a
 * follow-dialog analytics event, continue an email sign-up or account connect, start playlist
 * playback, or clear a profile avatar.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import app.draritra.vlive.ui.dialogs.fragments.UserProfileDialogFragment;


import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import lanmevia.mb32.account.MbIdConnectActivity;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.onboarding.OnBoardingActivity;
import lanmevia.mb32.player.LocalMusicService;
import lanmevia.mb32.utils.MessageStore;

import org.json.JSONObject;

/**
 * Deferred call whose target and arguments are chosen by {@code kind}.
 */
public final class DispatchRunnable4 implements Runnable {
    /**
     * Selects the branch in run(); values 0 and 8 to 11 have their own case (the library's own kinds 1 to 7 are gone) and any other value falls to
     * the default progress branch.
     */
    public final int kind;
    public final Object target;
    public final Object arg1;
    public final Object arg2;

    public DispatchRunnable4(int kind, Object target, Object arg1, Object arg2) {
        this.kind = kind;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    /**
     * Same result as the first constructor, with the parameters in another order; here arg1 can
     * only be a String and entryUUID goes into arg2.
     */
    public DispatchRunnable4(Object target, String clientToken, int kind, Object entryUUID) {
        this.kind = kind;
        this.target = target;
        this.arg2 = entryUUID;
        this.arg1 = clientToken;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object arg2 = this.arg2;
        Object arg1 = this.arg1;
        Object target = this.target;
        switch (kind) {
            // Any kind without its own case lands here, for example 3. arg2 is the main message
            // and arg1 the detail; 0 is View.VISIBLE and 8 is View.GONE, so the text replaces the
            // loading indicator.
            default: {
                ProgressHolder progressHolder = (ProgressHolder) target;
                CharSequence text = (CharSequence) arg2;
                String detail = (String) arg1;
                progressHolder.messageText.setText(text);
                progressHolder.messageText.setVisibility(0);
                progressHolder.detailText.setText(detail);
                progressHolder.detailText.setVisibility(0);
                progressHolder.infoView.setVisibility(0);
                progressHolder.loadingView.setVisibility(8);
                return;
            }
            case 11: {
                LocalMusicService service = (LocalMusicService) target;
                SongItem songItem = (SongItem) arg2;
                String promptTime = (String) arg1;
                int noOffset = LocalMusicService.NO_OFFSET;
                // getClass() throws a NullPointerException when the target is null, before any
                // JSON is built.
                service.getClass();
                JSONObject me = new JSONObject();
                try {
                    // The song is serialized, promptTime is added, and the result is stored as a
                    // string rather than as a nested object.
                    me.put("info", new JSONObject(JsonMapper.INSTANCE.toJson(songItem)).put("promptTime", promptTime).toString());
                    me.put("lastPromptId", PreferenceCache.getString(service, "lastpodcastcloseplayerId", ""));
                    // Falls back to 0 when no prompt time was ever stored.
                    me.put("lastPromptTime", PreferenceCache.getLong(0L, "lastpodcastprompttime", service));
                    me.put("likedPlaylist", MessageStore.getInstance(service).isPlaylistLiked(songItem.podcastImage));
                    Analytics.triggerEvent("FollowDialog", me);
                } catch (Exception ex) {
                    // Any failure while building the payload is recorded rather than thrown, so
                    // the event is simply not sent.
                    FirebaseCrashlytics.getInstance().recordException(ex);
                }
                return;
            }
            case 10: {
                OnBoardingActivity activity = (OnBoardingActivity) target;
                String email = (String) arg1;
                String postId = (String) arg2;
                // Unlike case 9, the dialog is dismissed without a null check.
                activity.confirmEmailDialog.dismiss();
                activity.trackEmailSignUpConfirm("send");
                activity.startEmailLogin(email, postId);
                return;
            }
            case 9: {
                MbIdConnectActivity activity = (MbIdConnectActivity) target;
                String email = (String) arg1;
                String trace = (String) arg2;
                int initFlag = MbIdConnectActivity.ZERO;
                // Each check throws when its value is null, so nothing below runs with a missing
                // argument.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(email, "$email");
                Intrinsics.checkNotNullParameter(trace, "$trace");
                Dialog dialog = activity.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                ActivityBinding binding = activity.binding;
                // The binding is read and checked again before each use; the helper always throws,
                // so the throw null after it never runs.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The confirm button is disabled and the progress view shown before the request
                // goes out.
                binding.mbConnectBtYes.setEnabled(false);
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.progress.setVisibility(View.VISIBLE);
                // Sent with the fixed source tag "MbIdConnect" and the trace taken from arg2.
                LoginRequests.send(activity, email, "MbIdConnect", trace, activity);
                return;
            }
            case 8: {
                PlaylistLoader loader = (PlaylistLoader) target;
                ArrayList list = (ArrayList) arg1;
                ListeningSource.EntrySource entrySource = (ListeningSource.EntrySource) arg2;
                // Starts playback of the whole list from position 0 with the given entry source.
                loader.page.playSongs(null, 0, list, true, entrySource, false);
                return;
            }
            case 0: {
                UserProfileDialogFragment userProfileDialogFragment = (UserProfileDialogFragment) target;
                String first = (String) arg1;
                String second = (String) arg2;
                // Last case, so control leaves the switch without a return.
                UserProfileDialogFragment.clearUserAvatar(userProfileDialogFragment, first, second);
            }
        }
    }
}
