/*
 * Routes clicks from many screens through one listener: the constructor stores an action id and a
 * target object, and each click runs the case for that id after casting the target to the type
 * that case expects. The id and the target must therefore be paired correctly, or the cast throws
 * ClassCastException when the view is tapped. Any id without its own case, including 4 to 6, falls
 * to the default branch, which treats the target as a SearchEditText. Several cases also send an
 * analytics event through MixerBoxUtils.trackEvent, and some post events on the default EventBus
 * instead of calling the screen directly.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.draritra.vlive.onboarding.OnboardingPage;
import app.draritra.vlive.ui.dialogs.AnonymousWarningDialog;
import app.draritra.vlive.ui.dialogs.WebViewDialog;
import app.draritra.vlive.ui.dialogs.fragments.EditUserAvatarDialogFragment;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.account.MBEmailVerifyActivity;
import lanmevia.mb32.onboarding.EmailVerificationLoginActivity;
import lanmevia.mb32.onboarding.OnBoardingActivity;
import lanmevia.mb32.player.MixerBoxMusicPlayerService;
import lanmevia.mb32.search.SearchEditText;
import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.MessageStore;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class ClickHandler3 implements View.OnClickListener {
    /**
     * Chooses the case in onClick; it is fixed at construction, so one instance always performs
     * the same action.
     */
    public final int actionId;
    /**
     * Object the action works on; its runtime type must match the cast in the case chosen by
     * actionId.
     */
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Each case casts target before use; a target of another type fails here at click time,
        // not when the listener is created.
        switch (this.actionId) {
            case 0:
                OnboardingPage.onSkipClicked((OnboardingPage) this.target, view);
                return;
            case 1:
                AnonymousWarningDialog.onButtonClicked((AnonymousWarningDialog) this.target, view);
                return;
            case 2:
                WebViewDialog.onCloseClick((WebViewDialog) this.target, view);
                return;
            case 3:
                EditUserAvatarDialogFragment.onViewClicked((EditUserAvatarDialogFragment) this.target, view);
                return;
            // Tapping this view behaves exactly like the system back button on the verify screen.
            case 7: {
                MBEmailVerifyActivity activity = (MBEmailVerifyActivity) this.target;
                activity.onBackPressed();
                return;
            }
            // Toggles the like state of the local player's current song, except for radio songs.
            case 8: {
                LocalPlayerView playerView = (LocalPlayerView) this.target;
                MixerBoxMusicPlayerService.PlayerBinder binder = playerView.serviceBinder;
                // radio items cannot be liked
                if (binder == null || binder.getCurrentSong() == null
                        || playerView.serviceBinder.getCurrentSong().source != AppUtils.MusicSource.MUSIC_SOURCE_RADIO.ordinal()) {
                    // The toggle also runs when there is no binder or no current song, so the
                    // button can change even though no service is told about it.
                    View likeButton = playerView.likeButton;
                    playerView.setLiked(!(Boolean) likeButton.getTag());
                    // The binder is read again here, and the service call is skipped when it is
                    // null, so a player not bound to the service only updates its own button.
                    MixerBoxMusicPlayerService.PlayerBinder currentBinder = playerView.serviceBinder;
                    if (currentBinder != null) {
                        // The tag is read after setLiked, and its inverse is what goes to the
                        // service.
                        boolean liked = (Boolean) likeButton.getTag();
                        // The service is told the state before the tap: false sends a like.
                        MixerBoxMusicPlayerService.likeSong(currentBinder.getService(), !liked);
                    }
                }
                return;
            }
            // The item's context must be a MainPage; the brand URL opens there with both flags
            // false.
            case 9: {
                DividerItem dividerItem = (DividerItem) this.target;
                ((MainPage) dividerItem.context).openUrl(dividerItem.brandUrl, false, false);
                return;
            }
            // Toggles whether a podcast episode is saved, updating the local database, the row's
            // icon, text and tag, and then notifying listeners.
            case 10: {
                PodcastEpisode episode = (PodcastEpisode) this.target;
                // the clicked view's tag tells whether the episode is currently saved
                boolean isFavorited = (Boolean) view.getTag();
                // Value written to the saved-episode row when unfavoriting; the row is updated
                // rather than deleted.
                Integer savedFlag = 0;
                MainPage page = episode.page;
                if (isFavorited) {
                    // Episodes from the server or from MixerBox are matched on episode id and show
                    // id together; the others on episode id alone.
                    if (episode.favoriteFromServer || episode.fromMixerBox) {
                        MessageStore databaseManager = MessageStore.getInstance(page);
                        String episodeId = episode.episodeId;
                        String showId = episode.showId;
                        SQLiteDatabase database = databaseManager.database;
                        // With a closed database or an empty episode id the update is skipped, but
                        // the toast and the UI below still switch to unsaved.
                        if (database.isOpen() && !episodeId.isEmpty()) {
                            ContentValues values = new ContentValues();
                            values.put("", savedFlag);
                            database.update("tableSavedEpisode", values, "EPISODE_ID=? AND EPISODE_SHOW_ID=?",
                                    new String[]{episodeId, showId});
                        }
                    } else {
                        MessageStore databaseManager = MessageStore.getInstance(page);
                        String episodeId = episode.episodeId;
                        SQLiteDatabase database = databaseManager.database;
                        if (database.isOpen() && !episodeId.isEmpty()) {
                            ContentValues values = new ContentValues();
                            values.put("", savedFlag);
                            database.update("tableSavedEpisode", values, "EPISODE_ID=?", new String[]{episodeId});
                        }
                    }
                    // The UI is changed after the database step without checking how many rows
                    // were updated.
                    MixerBoxUtils.showToast(1, page, page.getResources().getString(R.string.unliked));
                    episode.holder.saveIcon.setImageResource(2131231894);
                    episode.holder.saveText.setText(page.getResources().getString(R.string.favorite));
                    // The new tag is what the next tap reads as isFavorited, which keeps the
                    // button alternating between the two branches.
                    episode.holder.saveButton.setTag(Boolean.FALSE);
                    // Server favorites notify through EventBus event 9; the others call the page
                    // directly with the new state.
                    if (!episode.favoriteFromServer) {
                        page.onEpisodeFavoriteChanged(episode, false);
                    } else {
                        StringBuilderFactory.dispatchEvent(9, EventBus.getDefault());
                    }
                    episode.logEvent("UnfavoriteEpisode");
                } else if (MessageStore.getInstance(page).saveEpisode(episode.episodeId, episode.title, episode.publisher,
                        episode.source, episode.durationSeconds, episode.publishedAt, episode.guid, episode.imageUrl,
                        episode.downloadEnabled, episode.downloadUrl, episode.showId, false, episode.imageUrl)
                        == -1L) {
                    MixerBoxUtils.showToast(1, page, page.getResources().getString(R.string.try_again_later));
                } else {
                    MixerBoxUtils.showToast(1, page, page.getResources().getString(R.string.following));
                    episode.holder.saveIcon.setImageResource(2131231893);
                    episode.holder.saveText.setText(page.getResources().getString(R.string.favorited));
                    episode.holder.saveButton.setTag(Boolean.TRUE);
                    if (!episode.favoriteFromServer) {
                        page.onEpisodeFavoriteChanged(episode, true);
                    } else {
                        StringBuilderFactory.dispatchEvent(9, EventBus.getDefault());
                    }
                    // Locale.ROOT keeps the lowercase conversion independent of the device
                    // language, so "search" is matched the same way everywhere.
                    if (episode.redirectFrom.toLowerCase(java.util.Locale.ROOT).contains("search")) {
                        episode.logEvent("FavoriteEpisodeInSearch");
                    } else {
                        episode.logEvent("FavoriteEpisode");
                    }
                    // Only a successful save is recorded as a user save action; unfavoriting
                    // records none.
                    MixerBoxUtils.recordUserAction(page, AppUtils.SaveAction.SAVE_EPISODE);
                }
                return;
            }
            // Guest users are sent to the login dialog instead of sharing; signed-in users log the
            // click and open the share fragment.
            case 11: {
                EpisodeFeedItem feedItem = (EpisodeFeedItem) this.target;
                MainPage page = feedItem.mainPage;
                if (MixerBoxUtils.isGuestUser(page)) {
                    MixerBoxUtils.showLoginDialog(page);
                } else {
                    JSONObject object = new JSONObject();
                    try {
                        object.put("collapseId", feedItem.collapseId);
                        object.put("mediaType", "podcast");
                        object.put("", feedItem.playbackInfo.episodeId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    MixerBoxUtils.trackEvent(page, "ClickFeedShareButton", object);
                    // The share fragment is built from the episode alone, with the other arguments
                    // null and an undefined browsing source.
                    page.showFragment(WidgetUpdater.newInstance(null, null, feedItem.episode, null), true,
                            ListeningSource.BrowsingPage.BROWSING_PAGE_UNDEFINED);
                }
                return;
            }
            case 12:
                ((Dialog) this.target).dismiss();
                return;
            case 13:
                ((SocialFeedItem) this.target).openCommentDialog(false);
                return;
            // Handles a banner tap by logging it and following its deep link, plus extra tracking
            // for one signup scheme.
            case 14: {
                FullWidthBannerItem banner = (FullWidthBannerItem) this.target;
                String scheme = banner.scheme;
                boolean empty = scheme.isEmpty();
                Context context = banner.context;
                // An empty scheme, or a context that is not a MainPage, skips both the click event
                // and the deep link.
                if (!empty && context instanceof MainPage) {
                    JSONObject object = new JSONObject();
                    try {
                        object.put("type", "banner");
                        object.put("scheme", scheme);
                        MixerBoxUtils.trackEvent(context, "ClickItem", object);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    DeepLinkHandler handler = new DeepLinkHandler((MainPage) context);
                    // The deep link is handled without switching tabs.
                    handler.shouldSetTab = false;
                    handler.handleDeepLink(scheme);
                }
                // This check does not depend on the context type, so the signup tracking also runs
                // outside a MainPage.
                if (!scheme.isEmpty() && scheme.equals("mixerbox://page/ems/signup")) {
                    try {
                        JSONObject object = new JSONObject();
                        object.put("action", "click");
                        MixerBoxUtils.trackEvent(context, "EMSEmbeddedImage", object);
                    } catch (Exception ignored) {
                        // tracking failures are ignored
                    }
                }
                return;
            }
            // Shows an OK dialog with the no-fans hint and a share-to-Facebook button, whose
            // action gets the item through the androidx.core.app.a callback built with id 27.
            case 15: {
                ContinueItem item = (ContinueItem) this.target;
                MainPage page = item.mainPage;
                Dialog dialog = DialogFactory.createOkDialog(page, "",
                        page.getResources().getString(R.string.mypage_no_fans_hint),
                        page.getResources().getString(R.string.share_to_facebook), new androidx.core.app.a(item, 27));
                // Showing a dialog on an activity that is finishing can fail, so the dialog is
                // built but not shown in that case.
                if (!page.isFinishing()) {
                    dialog.show();
                }
                return;
            }
            // Hands the tap to the item's host without passing the view.
            case 16:
                ((ActionItem) this.target).host.handleAction();
                return;
            // Records a like on a podcast recommendation and hides the feedback controls so it is
            // given only once.
            case 17: {
                ShowHeaderItem headerItem = (ShowHeaderItem) this.target;
                JSONObject object = new JSONObject();
                try {
                    object.put("PodcastId", headerItem.podcastId);
                    object.put("PodcastTitle", headerItem.podcastTitle);
                    object.put("", headerItem.recommendId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // 8 is View.GONE, so the prompt and both buttons also give up their layout space.
                headerItem.binding.feedbackPrompt.setVisibility(8);
                headerItem.binding.likeButton.setVisibility(8);
                headerItem.binding.dislikeButton.setVisibility(8);
                // The event is sent after the controls are hidden and even if building the JSON
                // failed.
                MixerBoxUtils.trackEvent(headerItem.context, "LikePodcastRecommendation", object);
                return;
            }
            // Passes the comment's operator to the user-click handler, labelled as coming from the
            // thumbnail.
            case 18: {
                SocialCommentItem commentItem = (SocialCommentItem) this.target;
                commentItem.onUserClicked(commentItem.operator, "userThumbnail");
                return;
            }
            // Fetches every selected playlist from the public URL built with page "0" when
            // validateSelection() returns false.
            case 19: {
                EditPlaylistsDialog playlistsDialog = (EditPlaylistsDialog) this.target;
                if (!playlistsDialog.validateSelection()) {
                    // Each id first goes into the shared pending list; then one request per id is
                    // sent, each with a callback that holds that list, its id and the single done
                    // callback.
                    ArrayList<String> playlistIds = playlistsDialog.selectedIds;
                    BatchDoneCallback doneCallback = new BatchDoneCallback(playlistsDialog);
                    // ids still waiting for a response
                    ArrayList pending = new ArrayList<>();
                    for (String id : playlistIds) {
                        pending.add(id);
                    }
                    // Duplicate ids in the selection give duplicate requests and duplicate pending
                    // entries.
                    for (String id : playlistIds) {
                        BatchItemCallback itemCallback = new BatchItemCallback(pending, id, doneCallback);
                        Context context;
                        MixerBoxApi.get(MixerBoxApi.buildPublicUrl(id, String.valueOf(0)),
                                new ApiResponseHandler(context = playlistsDialog.context, context, itemCallback));
                    }
                }
                return;
            }
            case 20:
                ((StubDialog) this.target).getClass();
                throw null;
            // Closes the questionnaire dialog; a null or hidden dialog is left alone.
            case 21: {
                Dialog dialog = ((ReviewQuestionnaireDialog) this.target).dialog;
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                return;
            }
            // Hands the selected song's JSON to the listener, then closes the dialog in any case.
            case 22: {
                SelectSongDialog2 songDialog = (SelectSongDialog2) this.target;
                SelectSongDialog2.SongSelectListener listener = songDialog.selectListener;
                // The index must lie inside songItems; for example selectedIndex -1, when nothing
                // is picked, skips the listener and only dismisses.
                if (listener != null && songDialog.selectedIndex >= 0 && songDialog.selectedIndex < songDialog.songItems.size()) {
                    listener.onSongSelected(songDialog.songItems.get(songDialog.selectedIndex).getJson());
                }
                Dialog dialog = songDialog.getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            }
            // Submits the typed text with fixed page and trigger labels, marks the dialog as
            // submitted, then closes it.
            case 23: {
                DismissibleDialog dismissibleDialog = (DismissibleDialog) this.target;
                dismissibleDialog.callback.submit(dismissibleDialog.binding.input.getText().toString(),
                        "subscriptionPage", "randomPop");
                dismissibleDialog.onSubmitted(true);
                dismissibleDialog.dismiss();
                return;
            }
            // Logs the recommend search button and posts EventBus event 17 for whatever subscribes
            // to it.
            case 24: {
                Fragment fragment = (RecommendFragment) this.target;
                MixerBoxUtils.trackEvent(fragment.getActivity(), "ClickAddSongRecommendSearchButton", null);
                StringBuilderFactory.dispatchEvent(17, EventBus.getDefault());
                return;
            }
            case 25: {
                MbNowSearchFragment searchFragment = (MbNowSearchFragment) this.target;
                WebViewBinding binding = searchFragment.binding;
                // binding is set late and may not be ready yet
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Runs the page's own toggleDarkMode script with true and ignores its result.
                binding.webView.evaluateJavascript("toggleDarkMode(true);", null);
                return;
            }
            case 26: {
                EmailVerificationLoginActivity activity = (EmailVerificationLoginActivity) this.target;
                // The verify event is logged before the login check starts.
                activity.trackEvent("verify", true);
                activity.checkLoginStatus(true);
                return;
            }
            case 27: {
                OnBoardingActivity activity = (OnBoardingActivity) this.target;
                // Goes on to the main screen, as the page does when no login is shown; the flag
                // marks the onboarding as shown.
                activity.hideKeyboard();
                PreferenceCache.putBoolean(activity, "hasshownewonboarding", true);
                // The login flag and extra bundle kept by the activity are passed on to the main
                // page.
                OnboardingHelper.openMainPage(activity, activity.isLogIn, activity.extraBundle);
                return;
            }
            // Clears the search field and focuses it so the user can type again.
            default: {
                SearchEditText text = (SearchEditText) this.target;
                text.setText("");
                text.requestFocus();
                return;
            }
        }
    }

    /**
     * The target comes first and the action id second.
     */
    public ClickHandler3(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }
}
