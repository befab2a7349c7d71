/*
 * Routes View clicks to one of twenty-five branches, chosen by an integer type fixed at
 * construction, and casts the stored target to the class that branch expects. Types 0 to 5 call
 * static methods on dialog fragments and the onboarding page, and types 6 to 23 call the private
 * handlers below. Any other value falls to the post-creation handler. A type that does not match
 * its target fails with ClassCastException when the view is clicked, not when the dispatcher is
 * built. Handlers read fields of their target, update its views, start async requests whose
 * callbacks receive the target, or start and finish activities.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.draritra.vlive.onboarding.OnboardingPage;
import app.draritra.vlive.ui.dialogs.fragments.EditUserAvatarDialogFragment;
import app.draritra.vlive.ui.dialogs.fragments.FollowDialogFragment;
import app.draritra.vlive.ui.dialogs.fragments.SeatApplicationDialogFragment;
import app.draritra.vlive.ui.dialogs.fragments.SettingsDialogFragment;
import app.draritra.vlive.ui.dialogs.fragments.UserProfileDialogFragment;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.synelix.mbid.loginsdk.AccountPickerActivity;
import com.safedk.android.utils.Logger;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.MixerBox;
import lanmevia.mb32.account.EmailLoginActivity;
import lanmevia.mb32.account.MbIdConnectActivity;
import lanmevia.mb32.info.PopInfoView;
import lanmevia.mb32.onboarding.OnBoardingActivity;
import lanmevia.mb32.player.WindowMusicService;
import lanmevia.mb32.utils.MixerBoxUtils;
import lanmevia.mb32.utils.StringOutlines;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ClickDispatcher implements View.OnClickListener {


    /**
     * Selects the branch in onClick; negative values and values of 24 and above all reach the
     * default branch.
     */
    public final int type;
    /**
     * Object the chosen handler acts on; its runtime class must match the cast used for type.
     */
    public final Object target;

    /**
     * No check ties target to type here, so a wrong pairing only surfaces when onClick runs.
     */
    public ClickDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:
                OnboardingPage.onErrorDismissed((OnboardingPage) target, view);
                break;
            case 1:
                EditUserAvatarDialogFragment.handleCloseClick((EditUserAvatarDialogFragment) target, view);
                break;
            case 2:
                FollowDialogFragment.onCloseClicked((FollowDialogFragment) target, view);
                break;
            case 3:
                SeatApplicationDialogFragment.onClearAllClick((SeatApplicationDialogFragment) target, view);
                break;
            case 4:
                SettingsDialogFragment.onOptionClicked((SettingsDialogFragment) target, view);
                break;
            case 5:
                UserProfileDialogFragment.openFacebookProfileAlt((UserProfileDialogFragment) target, view);
                break;
            case 6:
                onClick_ivCancel((SearchInputView) target, view);
                break;
            case 7:
                onClick_cancelAccountPicker((AccountPickerActivity) target, view);
                break;
            case 8:
                onClick_openMain((EmailLoginActivity) target, view);
                break;
            case 9:
                onClick_clearInput((MbIdConnectActivity) target, view);
                break;
            case 10:
                onClick_btnPostComment((PostCommentView) target, view);
                break;
            case 11:
                onClick_ivOptions((PodcastEpisode) target, view);
                break;
            case 12:
                onClick_postType((FeedPostFragment) target, view);
                break;
            case 13:
                onClick_playlistOwner((ContentViewFragment) target, view);
                break;
            case 14:
                onClick_contentView((SocialFeedUserItem) target, view);
                break;
            case 15:
                onClick_ivOptions((SocialFeedItem) target, view);
                break;
            case 16:
                onClick_linearBottom((ShowHeaderItem) target, view);
                break;
            case 17:
                onClick_recommendCard((RadioListItem) target, view);
                break;
            case 18:
                onCreate_tvNotNow((LoginPromptDialog) target, view);
                break;
            case 19:
                onClick_tvCancel((SelectPlaylistDialog) target, view);
                break;
            case 20:
                onClick_share((LeaderboardFragment) target, view);
                break;
            case 21:
                onClick_closePopInfo((PopInfoView) target, view);
                break;
            case 22:
                onClick_btnOtherLoginMethods((OnBoardingActivity) target, view);
                break;
            case 23:
                onClick_searchLyric((WindowMusicService) target, view);
                break;
            // Every type outside 0..23 lands here, so the target must then be a WidgetUpdater.
            default:
                onClick_createPost((WidgetUpdater) target, view);
                break;
        }
    }

    /**
     * Checks and submits a new social feed post from the composer. The checks run in order: the
     * login gate, then a missing topic when topics are enabled. After that the attached media
     * chooses the action, tried as song, then playlist, then episode, and only the first one
     * present is used. With no media, an empty channelId shows a hint, attached images start an
     * upload, and anything else is sent as a text-only regular post.
     */
    private static void onClick_createPost(WidgetUpdater fragment, View view) {

        if (MixerBoxUtils.needsLoginGate(fragment.activity)) {
            MixerBoxUtils.showLoginRequiredDialog(fragment.activity);
        } else if (fragment.topicEnabled && fragment.getSelectedTopic() == null) {
            MixerBoxUtils.showToast(Toast.LENGTH_SHORT, fragment.activity, fragment.getString(R.string.social_topic_not_chosen_hint));
        } else if (fragment.songItem != null) {
            String apiUrl;
            // The spinner is shown before the body is built, so the audience-required return below
            // has to hide it again.
            fragment.progressBar.setVisibility(View.VISIBLE);
            // The haspostsocialfeed flag is stored before the request result is known.
            PreferenceCache.putBoolean(fragment.activity, "haspostsocialfeed", true);
            apiUrl = StringOutlines.buildUrlWithParam("SocialFeed", null, new StringBuilder(), "&action=shareMusic", "");
            // channelId is appended only when it is non-empty and among the activity's subscribed
            // channels; for example, an unsubscribed channel "c1" leaves the URL without it.
            if (!fragment.channelId.isEmpty() && fragment.activity.subscribedChannelIds.contains(fragment.channelId))
                apiUrl += "&channelId=" + fragment.channelId;
            JSONObject requestBodyJson = new JSONObject();
            try {
                JSONObject musicJson = new JSONObject();
                // The music entry carries a source tag under "t" and the song's youtubeId under
                // "f".
                musicJson.put("t", "yt");
                musicJson.put("f", fragment.songItem.youtubeId);
                requestBodyJson.put("music", musicJson);
                // The message is trimmed, so text made only of whitespace is sent as an empty
                // message.
                requestBodyJson.put("message", fragment.editText.getText().toString().trim());

                if (fragment.topicEnabled && fragment.getSelectedTopic() != null) {
                    requestBodyJson.put("topicId", fragment.getSelectedTopic().id);
                }

                // A non-empty planKeys array limits the post to members of those plans in
                // channelId, sent as a one-element audiences array.
                if (fragment.audiencePlanKeys.length() > 0) {
                    JSONObject membershipAudienceBody = new JSONObject();
                    membershipAudienceBody.put("type", "membership");
                    membershipAudienceBody.put("channelId", fragment.channelId);
                    membershipAudienceBody.put("planKeys", fragment.audiencePlanKeys);
                    JSONArray audiences = new JSONArray();
                    audiences.put(membershipAudienceBody);
                    requestBodyJson.put("audiences", audiences);
                } else if (fragment.audienceRequired) {
                    fragment.progressBar.setVisibility(View.GONE);
                    MixerBoxUtils.showToast(Toast.LENGTH_SHORT, fragment.activity, fragment.getString(R.string.choose_post_audience_alert_message));
                    return;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // For curators, the body is passed through buildCurateParams, and the object it
            // returns replaces the body.
            if (fragment.isCurator) requestBodyJson = fragment.buildCurateParams(requestBodyJson);
            MixerBoxApi.postJsonObjectAsync(apiUrl, requestBodyJson, new CreatePostCallback(fragment, fragment.activity));
        } else if (fragment.playlistItem != null) {
            String apiUrl;
            fragment.progressBar.setVisibility(View.VISIBLE);
            PreferenceCache.putBoolean(fragment.activity, "haspostsocialfeed", true);
            // Follows the same flow as the song branch, sending playlistId instead of a music
            // object.
            apiUrl = StringOutlines.buildUrlWithParam("SocialFeed", null, new StringBuilder(), "&action=sharePlaylist", "");
            if (!fragment.channelId.isEmpty() && fragment.activity.subscribedChannelIds.contains(fragment.channelId))
                apiUrl += "&channelId=" + fragment.channelId;

            JSONObject requestBodyJson = new JSONObject();
            try {
                requestBodyJson.put("playlistId", fragment.playlistItem.id);
                requestBodyJson.put("message", fragment.editText.getText().toString().trim());
                if (fragment.topicEnabled && fragment.getSelectedTopic() != null) {
                    requestBodyJson.put("topicId", fragment.getSelectedTopic().id);
                }
                if (fragment.audiencePlanKeys.length() > 0) {
                    JSONObject membershipAudienceBody = new JSONObject();
                    membershipAudienceBody.put("type", "membership");
                    membershipAudienceBody.put("channelId", fragment.channelId);
                    membershipAudienceBody.put("planKeys", fragment.audiencePlanKeys);
                    JSONArray audiences = new JSONArray();
                    audiences.put(membershipAudienceBody);
                    requestBodyJson.put("audiences", audiences);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (fragment.isCurator) requestBodyJson = fragment.buildCurateParams(requestBodyJson);
            MixerBoxApi.postJsonObjectAsync(apiUrl, requestBodyJson, new CreatePostCallback(fragment, fragment.activity));
        } else if (fragment.episodeItem != null) {
            String apiUrl;
            fragment.progressBar.setVisibility(View.VISIBLE);
            PreferenceCache.putBoolean(fragment.activity, "haspostsocialfeed", true);
            apiUrl = StringOutlines.buildUrlWithParam("SocialFeed", null, new StringBuilder(), "&action=sharePodcastEpisode", "");
            if (!fragment.channelId.isEmpty() && fragment.activity.subscribedChannelIds.contains(fragment.channelId))
                apiUrl += "&channelId=" + fragment.channelId;

            JSONObject requestBodyJson = new JSONObject();
            try {
                requestBodyJson.put("message", fragment.editText.getText().toString().trim());
                JSONObject episodeBodyJson = new JSONObject();
                episodeBodyJson.put("podcastId", fragment.episodeItem.optString("mbId"));
                episodeBodyJson.put("guid", fragment.episodeItem.optString("guid"));
                requestBodyJson.put("episode", episodeBodyJson);
            } catch (Exception e) {
                e.printStackTrace();
            }
            MixerBoxApi.postJsonObjectAsync(apiUrl, requestBodyJson, new CreatePostCallback(fragment, fragment.activity));
        } else if (fragment.channelId.isEmpty()) {
            MixerBoxUtils.showToast(Toast.LENGTH_SHORT, fragment.activity, fragment.getString(R.string.feed_new_post_no_media_hint));
        } else {
            // Images take precedence: uploadImage(0) starts with the first image, and no post
            // request is sent from here.
            if (fragment.imageItems != null && fragment.imageItems.size() > 0) {
                fragment.uploadImage(0);
            } else if (fragment.audienceRequired) {
                MixerBoxUtils.showToast(Toast.LENGTH_SHORT, fragment.activity, fragment.getString(R.string.not_supported_sponsor_only_post_content_message));
            } else {
                fragment.progressBar.setVisibility(View.VISIBLE);
                PreferenceCache.putBoolean(fragment.activity, "haspostsocialfeed", true);
                String apiUrl = StringOutlines.buildUrlWithParam("SocialFeed", null, new StringBuilder(), "&action=regularPost", "");
                // channelId is known to be non-empty here, so only the subscription check decides
                // whether it is appended.
                if (!fragment.channelId.isEmpty() && fragment.activity.subscribedChannelIds.contains(fragment.channelId))
                    apiUrl += "&channelId=" + fragment.channelId;

                JSONObject requestBodyJson = new JSONObject();
                try {
                    requestBodyJson.put("message", fragment.editText.getText().toString().trim());
                    if (fragment.audiencePlanKeys.length() > 0) {
                        JSONObject membershipAudienceBody = new JSONObject();
                        membershipAudienceBody.put("type", "membership");
                        membershipAudienceBody.put("channelId", fragment.channelId);
                        membershipAudienceBody.put("planKeys", fragment.audiencePlanKeys);
                        JSONArray audiences = new JSONArray();
                        audiences.put(membershipAudienceBody);
                        requestBodyJson.put("audiences", audiences);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                MixerBoxApi.postJsonObjectAsync(apiUrl, requestBodyJson, new CreatePostCallback(fragment, fragment.activity));
            }
        }
    }

    /**
     * Starts a lyrics search for the typed query in the floating player. It hides the search
     * button, text and title, shows progress, logs an analytics event, then enqueues a GET request
     * whose result goes to LyricsSearchCallback.
     */
    private static void onClick_searchLyric(WindowMusicService windowMusicService, View view) {
        windowMusicService.lyricsSearchField.clearFocus();
        windowMusicService.lyricsSearchButton.setVisibility(View.INVISIBLE);
        windowMusicService.lyricsProgress.setVisibility(View.VISIBLE);
        windowMusicService.lyricsText.setVisibility(View.GONE);
        windowMusicService.lyricsTitle.setVisibility(View.GONE);

        String queryText = windowMusicService.lyricsSearchField.getText().toString();

        JSONObject analyticsObject = new JSONObject();
        String browser = "";
        // Analytics fields are best effort: any exception, such as a null currentSong or a missing
        // config, leaves the remaining fields out and browser stays empty.
        try {
            analyticsObject.put("query", queryText.trim());
            analyticsObject.put("youtubeId", windowMusicService.currentSong.youtubeId);
            browser = String.valueOf(AdConfig.getInstance().getSearchLyricConfig().getMbBrowser());
            analyticsObject.put("mbBrowser", browser);
        } catch (Exception ignored) {

        }
        MixerBoxUtils.trackEvent(windowMusicService, "clickSearchLyric", analyticsObject);

        // The query is trimmed and URL-encoded as UTF-8, so "hey jude" becomes "hey+jude"; if
        // encoding fails, the trimmed raw text is used.
        String encodedQuery = queryText.trim();
        try {
            encodedQuery = URLEncoder.encode(encodedQuery.trim(), "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String apiUrl = StringOutlines.concat("https://genius.p.rapidapi.com/search?q=", encodedQuery, "");

        // The callback gets the raw, untrimmed query text.
        LyricsSearchCallback callback = new LyricsSearchCallback(windowMusicService, windowMusicService, queryText);

        Request request = new Request.Builder()
                .url(apiUrl)
                .get()
                .addHeader("x-rapidapi-host", "genius.p.rapidapi.com")
                .addHeader("x-rapidapi-key", "YOUR_RAPIDAPI_KEY")
                .build();
        // The request is enqueued through the Firebase Performance wrapper, so it runs
        // asynchronously on the shared client and is traced; restoring the views is left to the
        // callback.
        FirebasePerfOkHttpClient.enqueue(MixerBoxApi.client.newCall(request), callback);
    }

    private static void onClick_closePopInfo(PopInfoView popInfoView, View view) {
        popInfoView.showing = false;
        popInfoView.hideCurrentView();
    }

    /**
     * Logs the click, then shows the have-account popup again as a dropdown; nothing more happens
     * when the popup was never created.
     */
    private static void onClick_btnOtherLoginMethods(OnBoardingActivity onBoardingActivity, View view) {
        onBoardingActivity.trackLoginButtonClick("other_login_methods");
        if (onBoardingActivity.haveAccountPopup != null) {
            // Dismissing first matters because showAsDropDown does nothing on a PopupWindow that
            // is already showing.
            if (onBoardingActivity.haveAccountPopup.isShowing())
                onBoardingActivity.haveAccountPopup.dismiss();

            onBoardingActivity.binding.caretIcon.setImageDrawable(ContextCompat.getDrawable(onBoardingActivity, 2131231598));

            // The anchor depends on the login config: with a "black" background image the dropdown
            // hangs under the hint view, otherwise under the already-have-account text, in both
            // cases 20 px below.
            if ("black".equals(onBoardingActivity.loginConfig.getUISetting().getBackgroundImg()))
                onBoardingActivity.haveAccountPopup.showAsDropDown(onBoardingActivity.binding.hint, 0, 20);
            else
                onBoardingActivity.haveAccountPopup.showAsDropDown(onBoardingActivity.binding.alreadyHaveAccountText, 0, 20);
        }
    }

    /**
     * Shares a fixed leaderboard link as plain text through a chooser, with the localized champion
     * text as the subject; getActivity is dereferenced, so the fragment must be attached.
     */
    private static void onClick_share(LeaderboardFragment leaderboardFragment, View view) {
        MixerBoxUtils.trackEvent(leaderboardFragment.getActivity(), "ShareLeaderBoard", null);
        String shareMessage = leaderboardFragment.getActivity().getResources().getString(R.string.mixerbox_champion_share_text);

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, shareMessage);
        intent.putExtra(Intent.EXTRA_TEXT, " https://www.share.example/page/leaderboard");
        safedk_Fragment_startActivity_d519b2d71bdac81b1d20f350086c68e6(leaderboardFragment, Intent.createChooser(intent, null));
    }

    /**
     * cancel is used rather than dismiss, so the dialog's cancel listener runs before it closes.
     */
    private static void onClick_tvCancel(SelectPlaylistDialog selectPlaylistDialog, View view) {
        selectPlaylistDialog.getDialog().cancel();
    }

    /**
     * Logs the prompt as declined (false) before dismissing.
     */
    private static void onCreate_tvNotNow(LoginPromptDialog loginPromptDialog, View view) {
        loginPromptDialog.logLoginPromptAction(false);
        loginPromptDialog.dismiss();
    }

    /**
     * Builds a query string from the card's arguments, runs any onClick actions, then opens the
     * query on the main page. Each key and value is URL-encoded and appended as &key=value; for
     * example, {"seedId":"a b"} gives "&seedId=a+b". Pairs follow the JSONObject's key iteration
     * order.
     */
    private static void onClick_recommendCard(RadioListItem card, View view) {
        String query = "";
        JSONObject cardData = card.json;
        Context context = card.context;
        MixerBoxUtils.prepareForNavigation(context);
        HashMap<String, String> params = new HashMap<>();
        JSONObject queryParams = card.arguments;
        Iterator<String> keys = queryParams.keys();
        while (keys.hasNext()) {
            // An exception for one key skips only that pair, and the loop goes on with the next
            // key.
            try {
                String key = keys.next();
                String value = queryParams.getString(key);
                if (key.equals("vectorId")) {
                    params.put("vectorId", value);
                } else if (key.equals("seedId")) {
                    params.put("seedId", value);
                }
                try {
                    key = URLEncoder.encode(key, "utf-8");
                    value = URLEncoder.encode(value, "utf-8");
                } catch (UnsupportedEncodingException e) {
                }
                query = query + "&" + key + "=" + value;
            } catch (Exception e) {
            }
        }
        // A failure in the onClick actions is swallowed and navigation still happens; the context
        // must be a MainPage, or the final cast throws.
        try {
            if (!cardData.isNull("onClick")) {
                MixerBoxUtils.handleUpdateActions(context, cardData.getJSONArray("onClick"));
            }
        } catch (Exception e) {
        }
        ((MainPage) context).openWithQuery(query);
    }

    /**
     * Opens the sponsorship web page in a bottom sheet and logs clickSponsorPodcast. Any failure,
     * including a context that is not an Activity, is sent to Crashlytics instead of crashing.
     */
    private static void onClick_linearBottom(final ShowHeaderItem showHeaderItem, View view) {
        String podcastId = showHeaderItem.podcastId;
        final Context context = showHeaderItem.context;
        try {
            Dialog feedCommentsDialog = DialogFactory.createWebViewBottomSheet(
                    context,
                    showHeaderItem.subscriptionUrl,
                    context.getResources().getString(R.string.close_page),
                    showHeaderItem.podcastId,
                    showHeaderItem.podcastName,
                    showHeaderItem.redirectFrom
            );
            // Showing a dialog on a finishing activity can throw a bad-token error, so it is
            // skipped then; the event is still logged.
            if (!((Activity) context).isFinishing()) {
                feedCommentsDialog.show();
            }

            JSONObject extraData = new JSONObject();
            // The podcast id is sent under both the mbId and podcastId keys.
            extraData.put("mbId", podcastId);
            extraData.put("podcastId", podcastId);
            extraData.put("subscriptionUrl", showHeaderItem.subscriptionUrl);
            extraData.put("podcastName", showHeaderItem.podcastName);
            extraData.put("redirectFrom", showHeaderItem.redirectFrom);
            MixerBoxUtils.trackEvent(context, "clickSponsorPodcast", extraData);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    private static void onClick_ivOptions(SocialFeedItem socialFeedItem, View view) {
        socialFeedItem.openCommentDialog(true);
    }

    private static void onClick_contentView(SocialFeedUserItem feedContentItem, View view) {
        feedContentItem.onDjClicked(feedContentItem.user, "contentView");
    }

    /**
     * Builds a FollowRequest from the playlist owner fields, with 0 in the third argument, and
     * tags the source as playlistOwnerThumbnail.
     */
    private static void onClick_playlistOwner(ContentViewFragment contentViewFragment, View it) {
        contentViewFragment.onDjClicked(new FollowRequest(contentViewFragment.playlist.ownerId, contentViewFragment.playlist.ownerName, 0, contentViewFragment.playlist.ownerVerified, contentViewFragment.playlist.ownerThumbnail), "playlistOwnerThumbnail");
    }

    /**
     * Logs the choice of a podcast episode, then opens the episode picker with a
     * DelegatingListener2 of type 9 bound to this fragment.
     */
    private static void onClick_postType(final FeedPostFragment feedPostFragment, View view) {
        MainPage mainPage = feedPostFragment.mainPage;

        WidgetUpdater.logEvent(mainPage, "ClickFeedNewPostSelectObject", "podcastEpisode", null);
        FragmentManager fragmentManager = mainPage.getSupportFragmentManager();
        // With a null fragment manager, the click is logged but no picker opens.
        if (fragmentManager != null) {
            SelectEpisodeDialogFragment feedDialogFragment = new SelectEpisodeDialogFragment(mainPage, new DelegatingListener2(feedPostFragment, 9));
            feedDialogFragment.show(fragmentManager, "SelectEpisodeDialogFragment");
        }
    }

    /**
     * Options open only while actionsVisible is set; the episode goes through toJson and is passed
     * with both flags false and an empty string.
     */
    private static void onClick_ivOptions(PodcastEpisode podcastEpisode, View view) {
        if (podcastEpisode.actionsVisible) {
            JSONObject jsonObject = podcastEpisode.toJson();
            podcastEpisode.page.showItemOptions(jsonObject, false, false, "");
        }
    }

    /**
     * Sends a trimmed comment on the current post; nothing happens when postId or the trimmed text
     * is empty, so input of "   " is ignored.
     */
    private static void onClick_btnPostComment(final PostCommentView postCommentView, View view) {
        String message = postCommentView.commentInput.getText().toString();
        String replacedMessage = message.trim();
        if (!TextUtils.isEmpty(postCommentView.postId) && !TextUtils.isEmpty(replacedMessage)) {
            // The send button is hidden and a loading event is posted before the async request;
            // PostCommentCallback is given the view, its context and the trimmed text.
            postCommentView.sendButton.setVisibility(View.INVISIBLE);
            EventBus.getDefault().post(new LoadingEvent(true));
            String url = MixerBoxApi.socialFeedCommentUrl(postCommentView.postId);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("message", replacedMessage);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            MixerBoxApi.postJsonObjectAsync(url, jsonObject, new PostCommentCallback(postCommentView, postCommentView.context, replacedMessage));
        }
    }

    /**
     * Empties the input field; a null binding makes Intrinsics throw
     * UninitializedPropertyAccessException naming binding, so the throw after it is never reached.
     */
    private static void onClick_clearInput(MbIdConnectActivity mbIdConnectActivity, View it) {
        ActivityBinding activityBinding = mbIdConnectActivity.binding;
        if (activityBinding != null) {
            activityBinding.inputField.setText("");
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Starts a new activity and then finishes this one, so back navigation does not return to the
     * email login screen; a null activity fails the parameter check with an NPE.
     */
    private static void onClick_openMain(EmailLoginActivity emailLoginActivity, View it) {
        Intrinsics.checkNotNullParameter(emailLoginActivity, "this$0");
        Context context = (Context) emailLoginActivity;
        Context context2 = (Context) emailLoginActivity;
        safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, new Intent(context2, MixerBox.class));
        emailLoginActivity.finish();
    }

    /**
     * Shows the progress overlay, returns RESULT_OK (-1) to the caller with the account data and
     * action 1, then finishes; a null binding throws before anything is shown.
     */
    private static void onClick_cancelAccountPicker(AccountPickerActivity accountPickerActivity, View it) {
        Intrinsics.checkNotNullParameter(accountPickerActivity, "this$0");
        ActivityAccountPickerBinding binding = accountPickerActivity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View frameLayout = binding.progress;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.progress");
        frameLayout.setVisibility(View.VISIBLE);
        Intent intent = new Intent();
        intent.putExtra("keyExtraMBIDInfo", accountPickerActivity.accountUserData);
        intent.putExtra("keyExtraAction", 1);
        accountPickerActivity.setResult(-1, intent);
        accountPickerActivity.finish();
    }

    /**
     * Clears the text in place and notifies the view; with no EditText nothing happens, and
     * onInputCleared is not called either.
     */
    private static void onClick_ivCancel(SearchInputView searchInputView, View view) {
        EditText editText = searchInputView.inputEditText;
        if (editText != null) {
            Editable editableText = editText.getText();
            if (editableText != null) {
                editableText.clear();
            }
            searchInputView.onInputCleared();
        }
    }

    /**
     * Logs a debug line, then starts the activity only for a non-null intent; a null intent is
     * dropped without any error.
     */
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    /**
     * Same as the Context variant, but the Fragment must be attached to a host, or startActivity
     * throws IllegalStateException.
     */
    public static void safedk_Fragment_startActivity_d519b2d71bdac81b1d20f350086c68e6(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent != null) {
            fragment.startActivity(intent);
        }
    }
}
