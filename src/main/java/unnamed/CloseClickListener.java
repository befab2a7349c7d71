/*
 * Routes clicks from many screens through one View.OnClickListener: type picks a branch of
 * onClick, and most branches cast target to the class they expect and run one action on it, such
 * as closing a dialog, sending a login or reaction request, toggling a reply list or filling the
 * search box. A target that does not match its type's class fails with ClassCastException when the
 * view is clicked, not at construction. Types 6, 14, 20 and any value outside 0 to 24 fall to the
 * search-adapter branch. The static helpers open the image picker for type 11 and turn its result
 * into image paths for the post editor.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.draritra.vlive.onboarding.OnboardingPage;
import app.draritra.vlive.ui.dialogs.fragments.AudienceInvitationDialogFragment;
import app.draritra.vlive.ui.dialogs.fragments.EditUserAvatarDialogFragment;
import app.draritra.vlive.ui.dialogs.fragments.SearchUserDialogFragment;
import app.draritra.vlive.ui.dialogs.fragments.SeatApplicationDialogFragment;
import app.draritra.vlive.ui.dialogs.fragments.SettingsDialogFragment;

import com.safedk.android.utils.Logger;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.account.EmailLoginActivity;
import lanmevia.mb32.info.PopInfoView;
import lanmevia.mb32.onboarding.OnBoardingActivity;
import lanmevia.mb32.onboarding.SearchOnboardingActivity;
import lanmevia.mb32.player.MixerBoxMusicPlayerService;
import lanmevia.mb32.player.WindowMusicService;
import lanmevia.mb32.utils.MessageStore;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class CloseClickListener implements View.OnClickListener {
    /**
     * Branch selector read on every click; it is final, so one listener always performs the same
     * action.
     */
    public final int type;
    /**
     * Object the chosen branch acts on; it must be an instance of that branch's class, and only
     * type 21 tolerates null.
     */
    public final Object target;

    /**
     * Takes the target first and the type second; nothing is checked here, so a mismatched pair
     * only shows up on click.
     */
    public CloseClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            // Types 0 to 5 pass both the target and the clicked view to a static handler on the
            // target's class, which does all the work.
            case 0:
                OnboardingPage.onAddAvatarClicked((OnboardingPage) this.target, view);
                return;
            case 1:
                AudienceInvitationDialogFragment.onCloseClick((AudienceInvitationDialogFragment) this.target, view);
                return;
            case 2:
                EditUserAvatarDialogFragment.handleSelectAvatarClick((EditUserAvatarDialogFragment) this.target, view);
                return;
            case 3:
                SearchUserDialogFragment.onBackButtonClick((SearchUserDialogFragment) this.target, view);
                return;
            case 4:
                SeatApplicationDialogFragment.onCloseClick((SeatApplicationDialogFragment) this.target, view);
                return;
            case 5:
                SettingsDialogFragment.handleClick((SettingsDialogFragment) this.target, view);
                return;
            case 7:
                TimerHolder timerHolder = (TimerHolder) this.target;
                // Throws, naming this$0, when target is null, before dismissDialog is reached.
                Intrinsics.checkNotNullParameter(timerHolder, "this$0");
                timerHolder.dismissDialog();
                return;
            case 8:
                EmailLoginActivity emailLoginActivity = (EmailLoginActivity) this.target;
                int loginState = EmailLoginActivity.STATE_IDLE;
                Intrinsics.checkNotNullParameter(emailLoginActivity, "this$0");
                EmailLoginBinding activityEmailLoginBinding = emailLoginActivity.binding;
                // A null binding means the layout was never bound; that case skips to the
                // uninitialized-property exception below instead of reading the input.
                if (activityEmailLoginBinding != null) {
                    // Trimming first means surrounding spaces neither make an address fail
                    // validation nor reach the server.
                    String str = kotlin.text.StringsKt.trim((CharSequence) activityEmailLoginBinding.emailInput.getText()).toString();
                    ((EmailValidator) emailLoginActivity.viewModel.getValue()).getClass();
                    // An address that fails validation ends the click with no request and no
                    // message from this branch.
                    if (EmailValidator.isValidEmail(str)) {
                        emailLoginActivity.runOnUiThread(new androidx.compose.ui.platform.a(emailLoginActivity, 24));
                        // The configured login method picks the request: 0 asks for an email
                        // authorization, 1 requests an mbid code, 2 requests an email login, and
                        // any other value sends nothing after the UI-thread runnable above.
                        int onBoardingLoginMethod = AdConfig.getInstance().getOnBoardingLoginMethod();
                        if (onBoardingLoginMethod != 0) {
                            if (onBoardingLoginMethod != 1) {
                                if (onBoardingLoginMethod == 2) {
                                    LoginRequests.requestEmailLogin(emailLoginActivity, str, "EmailLoginActivity", "email", emailLoginActivity);
                                }
                            } else {
                                LoginRequests.requestMbIdCode(emailLoginActivity, str, "EmailLoginActivity", "mbid", emailLoginActivity);
                            }
                        } else {
                            Intrinsics.checkNotNullParameter(str, "email");
                            // The authorization result is forwarded to the activity: success to
                            // openNextScreen with all its values, failure to showEmailError;
                            // picking a suggestion and cancelling do nothing here.
                            MixerBoxApi.getIgnoringResult(MixerBoxApi.emailAuthorizationUrl(str, "EmailLoginActivity"), new EmailAuthCallback(emailLoginActivity, str, "authLogin", "EmailLoginActivity", new EmailLoginCallbacks() {
                                // The screen hears the answer through its EmailLoginView methods.
                                @Override
                                public void onEmailSuggestionPicked(String emailSuggestion) {
                                }

                                @Override
                                public void onEmailAuthSuccess(String userEmailAddress, String emailAuthCode, String loginTrace, lanmevia.mb32.model.EmailAuthorizationModel emailAuthorizationModel, AuthType loginMethod) {
                                    emailLoginActivity.openNextScreen(userEmailAddress, emailAuthCode, loginTrace, emailAuthorizationModel, loginMethod);
                                }

                                @Override
                                public void onEmailAuthFailed(String userEmailAddress) {
                                    emailLoginActivity.showEmailError(userEmailAddress);
                                }

                                @Override
                                public void onEmailAuthCancelled(String userEmailAddress) {
                                }
                            }));
                        }
                    }
                    return;
                }
                // Always throws, so the following throw null is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 9:
                LocalPlayerView localPlayerView = (LocalPlayerView) this.target;
                // The player service may not be bound yet; only a bound service is told to close,
                // while the view is hidden either way.
                MixerBoxMusicPlayerService.PlayerBinder playerBinder = localPlayerView.serviceBinder;
                if (playerBinder != null) {
                    playerBinder.getService().closePlayer();
                }
                // 8 is View.GONE, so the player bar also stops taking layout space.
                localPlayerView.rootView.setVisibility(8);
                // The player view's context must be a MainPage or this cast throws; the page load
                // is posted to its UI handler rather than run inside the click.
                MainPage mainPage = (MainPage) localPlayerView.context;
                mainPage.uiHandler.post(new PageLoadTask(mainPage));
                localPlayerView.hidePromote();
                return;
            case 10:
                CommentItem postActionMenu = (CommentItem) this.target;
                postActionMenu.getClass();
                ArrayList<HashMap<String, Object>> arrayList = new ArrayList<>();
                AppCompatActivity appCompatActivity = postActionMenu.activity;
                // Report is always listed; delete is added only for deletable items, so a
                // non-deletable item gets a one-row menu, with 0 and 1 as the last argument
                // telling the two rows apart.
                MixerBoxUtils.addMenuItem(arrayList, appCompatActivity.getResources().getString(R.string.report_violation), (int) R.drawable.ic_pink_flag, 0);
                if (postActionMenu.deletable) {
                    MixerBoxUtils.addMenuItem(arrayList, appCompatActivity.getResources().getString(R.string.menu_delete), (int) R.drawable.ic_pink_trash, 1);
                }
                DialogFactory.createBottomListDialog(appCompatActivity, arrayList, new SongSelectCallback(postActionMenu), false).show();
                return;
            case 11:
                FeedPostFragment feedPostFragment = (FeedPostFragment) this.target;
                int sdkInt = Build.VERSION.SDK_INT;
                String postSource = feedPostFragment.pendingImageUrl;
                MainPage mainPage2 = feedPostFragment.mainPage;
                // Before API 23 no runtime request is needed; from 23 on, the picker opens
                // directly only when checkSelfPermission returns 0, which is PERMISSION_GRANTED.
                if (sdkInt < 23 || mainPage2.checkSelfPermission(PermissionUtils.mediaPermission) == 0) {
                    // pendingImageSource is stored in both paths before anything opens, so
                    // takePostImages can later put it on the post editor as its channel.
                    mainPage2.pendingImageSource = postSource;
                    openPostImagePicker(mainPage2);
                    return;
                }
                mainPage2.pendingImageSource = postSource;
                // once granted (code 1, "podcastPagePost"), MainPage opens the picker
                PermissionUtils.requestMediaPermission(mainPage2, "podcastPagePost");
                return;
            case 12:
                SocialFeedItem socialFeedItem = (SocialFeedItem) this.target;
                // reactionMode holds the string "null", not a Java null, when there is no
                // reaction; any other value is treated as an existing like.
                String currentReaction = socialFeedItem.reactionMode.value;
                String reaction = "null";
                boolean equals = currentReaction.equals(reaction);
                String url;
                // Tapping with no reaction adds one to the count and builds a react request with
                // mode like; tapping with any reaction takes one away and builds an undoReact
                // request, leaving reaction as "null".
                if (equals) {
                    socialFeedItem.updateReactionCount(socialFeedItem.reactionCount.value.longValue() + 1L);
                    // The first entry of postIds is the post acted on; an empty list throws here
                    // before any state changes.
                    String format = String.format("%s&action=react&objectId=%s&mode=%s&type=post", MixerBoxApi.buildUrl("SocialFeed", null), socialFeedItem.postIds.get(0), "like");
                    reaction = "like";
                    url = format;
                } else {
                    socialFeedItem.updateReactionCount(socialFeedItem.reactionCount.value.longValue() - 1L);
                    url = String.format("%s&action=undoReact&objectId=%s&type=post", MixerBoxApi.buildUrl("SocialFeed", null), socialFeedItem.postIds.get(0));
                }
                // The count and mode change on screen at once; only the server request waits.
                socialFeedItem.setReactionMode(reaction);
                if (socialFeedItem.handler == null) {
                    // Created on the first tap and then reused, so a later tap can still cancel
                    // what an earlier one posted.
                    socialFeedItem.handler = new Handler();
                }
                // toggling back to the committed state cancels the pending request
                if (reaction.equals(socialFeedItem.reactionMode.initialValue)) {
                    socialFeedItem.handler.removeCallbacksAndMessages(null);
                    return;
                } else {
                    // Example: with initial mode "null", one tap sets "like" and posts the react
                    // request for 1000 ms later; a second tap within that second sets "null"
                    // again, which equals the initial value, so the pending request is removed and
                    // nothing is sent.
                    socialFeedItem.handler.postDelayed(new ReactionRequestTask(socialFeedItem, url, equals, reaction), 1000L);
                    return;
                }
            case 13:
                // Type 13 always ends in an exception: should ThrowHelper.fail return, throw null
                // raises a NullPointerException.
                ThrowHelper.fail(this.target);
                throw null;
            case 15:
                SocialCommentItem socialCommentItem = (SocialCommentItem) this.target;
                // The reply label's tag holds the open state as a Boolean; it must be set before
                // the first click, since a missing tag fails on unboxing.
                if (!((Boolean) socialCommentItem.binding.replyText.getTag()).booleanValue()) {
                    socialCommentItem.showReplyList = true;
                    socialCommentItem.binding.replyText.setTag(Boolean.TRUE);
                    socialCommentItem.binding.replyList.setVisibility(0);
                    // Replies are fetched once: repliesLoading is set before the request so
                    // repeated taps do not start a second one, and repliesLoaded skips fetching
                    // when the list is reopened.
                    if (!socialCommentItem.repliesLoading && !socialCommentItem.repliesLoaded) {
                        socialCommentItem.repliesLoading = true;
                        String commentId = socialCommentItem.commentId;
                        // Asks for the comments on this comment (type comment), including the
                        // user's own reaction mode.
                        String commentsUrl = String.format("%s&action=queryObjectComments&objectId=%s&type=%s&includeMyReactionMode=1", MixerBoxApi.buildUrl("SocialFeed", null), commentId, "comment");
                        socialCommentItem.binding.progressBar.setVisibility(0);
                        MixerBoxApi.getIgnoringResult(commentsUrl, new CommentRepliesCallback(socialCommentItem, socialCommentItem.mainPage));
                        return;
                    }
                    return;
                }
                // Closing only hides the list; loaded replies stay and nothing pending is
                // cancelled.
                socialCommentItem.showReplyList = false;
                socialCommentItem.binding.replyText.setTag(Boolean.FALSE);
                socialCommentItem.binding.replyList.setVisibility(8);
                return;
            // Type 16 targets a plain Dialog and only dismisses it.
            case 16:
                ((Dialog) this.target).dismiss();
                return;
            case 17:
                EditPlaylistsDialog playlistRemover = (EditPlaylistsDialog) this.target;
                // validateSelection returning true ends the click without a request.
                if (playlistRemover.validateSelection()) {
                    return;
                }
                ArrayList<String> songs = playlistRemover.selectedIds;
                RemoveCallback removeCallback = new RemoveCallback(playlistRemover);
                Context context = playlistRemover.context;
                MainPage mainPage3 = (MainPage) context;
                boolean loggedIn = mainPage3.session.isLoggedIn;
                // A signed-out user gets no request and no message from this branch.
                if (loggedIn) {
                    RemoveRequestCallback requestCallback = new RemoveRequestCallback(context, removeCallback, songs);
                    // Ids go out as one comma-separated list; lists over 100 ids are cut to the
                    // leading sublist first.
                    String join = songs.size() > 100 ? TextUtils.join(",", songs.subList(0, 99)) : TextUtils.join(",", songs);
                    // An empty selection joins to an empty string, and then no request is made.
                    if (join.length() == 0) {
                        return;
                    }
                    String apiPathPrefix = MixerBoxApi.apiPathPrefix;
                    try {
                        // Encoding turns the commas into %2C so the whole list travels as one ids
                        // parameter; UTF-8 is always supported in Java, so the catch is not
                        // expected to run.
                        join = URLEncoder.encode(join, "utf-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    // The result goes to BatchRemoveCallback, which holds requestCallback and
                    // through it the RemoveCallback built on this dialog.
                    MixerBoxApi.getIgnoringResult(MixerBoxApi.buildUrl("mChangePlaylist", null) + "&ids=" + join + "&action=batchRm", new BatchRemoveCallback(context, context, requestCallback));
                    return;
                }
                return;
            case 18:
                ReloadableView reloadableView = (ReloadableView) this.target;
                int reloadState = ReloadableView.STATE_RELOAD;
                // Type 18 hands the click to the view's own reload.
                reloadableView.reload();
                return;
            case 19:
                Fragment baseFragment = (LeaderboardFragment) this.target;
                int fragmentRequestCode = LeaderboardFragment.INITIAL_PAGE;
                // getActivity() must be non-null here, so the fragment has to be attached; the
                // dialog is built first but shown only while the activity is not finishing.
                Dialog dialog = DialogFactory.createChampionDialog(baseFragment.getActivity());
                if (baseFragment.getActivity().isFinishing()) {
                    return;
                }
                dialog.show();
                return;
            case 21:
                Runnable runnable = (Runnable) this.target;
                int popInfoType = PopInfoView.DEFAULT_FLAG;
                // A null target makes a type 21 click do nothing.
                if (runnable != null) {
                    runnable.run();
                    return;
                }
                return;
            case 22:
                OnBoardingActivity onBoardingActivity = (OnBoardingActivity) this.target;
                String trim = onBoardingActivity.binding.emailInput.getText().toString().trim();
                // With the account-picker setting on, an empty field opens the picker instead of
                // validating; with it off, an empty field goes on to validation like any other
                // text.
                if (onBoardingActivity.loginConfig.getUISetting().getChangeAccountPickerType() && "".equals(trim)) {
                    RequestBuilder.showAccountPicker(onBoardingActivity, onBoardingActivity.fromSource);
                    return;
                }
                onBoardingActivity.viewModel.getClass();
                // A valid address leads to a confirmation dialog, passing continue_with_email
                // along with the address.
                if (EmailValidator.isValidEmail(trim)) {
                    onBoardingActivity.showConfirmEmailDialog(trim, "continue_with_email");
                    return;
                }
                // Otherwise the warning is filled with unsupportedDomains through String.format,
                // so the string resource must hold a matching format specifier, and the error line
                // is made visible.
                onBoardingActivity.binding.errorText.setText(String.format(onBoardingActivity.getResources().getString(R.string.ems_email_not_support_warning_message), onBoardingActivity.viewModel.unsupportedDomains));
                onBoardingActivity.binding.errorText.setVisibility(0);
                return;
            case 23:
                SearchOnboardingActivity searchOnboardingActivity = (SearchOnboardingActivity) this.target;
                int searchRequestCode = SearchOnboardingActivity.INITIAL_STATE;
                // Clearing the text, moving focus, hiding the keyboard and then refreshing happen
                // in this order, so refresh runs with an empty query.
                searchOnboardingActivity.searchEditText.setText("");
                searchOnboardingActivity.searchLayout.requestFocus();
                searchOnboardingActivity.hideKeyboard();
                searchOnboardingActivity.refresh();
                return;
            case 24:
                WindowMusicService windowMusicService = (WindowMusicService) this.target;
                String[] permissions = WindowMusicService.qualityLabels;
                windowMusicService.getClass();
                JSONObject jSONObject = new JSONObject();
                try {
                    // The logged event names the pressed button as AddToPlaylist.
                    jSONObject.put("type", "AddToPlaylist");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                MixerBoxUtils.logEvent(windowMusicService, "SearchOnBoardingOverlayButtonClick", jSONObject);
                // The message code is the enum constant's ordinal, so the receiving client must
                // read it by the same enum order.
                windowMusicService.sendMessageToClient(lanmevia.mb32.utils.AppUtils.PlayerMessage.MSG_SHOW_PLAYLIST_BADGE.ordinal(), null);
                windowMusicService.dismissOnboarding();
                windowMusicService.enlargePlayerToMain();
                return;
            default:
                SearchAdapter searchHistoryAdapter = (SearchAdapter) this.target;
                int viewType = SearchAdapter.DEFAULT_TYPE;
                // Each row's view tag must be its Integer position; a null item ends the click.
                ListItem2 item = searchHistoryAdapter.getItem((Integer) view.getTag());
                if (item != null) {
                    // The history header row (type 6, deletable) clears the history.
                    if (item.type == 6 && item.deletable) {
                        Context adapterContext = searchHistoryAdapter.context;
                        if (adapterContext instanceof MainPage) {
                            // History is wiped only when the adapter's context is a MainPage and
                            // the database is open, but the list is refiltered with an empty query
                            // in every case.
                            SQLiteDatabase database = MessageStore.getInstance((MainPage) adapterContext).database;
                            if (database.isOpen()) {
                                database.delete("tableSearchHistory", null, null);
                            }
                        }
                        searchHistoryAdapter.getFilter().filter("");
                    } else {
                        TextView searchInput = searchHistoryAdapter.searchEditText;
                        if (searchInput != null) {
                            String text = item.title;
                            // Picking a history row copies its title into the search field and
                            // puts the caret after the last character, so a 5-character title gets
                            // selection 5.
                            searchInput.setText(text);
                            searchHistoryAdapter.searchEditText.setSelection(text.length());
                        }
                    }
                }
                return;
        }
    }

    /** Kind 11's image picker for a podcast page's post. */
    public static void openPostImagePicker(MainPage mainPage2) {
        // Asks for images on the device with several picks allowed, wrapped in a chooser titled
        // Select Picture.
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.setType("image/*");
        intent.putExtra("android.intent.extra.LOCAL_ONLY", true);
        intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
        // Request code 1004 must match the one handled in the activity's result
        // callback (MainPage.onActivityResult, which hands it to takePostImages).
        safedk_ComponentActivity_startActivityForResult(mainPage2, Intent.createChooser(intent, "Select Picture"), 1004);
    }

    /**
     * The picked images (several as clip data, one as the data URI) open the post editor with
     * their paths (MixerBoxUtils.getPathFromDocumentUri) for the post row's channel
     * (MainPage.pendingImageSource), as the row's song, playlist and episode buttons open it.
     */
    public static void takePostImages(MainPage page, Intent data) {
        // Paths are resolved before the editor is built, so an intent carrying no images gives an
        // editor with an empty image list.
        WidgetUpdater editor = WidgetUpdater.newInstance(null, null, null, pickedImagePaths(page, data));
        // An empty pendingImageSource leaves whatever channelId newInstance gave the editor.
        if (!page.pendingImageSource.isEmpty()) {
            editor.channelId = page.pendingImageSource;
        }
        page.showFragment(editor, true, ListeningSource.BrowsingPage.BROWSING_PAGE_UNDEFINED);
    }

    /** The paths of a picker's images (also the post editor's own picker, WidgetUpdater.onActivityResult). */
    public static ArrayList<String> pickedImagePaths(Context page, Intent data) {
        ArrayList<String> paths = new ArrayList<>();
        // Clip data wins: when present, every clip item is used in order and the single data URI
        // is ignored; with neither, the list is empty.
        android.content.ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                paths.add(MixerBoxUtils.getPathFromDocumentUri(page, clip.getItemAt(i).getUri()));
            }
        } else if (data.getData() != null) {
            paths.add(MixerBoxUtils.getPathFromDocumentUri(page, data.getData()));
        }
        return paths;
    }

    /**
     * Wraps startActivityForResult: writes a debug line naming the wrapped call, then returns
     * without starting anything when the intent is null.
     */
    public static void safedk_ComponentActivity_startActivityForResult(ComponentActivity componentActivity, Intent intent, int i) {

        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        componentActivity.startActivityForResult(intent, i);
    }
}
