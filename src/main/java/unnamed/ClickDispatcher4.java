/*
 * Routes a click to one of many screen-specific actions, chosen by the integer kind fixed at
 * construction. The target is cast to the type that kind expects, so a kind paired with the wrong
 * target throws ClassCastException on click. Most branches read fields off the target and then
 * post a playback event on the EventBus, start an HTTP request whose callback receives the target,
 * or open or dismiss a dialog or fragment. Many branches also log an analytics event with a JSON
 * payload. The listener holds no state beyond its kind and target pair.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.draritra.vlive.ui.dialogs.MessageDialogDualButtons;


import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.onboarding.EmailVerificationLoginActivity;
import lanmevia.mb32.onboarding.NewOnboardingActivity;
import lanmevia.mb32.onboarding.OnBoardingActivity;
import lanmevia.mb32.player.MixerBoxMusicPlayerService;
import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance serves one view; build it with the target and the kind number that selects its
 * branch in onClick.
 */
public final class ClickDispatcher4 implements View.OnClickListener {
	/**
	 * Selects the switch branch; kinds without a case of their own, such as 1 to 3 or any value
	 * above 27, fall to the default branch.
	 */
	public final int kind;
	/**
	 * Receiver of the action, cast per kind; its runtime class must match what that kind's branch
	 * casts to.
	 */
	public final Object target;

	public ClickDispatcher4(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onClick(View v) {
		switch (kind) {
			// Kind 0 delegates to the dialog's positive-button handler and passes the clicked view
			// along.
			case 0: MessageDialogDualButtons.handlePositiveClick((MessageDialogDualButtons) target, v); break;
			case 4: {
				MainPage mainPage = (MainPage) target;
				MixerBoxUtils.trackEvent(mainPage, "EnterCarModeFromActionbar", null);
				// The event is logged before this check, so it is tracked even when no fragment
				// may be shown right now.
				if (!mainPage.canShowFragment()) {
					break;
				}
				// An already open car-mode menu is closed first, so two copies don't stack.
				if ((mainPage.pageNavigator.getCurrentFragment() instanceof CarModeMenuFragment)) {
					mainPage.closeCurrentFragment();
				}
				mainPage.currentFragmentType = AppUtils.FragmentType.FRAGMENT_SIMPLE_VECTOR;
				CarModeMenuFragment carModeMenuFragment = new CarModeMenuFragment();
				// Car mode is flagged on the page, and on the player's listening tracker when the
				// service is bound, before the fragment is shown; with no binder or no tracker
				// that step is skipped.
				mainPage.isCarMode = true;
				MixerBoxMusicPlayerService.PlayerBinder playerBinder = mainPage.playerBinder;
				if (playerBinder != null) {
					ListeningSource listeningSource = playerBinder.getService().listeningTracker;
					if (listeningSource != null) {
						listeningSource.isFlagged = true;
					}
				}
				mainPage.showFragment(carModeMenuFragment, true, ListeningSource.BrowsingPage.BROWSING_PAGE_OTHERS);
				break;
			}
			case 5: {
				LocalPlayerView localPlayerView = (LocalPlayerView) target;
				Intent sleepIntent = new Intent("SleepService");
				// With FLAG_NO_CREATE, getBroadcast returns null instead of creating anything when
				// no matching pending broadcast exists, so a non-null result means a sleep timer
				// is already scheduled; the action and request code 0 must match those used when
				// the timer was set.
				boolean isSleepTimerSet = PendingIntent.getBroadcast(localPlayerView.context.getApplicationContext(), 0, sleepIntent, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE) != null;

				// Only an Activity context can host the dialog; if a timer is already set or the
				// context is not an Activity, an option event with code 101 is posted instead.
				if (!isSleepTimerSet && (localPlayerView.context instanceof Activity)) {
					DialogFactory.showSleepTimerDialog((Activity) localPlayerView.context);
				}
				else {
					EventBus.getDefault().post(new ListItemOption(101));
				}
				break;
			}
			case 6: {
				EpisodeListHeaderItem headerItem = (EpisodeListHeaderItem) target;
				ArrayList<SongItem> songItems = new ArrayList<>();

				// Rows that are not episodes are skipped; if there are no episodes, the play event
				// still carries an empty list.
				for (int i = 0; i < headerItem.items.size(); i++) {
					ListItem listItem = headerItem.items.get(i);

					if (listItem instanceof PodcastEpisode) {
						PodcastEpisode episodeItem = (PodcastEpisode)listItem;
						songItems.add(episodeItem.toSongItem());
					}
				}

				EventBus.getDefault().post(new LocalPlayEvent(0, 0, songItems, null, false));

				// A non-empty title goes into the payload under 'url', while an empty title logs
				// the event with no payload; a failure building the JSON is reported to
				// Crashlytics and that event is not logged.
				if (headerItem.title.isEmpty()) {
					MixerBoxUtils.trackEvent(headerItem.context, "ClickPlayAllEpisodes", null);
				} else {
					JSONObject jsonObject = new JSONObject();

					try {
						jsonObject.put("url", headerItem.title);
						MixerBoxUtils.trackEvent(headerItem.context, "ClickPlayAllEpisodes", jsonObject);
					} catch (Exception e) {
						FirebaseCrashlytics.getInstance().recordException(e);
					}
				}

				break;
			}
			case 7: {
				PodcastEpisode episodeItem = (PodcastEpisode) target;
				// Lookup order: a non-empty mbShowId wins; otherwise a usable showId (not empty
				// and not the literal string 'null'); otherwise the episode is fetched by its id
				// from a remote episodes endpoint and the callback takes over.
				if (!episodeItem.mbShowId.isEmpty()) {
					episodeItem.page.openPodcastShow(episodeItem.mbShowId, PodcastShowFragment.PodcastSourceType.MB_ID, episodeItem.redirectFrom, false, -1);
				} else if (!episodeItem.showId.isEmpty() && !episodeItem.showId.equals("null")) {

					// A showId starting with 'http' is treated as an RSS feed link and opened
					// directly whatever fromMixerBox holds; other ids open as ITUNES_ID when
					// fromMixerBox is set and as MB_ID when it is not.
					if (episodeItem.showId.startsWith("http") || episodeItem.fromMixerBox) {
						if (episodeItem.showId.startsWith("http")) {
							PodcastShowFragment podcastShowFragment = new PodcastShowFragment();
							podcastShowFragment.podcastId = episodeItem.showId;
							podcastShowFragment.sourceType = PodcastShowFragment.PodcastSourceType.RSS_LINK.ordinal();
							podcastShowFragment.redirectFrom = episodeItem.redirectFrom;
							episodeItem.page.showPodcastFragment(podcastShowFragment);
						} else {
							episodeItem.page.openPodcastShow(episodeItem.showId, PodcastShowFragment.PodcastSourceType.ITUNES_ID, episodeItem.redirectFrom, false, -1);
						}
					} else {
						episodeItem.page.openPodcastShow(episodeItem.showId, PodcastShowFragment.PodcastSourceType.MB_ID, episodeItem.redirectFrom, false, -1);
					}

					// Only the showId path logs ClickPodcastFromFav; a JSON failure is printed and
					// the event is still sent with whatever keys were added.
					JSONObject jsonObject = new JSONObject();
					try {
						jsonObject.put("podcast_id", episodeItem.showId);
						jsonObject.put("mbId", episodeItem.mbShowId);
					} catch (Exception e) {
						e.printStackTrace();
					}

					MixerBoxUtils.trackEvent(episodeItem.page, "ClickPodcastFromFav", jsonObject);
				} else {
					MixerBoxApi.getIgnoringResult("https://api.spreaker.com/v2/episodes/" + episodeItem.episodeId, new PodcastEpisodeCallback(episodeItem, episodeItem.page));
				}

				break;
			}
			case 8: {
				EpisodeFeedItem episodeFeedItem = (EpisodeFeedItem) target;
				// With no playbackInfo the click does nothing; the redirect source is written to
				// both the field and its JSON data before conversion, so the song item carries it,
				// and a JSON failure there is ignored.
				if (episodeFeedItem.playbackInfo != null) {
					ArrayList<SongItem> playlist = new ArrayList<>();
					episodeFeedItem.playbackInfo.redirectFrom = "social-post";
					try {
						episodeFeedItem.playbackInfo.data.put("redirectFrom", "social-post");
					} catch (Exception e) { }
					playlist.add(episodeFeedItem.playbackInfo.toSongItem());
					EventBus.getDefault().post(new LocalPlayEvent(0, 0, playlist, null, false));
				}
				break;
			}
			// this kind does nothing on click
			case 9: break;
			case 10: {
				GridListItem gridListItem = (GridListItem) target;

				// The loading indicator appears only when the context is the main page; the
				// request callback receives both the item and its context.
				if (gridListItem.context instanceof MainPage) {
					((MainPage) gridListItem.context).showLoading(true);
				}

				MixerBoxUtils.trackEvent(gridListItem.context, "ClickRefreshRecommendation", null);

				MixerBoxApi.getIgnoringResult(MixerBoxApi.getApiUrl("refreshRecommendPodcasts"), new MessageHolder(gridListItem, gridListItem.context));
				break;
			}
			case 11: {
				Context context = ((PlaylistHeaderItem) target).context;
				EditPlaylistsDialog editPlaylistsDialog = new EditPlaylistsDialog(context, true);
				// The dialog is shown only when it was built and its host activity is not
				// finishing.
				if (editPlaylistsDialog.dialog != null && !((Activity) editPlaylistsDialog.context).isFinishing()) {
					editPlaylistsDialog.dialog.show();
				}
				break;
			}
			case 12: {
				NoFansDialogHolder noFansDialogHolder = (NoFansDialogHolder) target;
				MainPage mainPage = noFansDialogHolder.page;
				// The OK dialog has an empty title, the no-following hint as its message, and a
				// login button whose action is a FailureTask of kind 22 on the holder.
				Dialog dialog = DialogFactory.createOkDialog(mainPage, "", mainPage.getResources().getString(R.string.mypage_no_following_hint), mainPage.getResources().getString(R.string.btn_login), new FailureTask(noFansDialogHolder, 22));

				if (!mainPage.isFinishing()) {
					dialog.show();
				}
				break;
			}
			case 13: {
				ShowHeaderItem showHeaderItem = (ShowHeaderItem) target;

				// The show's mbId is appended as the ids query parameter; the payload built next
				// goes to the callback along with the item and context.
				String apiUrl = MixerBoxApi.getApiUrl("dislikePodcasts") + "&ids=" + showHeaderItem.mbId;

				JSONObject jsonObject = new JSONObject();

				try {
					jsonObject.put("PodcastId", showHeaderItem.podcastId);
					jsonObject.put("PodcastTitle", showHeaderItem.podcastTitle);
					jsonObject.put("mbId", showHeaderItem.mbId);
				} catch (JSONException e) {
					e.printStackTrace();
				}

				MixerBoxApi.getIgnoringResult(apiUrl, new DislikeCallback(showHeaderItem, showHeaderItem.context, jsonObject));
				// The dislike controls are hidden at once, without waiting for the request to
				// return.
				showHeaderItem.binding.dislikeButton.setVisibility(View.GONE);
				showHeaderItem.binding.dislikeIcon.setVisibility(View.GONE);
				showHeaderItem.binding.dislikeLabel.setVisibility(View.GONE);
				break;
			}
			case 14: {
				CommentFieldItem commentFieldItem = (CommentFieldItem) target;
				// The text is trimmed, so a whitespace-only message counts as empty and, like a
				// missing postId, makes the click do nothing.
				String message = commentFieldItem.holder.editText.getText().toString().trim();
				String postId = commentFieldItem.postId;

				if (!TextUtils.isEmpty(postId) && !TextUtils.isEmpty(message)) {
					// The send button is hidden and the spinner shown while the post is in flight;
					// the callback receives the item and its activity.
					commentFieldItem.holder.sendButton.setVisibility(View.INVISIBLE);
					commentFieldItem.holder.progressBar.setVisibility(View.VISIBLE);

					String submitUrl = MixerBoxApi.socialFeedCommentUrl(postId);

					JSONObject submitParams = new JSONObject();

					try {
						submitParams.put("message", message);
					} catch (JSONException e) {
						e.printStackTrace();
					}

					MixerBoxApi.postJsonObjectAsync(submitUrl, submitParams, new ViewBinderHolder(commentFieldItem, commentFieldItem.activity));
				}
				break;
			}
			case 15: {
				ForceEmsDialogFragment forceEmsDialogFragment = (ForceEmsDialogFragment) target;
				forceEmsDialogFragment.logImpression("cancel");
				forceEmsDialogFragment.dismiss();
				// The host hears of it through the fragment result API (its listener on this key).
				forceEmsDialogFragment.getParentFragmentManager().setFragmentResult("ForceEmsDialogFragment", new android.os.Bundle());
				break;
			}
			case 16: ((AdLoadingDialogFragment) target).dismiss(); break;
			case 17: {
				ReviewQuestionnaireDialog reviewQuestionnaireDialog = (ReviewQuestionnaireDialog)target;
				StringBuilder response = new StringBuilder();

				// Exactly five checkboxes are read by index, so checkBoxes must hold at least
				// five; each checked label adds one line, e.g. boxes 0 and 3 plus Other with
				// 'slow' yield 'label0\nlabel3\nslow\n'.
				for (int i = 0; i < 5; i++) {
					if (reviewQuestionnaireDialog.checkBoxes[i].isChecked()) {
						response.append(reviewQuestionnaireDialog.checkBoxes[i].getText().toString());
						response.append("\n");
					}
				}

				// The free-text comment counts only when the Other box is checked.
				if (reviewQuestionnaireDialog.otherCheckBox.isChecked()) {
					response.append(reviewQuestionnaireDialog.commentField.getText().toString());
					response.append("\n");
				}

				JSONObject jsonObject = new JSONObject();

				try {
					jsonObject.put("response", response.toString());
					jsonObject.put("fromReviewPrompt", reviewQuestionnaireDialog.submitted);
				} catch (JSONException e) {
					e.printStackTrace();
				}

				MixerBoxUtils.trackEvent(reviewQuestionnaireDialog.activity, "ReviewQuestionnaire", jsonObject);

				// The dialog is dismissed only if it exists and is still showing.
				if (reviewQuestionnaireDialog.dialog != null && reviewQuestionnaireDialog.dialog.isShowing()) {
					reviewQuestionnaireDialog.dialog.dismiss();
				}
				break;
			}

			case 18: {
				DialogFragment fragment = (SelectSongDialog2) target;
				// Unlike dismiss, cancel also triggers the dialog's cancel callbacks before
				// closing it.
				fragment.getDialog().cancel();
				break;
			}
			case 19: {
				DismissibleDialog dismissibleDialog = (DismissibleDialog) target;
				// The negative result is sent before the dialog is dismissed.
				dismissibleDialog.sendResult(false);
				dismissibleDialog.dismiss();
				break;
			}
			case 20: {
				// this kind always ends in a NullPointerException
				Intrinsics.checkNotNull(target);
				throw new NullPointerException();
			}
			case 21: {
				SubscribeEmailFragment subscribeFragment = (SubscribeEmailFragment) target;
				// Source label: 'setting' when emailSource is 'setting'; otherwise emailSource
				// itself if fromUserAction is set, else 'randomPop', e.g. emailSource 'menu' with
				// fromUserAction false gives 'randomPop'.
				String from = !subscribeFragment.emailSource.equals("setting") ? subscribeFragment.fromUserAction ? subscribeFragment.emailSource : "randomPop" : "setting";
				subscribeFragment.subscriptionListener.submit(subscribeFragment.binding.editText.getText().toString(), "subscriptionPage", from);
				// The raw emailSource is logged here, not the computed label, and any failure
				// while logging is swallowed.
				try {
					JSONObject jsonObject = new JSONObject();
					jsonObject.put("action", "subscribe");
					jsonObject.put("from", subscribeFragment.emailSource);
					MixerBoxUtils.trackEvent(subscribeFragment.requireActivity(), "EMSSubscriptionPage", jsonObject);
				} catch (Exception e) { }
				break;
			}
			case 22: {
				RadioStationFragment radioFragment = (RadioStationFragment) target;
				try {
					// A URL ending in '.pls' is a playlist file that is fetched first and resolved
					// in the callback; any other URL plays directly as a one-item radio queue, and
					// any exception shows a retry toast when an activity exists and goes to
					// Crashlytics.
					if (radioFragment.extraText.endsWith(".pls")) {
						((MainPage) radioFragment.getActivity()).showLoading(true);
						FragmentActivity activity = radioFragment.getActivity();
						MixerBoxApi.getIgnoringResult(radioFragment.extraText, new RadioPlaylistCallback(radioFragment, activity));
					} else {
						ArrayList<SongItem> playlist = new ArrayList<>();
						playlist.add(new SongItem(0, radioFragment.radioId, radioFragment.radioTitle, AppUtils.MusicSource.MUSIC_SOURCE_RADIO.ordinal(), "0", radioFragment.extraText, radioFragment.title));
						EventBus.getDefault().post(new LocalPlayEvent(0, 0, playlist, null, true));
					}
				} catch (Exception e) {
					if (radioFragment.getActivity() != null) {
						MixerBoxUtils.showToastMessage(radioFragment.getActivity(), radioFragment.getActivity().getResources().getString(R.string.try_again_later), Toast.LENGTH_LONG);
					}
					FirebaseCrashlytics.getInstance().recordException(e);
				}
				// playRadio is logged whether playback started or failed.
				JSONObject jsonObject = new JSONObject();
				try {
					jsonObject.put("radioTitle", radioFragment.radioTitle);
					jsonObject.put("radioId", radioFragment.radioId);
					MixerBoxUtils.trackEvent(radioFragment.getActivity(), "playRadio", jsonObject);
				} catch (Exception e) { }
				break;
			}
			case 23: {
				DialogFragment fragment = (IndicatorController) target;
				fragment.dismiss();
				break;
			}
			case 24: {
				EmailVerificationLoginActivity activity = (EmailVerificationLoginActivity) target;
				// The cancel is flagged on the activity, then tracked, then the activity finishes.
				activity.backPressed = true;
				activity.trackEvent("cancel", false);
				activity.finish();
				break;
			}
			case 25: {
				NewOnboardingActivity activity = (NewOnboardingActivity) target;
				MixerBoxUtils.trackEvent(activity, "ClickStartInOnBoardingPage", null);
				// The button shows the loading string plus '...', and the 'hasshownewonboarding'
				// flag is stored before finishOnboarding runs with the login flag and extras from
				// the launch intent.
				activity.binding.tvMainCta.setText(activity.getResources().getString(R.string.dialog_loading) + "...");
				PreferenceCache.putBoolean(activity, "hasshownewonboarding", true);
				MixerBoxUtils.finishOnboarding(activity, activity.intentExtras.getBoolean("isLogIn"), activity.intentExtras);
				break;
			}
			case 26: {
				OnBoardingActivity activity = (OnBoardingActivity) target;
				// Skip path: hides the keyboard, tracks 'skip', sets skipped, then writes the same
				// preference and calls finishOnboarding like kind 25, but with this activity's own
				// login flag and extras.
				activity.hideKeyboard();
				activity.trackLoginButtonClick("skip");
				activity.skipped = true;
				PreferenceCache.putBoolean(activity, "hasshownewonboarding", true);
				MixerBoxUtils.finishOnboarding(activity, activity.isLogIn, activity.extraBundle);
				break;
			}
			case 27: {
				WidgetUpdater socialFeedFragment = (WidgetUpdater) target;
				View selectedImageView = socialFeedFragment.mediaItemView;
				// The preview view is removed only if one exists; media mode is then turned off
				// and every attachment list is emptied, so no part of the discarded selection
				// remains.
				if (selectedImageView != null) {
					socialFeedFragment.mediaContainer.removeView(selectedImageView);
				}
				socialFeedFragment.setMediaMode(false);
				socialFeedFragment.mediaItemView = null;
				socialFeedFragment.imageItems.clear();
				socialFeedFragment.allImages.clear();
				socialFeedFragment.previewImages.clear();
				socialFeedFragment.attachmentIds.clear();
				socialFeedFragment.tempImageNames.clear();
				break;
			}
			default: {
				// Every kind without its own case ends here: the load-more spinner is shown and
				// the post's comments are fetched, with the fragment, main page and false passed
				// to the callback.
				PostCommentsFragment postCommentsFragment = (PostCommentsFragment)target;
				postCommentsFragment.loadMore.showLoading();
				String commentsUrl = MixerBoxApi.postCommentsUrl(postCommentsFragment.postId);
				MixerBoxApi.getIgnoringResult(commentsUrl, new SocialFeedCallback3(postCommentsFragment, postCommentsFragment.mainPage, false));
			}
		}
	}
}
