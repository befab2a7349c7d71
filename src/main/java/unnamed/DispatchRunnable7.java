/*
 * Packs a deferred UI action into a Runnable. The constructor stores an opcode and two untyped
 * objects, and run() switches on the opcode, casts target and argument to the types that branch
 * expects, and acts on them. The branches show an email-bounce alert, refresh song, section and
 * podcast lists, load background images, record account-sync preferences, show a review
 * questionnaire, open a playlist, start a load task and issue room requests. Instances share
 * nothing; each runnable acts only on the objects it was built with.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.draritra.vlive.protocol.model.request.Request;
import app.draritra.vlive.protocol.model.response.EnterRoomResponse;
import app.draritra.vlive.ui.main.fragments.RoomFragment;

import java.util.ArrayList;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.account.EmailLoginActivity;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.fragments.SongFragment;
import lanmevia.mb32.onboarding.OnBoardingActivity;
import lanmevia.mb32.utils.ImageLoader;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs one of several deferred actions, selected by {@code opcode}, on a target and an argument.
 */
public final class DispatchRunnable7
        implements Runnable {
    /**
     * Selects the branch in run(). Opcodes 3, 4 and 17 to 28 have their own cases; every other
     * value falls to the onboarding email-bounce branch.
     */
    public final int opcode;
    /**
     * Cast in run() to whatever type the chosen branch needs. A mismatched opcode and object
     * therefore fails with ClassCastException when the runnable executes, not when it is built.
     */
    public final Object target;
    public final Object argument;

    @Override
    public final void run() {
        switch (this.opcode) {
            // Reached by every opcode without its own case. It clears loginStarted and, only when
            // the login config is enabled, hides the progress bar and re-enables the continue
            // button. It then shows an OK dialog with the bounced email formatted into the
            // message.
            default: {
                OnBoardingActivity onBoardingActivity = (OnBoardingActivity) this.target;
                String email = (String) this.argument;
                onBoardingActivity.loginStarted = false;
                if (onBoardingActivity.loginConfig.getEnable()) {
                    onBoardingActivity.binding.progressBar.setVisibility(View.GONE);
                    onBoardingActivity.binding.continueButton.setEnabled(true);
                    onBoardingActivity.updateContinueButtonText();
                }
                String message = String.format(onBoardingActivity.getString(R.string.email_bounce_alert_general_message), email);
                (onBoardingActivity.alertDialog = DialogFactory.createOkDialog(onBoardingActivity, onBoardingActivity.getString(R.string.email_bounce_alert_title), message, onBoardingActivity.getString(R.string.dialog_ok),
                        new OnBoardingAction(onBoardingActivity, 0))).show();
                return;
            }
            case 28: {
                SongRefreshListener loader = (SongRefreshListener) this.target;
                ArrayList songs = (ArrayList) this.argument;
                // The songs are converted before the refresh spinner stops, and swiping is then
                // disabled as well as stopped.
                loader.fragment.convertSongItems(songs);
                SongFragment songFragment = loader.fragment;
                songFragment.swipeRefreshLayout.setRefreshing(false);
                songFragment.swipeRefreshLayout.setEnabled(false);
                return;
            }
            case 27: {
                SongFragment songFragment = (SongFragment) this.target;
                MainPage mainPage = (MainPage) this.argument;
                int flag = SongFragment.defaultFlag;
                // The image load is skipped when the fragment is not attached, because it reads
                // the playlist cover and the blurred view's current width and height.
                if (songFragment.isAdded()) {
                    String string = songFragment.playlist.cover;
                    ImageView imageView = songFragment.blurredBackgroundImage;
                    ImageLoader.loadImage(mainPage, string, imageView, imageView.getWidth(), songFragment.blurredBackgroundImage.getHeight());
                    return;
                }
                return;
            }
            case 26: {
                ReferralBonusCallback referralBonusCallback = (ReferralBonusCallback) this.target;
                MainPage mainPage = (MainPage) this.argument;
                // getClass() only forces a NullPointerException, before any work starts, if the
                // callback is null.
                referralBonusCallback.getClass();
                MixerBoxUtils.showToastMessage(mainPage, mainPage.getResources().getString(R.string.success), 0);
                NetworkUtils.refresh(mainPage);
                int flag = ReferralFragment.DEFAULT_DAYS;
                referralBonusCallback.settings.updateDaysRemaining(mainPage);
                return;
            }
            case 25: {
                final Context context = (Context) this.target;
                final Runnable runnable = (Runnable) this.argument;
                final int flag = AccountFragment.defaultFlag;
                // The current user id is saved as the account to sync, and the sync flag is set,
                // before the runnable runs, so the runnable can already read both values. The id
                // is an empty string when none is stored.
                final String userId = PreferenceCache.getString(context, "userid", "");
                PreferenceCache.putBoolean(context, "shouldsynctonewaccount", true);
                PreferenceCache.putString(context, "oldaccountuseridtosync", userId);
                runnable.run();
                return;
            }
            case 24: {
                final ThemeDownloadCallback themeDownloadCallback = (ThemeDownloadCallback) this.target;
                String s = (String) this.argument;
                final int default_INDEX = PodcastShowFragment.DEFAULT_INDEX;
                final PodcastShowFragment showId = themeDownloadCallback.fragment;
                showId.getClass();
                try {
                    // Takes the first podcast in the response's getPodcasts array. A missing key
                    // or an empty array throws JSONException, which is caught below.
                    final JSONObject jsonObject = new JSONObject(s).getJSONArray("getPodcasts").getJSONObject(0);
                    final JSONArray optJSONArray = jsonObject.optJSONArray("items");
                    final int optInt = jsonObject.optInt("episode_count");
                    final String optString = jsonObject.optString("membershipUrl", "");
                    // Pagination: the offset advances only while more episodes remain; otherwise
                    // -1 marks the end. Example: offset 20, 10 items and episode_count 50 gives 30
                    // < 50, so the offset becomes 30. With episode_count 30, the test 30 < 30
                    // fails and the offset becomes -1. A response without items also sets -1.
                    if (optJSONArray != null && showId.episodeOffset + optJSONArray.length() < optInt) {
                        showId.episodeOffset += optJSONArray.length();
                    }
                    else {
                        showId.episodeOffset = -1;
                    }
                    if (optJSONArray != null) {
                        for (int j = 0; j < optJSONArray.length(); ++j) {
                            final JSONObject jsonObject2 = optJSONArray.getJSONObject(j);
                            // Each episode object gets show-level fields added before conversion,
                            // so every episode item carries its show's ids, title and redirect
                            // source.
                            jsonObject2.put("show_id", showId.podcastId);
                            jsonObject2.put("download_enabled", true);
                            jsonObject2.put("", true);
                            jsonObject2.put("mb_show_id", showId.mbShowId);
                            jsonObject2.put("redirectFrom", showId.redirectFrom);
                            jsonObject2.put("show_title", showId.title);
                            // membershipUrl is copied onto episodes only when the show supplied a
                            // non-empty value.
                            if (!optString.isEmpty()) {
                                jsonObject2.put("membershipUrl", optString);
                            }
                            showId.items.add(PodcastEpisode.fromJson((MainPage) showId.getActivity(), jsonObject2));
                        }
                        // A non-clickable "more episodes" row is appended only when the offset is
                        // positive, meaning the pagination step found more episodes to load.
                        if (showId.episodeOffset > 0) {
                            try {
                                final JSONObject jsonObject3 = new JSONObject();
                                jsonObject3.put("title", "more episodes");
                                MoreEpisodesItem moreEpisodesItem = new MoreEpisodesItem(showId.getActivity(), jsonObject3, false);
                                moreEpisodesItem.clickable = false;
                                showId.items.add(moreEpisodesItem);
                            }
                            catch (JSONException ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                }
                catch (JSONException ex2) {
                    ex2.printStackTrace();
                }
                finally {
                    // Runs even when parsing threw JSONException, so the adapter still receives
                    // whatever items were added before the failure.
                    showId.adapter.setItems(showId.items);
                }
                showId.progressBar.setVisibility(View.GONE);
                return;
            }
            case 23: {
                EditInfoFragment profilePhotoUploader = (EditInfoFragment) this.target;
                MainPage mainPage = (MainPage) this.argument;
                ImageView imageView = profilePhotoUploader.backgroundImage;
                // Loads the thumbnail sized to the background view's current width and height.
                ImageLoader.loadMixerThumbnail(mainPage, imageView, imageView.getWidth(), profilePhotoUploader.backgroundImage.getHeight());
                return;
            }
            case 22: {
                Dialog alertDialog = (AlertDialog) this.target;
                Context context = (Context) this.argument;
                alertDialog.dismiss();
                MainPage mainPage;
                // The context argument must be a MainPage. It is used both to build the
                // questionnaire and to check whether the activity is finishing.
                ReviewQuestionnaireDialog reviewQuestionnaireDialog = new ReviewQuestionnaireDialog(mainPage = (MainPage) context);
                reviewQuestionnaireDialog.submitted = true;
                Dialog bottomSheetDialog = reviewQuestionnaireDialog.dialog;
                // The bottom sheet is shown only if it exists, is not already visible, and the
                // activity is not finishing.
                if (bottomSheetDialog != null && !bottomSheetDialog.isShowing() && !mainPage.isFinishing()) {
                    bottomSheetDialog.show();
                }
                // Schedules the next review prompt ten opens later. With opentimecount at 5 the
                // stored value is 15; with no stored count, the default 0 gives 10.
                PreferenceCache.putInt(PreferenceCache.getInt(0, context, "opentimecount") + 10, context, "nextshowreviewitemopentime");
                return;
            }
            case 21: {
                SectionFragment sectionFragment = (SectionFragment) this.target;
                // The list field is replaced, not appended to, before refreshList redraws it.
                sectionFragment.items = (ArrayList) this.argument;
                sectionFragment.refreshList();
                return;
            }
            case 20: {
                EmailLoginActivity emailLoginActivity = (EmailLoginActivity) this.target;
                String string = (String) this.argument;
                int flag = EmailLoginActivity.STATE_IDLE;
                emailLoginActivity.runOnUiThread(new ActionRunnable(emailLoginActivity, 19));
                // Builds the same bounce alert as the default branch, but inserts the email
                // through formatArgs and keeps the dialog in bounceDialog.
                String message = emailLoginActivity.getString(R.string.email_bounce_alert_general_message);
                String formatted = ComposeAndStringHelpers.formatArgs(new Object[]{string}, 1, message, "format(format, *args)");
                (emailLoginActivity.bounceDialog = DialogFactory.createOkDialog(emailLoginActivity, emailLoginActivity.getString(R.string.email_bounce_alert_title), formatted, emailLoginActivity.getString(R.string.dialog_ok),
                        new androidx.core.app.a(emailLoginActivity, 22))).show();
                return;
            }
            case 19:
                // The target must be a Context and the argument a Bundle; both go straight to the
                // login starter.
                MixerBoxUtils.startLoginWithBundle((Context) this.target, (Bundle) this.argument);
                return;
            case 18: {
                PlaylistFetchCallback playlistFetchCallback = (PlaylistFetchCallback) this.target;
                PlaylistItem playlistItem = (PlaylistItem) this.argument;
                String playlistId = playlistItem.id;
                // A null origin is replaced by BROWSING_PAGE_UNDEFINED, so the page always
                // receives a browsing source.
                SongFragment songFragment = playlistFetchCallback.page.openPlaylistSongs(playlistId, false,
                        playlistFetchCallback.origin == null ? ListeningSource.BrowsingPage.BROWSING_PAGE_UNDEFINED : playlistFetchCallback.origin,
                        playlistFetchCallback.autoPlay);
                // The playlist is set on the returned fragment before the pending transactions
                // run.
                songFragment.playlist = playlistItem;
                // The page must be attached before it can ask for the playlist's songs.
                playlistFetchCallback.page.getSupportFragmentManager().executePendingTransactions();
                songFragment.fetchPlaylistSongs(playlistItem.id, -1, -1, false);
                return;
            }
            case 17: {
                MainPage mainPage = (MainPage) this.target;
                String string = (String) this.argument;
                int flag = MainPage.defaultFlag;
                // Each run starts a new LoadTask for the string argument. LoadTask is an inner
                // class, so it is created through the page instance.
                mainPage.new LoadTask(mainPage, string).execute();
                return;
            }
            case 4:
                // The room branches pass the fragment and the request or enter-room response to
                // RoomFragment's static helpers.
                RoomFragment.sendUserPopUpRequest((RoomFragment) this.target, (Request) this.argument);
                return;
            case 3:
                RoomFragment.requestRoomUsers((RoomFragment) this.target, (EnterRoomResponse) this.argument);
                return;
        }
    }

    /**
     * Only stores its inputs. Nothing ties the objects to the opcode until run() casts them.
     */
    public DispatchRunnable7(int opcode, Object target, Object argument) {
        this.opcode = opcode;
        this.target = target;
        this.argument = argument;
    }
}
