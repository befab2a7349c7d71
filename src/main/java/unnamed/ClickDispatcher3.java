/*
 * Routes clicks from many screens through one View.OnClickListener. The constructor stores a
 * target object and an integer kind, and onClick switches on kind, casts target to the type that
 * branch expects, and runs that screen's action: showing or dismissing dialogs, logging events, or
 * opening fragments. The caller must pair each kind with a matching target, or the cast throws
 * ClassCastException when the view is tapped. Kinds 1, 2 and 3 have no case, so they also reach
 * default.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.draritra.vlive.ui.dialogs.MessageDialogSingleButton;



import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.account.MbIdConnectActivity;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.onboarding.EmailVerificationLoginActivity;
import lanmevia.mb32.onboarding.OnBoardingActivity;
import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.MixerBoxUtils;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class ClickDispatcher3 implements View.OnClickListener {

    /**
     * Picks the switch branch in onClick; fixed at construction.
     */
    public final int kind;
    /**
     * The object the chosen branch casts and acts on, such as an activity, fragment, dialog or
     * view holder.
     */
    public final Object target;

    /**
     * Parameter order is target first, then kind.
     */
    public ClickDispatcher3(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;

        // Kinds 1 to 3 were the libraries' own (gone). Any kind outside 0 to 17 falls to default and expects an OnBoardingActivity.
        switch (kind) {
            case 0:
                // Hands both the dialog and the tapped view to the dialog's static handler.
                MessageDialogSingleButton.handleActionClick((MessageDialogSingleButton) target, view);
                return;
            case 4:
                {
                    MbIdConnectActivity activity = (MbIdConnectActivity) target;
                    int requestCode = MbIdConnectActivity.ZERO;
                    // throwUninitializedProperty throws by itself, so the throw null lines after
                    // it are never reached; they only end the branch for the compiler.
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    ActivityBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedProperty("binding");
                        throw null;
                    }
                    String email = binding.mbConnectEtEmail.getText().toString().trim();
                    // Fails fast if viewModel is still uninitialized, even though this branch
                    // reads only the binding.
                    if (activity.viewModel == null) {
                        Intrinsics.throwUninitializedProperty("viewModel");
                        throw null;
                    }
                    // An invalid address does nothing: no dialog and no message. A valid one
                    // builds the confirm dialog, keeps it in activity.dialog and shows it. The
                    // runnable carries the email and the tag continue_with_email, and the listener
                    // gets the activity with kind 21.
                    if (EmailValidator.isValidEmail(email)) {
                        (activity.dialog = DialogFactory.createEmailConfirmDialog(activity,
                                activity.getString(R.string.confirm_email_address_dialog_title), email,
                                activity.getString(R.string.send), activity.getString(R.string.modify_button),
                                new DispatchRunnable4(9, activity, email, "continue_with_email"),
                                new DismissListener2(activity, 21))).show();
                    }
                    return;
                }
            case 5:
                {
                    FeedPostFragment fragment = (FeedPostFragment) target;
                    MainPage mainPage = fragment.mainPage;
                    // Logged before the fragment manager check, so the event is sent even when the
                    // dialog cannot be shown.
                    WidgetUpdater.logEvent(mainPage, "ClickFeedNewPostSelectObject", "music", null);
                    FragmentManager supportFragmentManager = mainPage.getSupportFragmentManager();
                    if (supportFragmentManager != null) {
                        // SongSelectCallback wraps the fragment, so the song picked in kind 13 is
                        // delivered back to this fragment.
                        new SelectSongDialog2(mainPage, new SongSelectCallback(fragment))
                                .show(supportFragmentManager, "SelectSongDialogFragment");
                    }
                    return;
                }
            case 6:
                {
                    ContentViewFragment fragment = (ContentViewFragment) target;
                    // Opens the fragment's own playlist, tagged with the source "contentView".
                    fragment.onPlaylistClicked("contentView", fragment.playlist);
                    return;
                }
            case 7:
                {
                    ShareFeedFragment fragment = (ShareFeedFragment) target;
                    MainPage mainPage = fragment.mainPage;
                    // A blocked user only sees the hint; nothing is tracked and no share screen
                    // opens.
                    if (MixerBoxUtils.isActionBlocked(mainPage)) {
                        MixerBoxUtils.showActionBlockedHint(mainPage);
                    } else {
                        JSONObject object = new JSONObject();
                        try {
                            object.put("collapseId", fragment.collapseId);
                            object.put("mediaType", "song");
                            object.put("songYtId", fragment.song.youtubeId);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        MixerBoxUtils.trackEvent(mainPage, "ClickFeedShareButton", object);
                        // Opens a share fragment built from the song, with an undefined browsing
                        // page as the listening source.
                        mainPage.showFragment(WidgetUpdater.newInstance(fragment.song, null, null, null), true,
                                ListeningSource.BrowsingPage.BROWSING_PAGE_UNDEFINED);
                    }
                    return;
                }
            case 8:
                {
                    SocialFeedItem item = (SocialFeedItem) target;
                    // Opens the post author's page, tagged as reached from the user thumbnail.
                    item.onDjClicked(item.author, "userThumbnail");
                    return;
                }
            case 9:
                {
                    NoFansDialogHolder holder = (NoFansDialogHolder) target;
                    MainPage mainPage = holder.mainPage;
                    // Empty title, the no-fans hint as the message, and a share-to-Facebook button
                    // whose action is RefreshTask with the holder and kind 29.
                    Dialog dialog = DialogFactory.createOkDialog(mainPage, "",
                            mainPage.getResources().getString(R.string.mypage_no_fans_hint),
                            mainPage.getResources().getString(R.string.share_to_facebook), new RefreshTask(holder, 29));
                    // Android can throw when a dialog is shown on a finishing activity, so a tap
                    // during teardown is dropped.
                    if (!mainPage.isFinishing()) {
                        dialog.show();
                    }
                    return;
                }
            case 10:
                {
                    SponsorCardHolder holder = (SponsorCardHolder) target;
                    Context context = holder.context;
                    JSONObject object = new JSONObject();
                    try {
                        object.put("podcastId", holder.podcastId);
                        // Unlike kind 7, tracking sits inside the try, so if the put fails no
                        // event is sent.
                        MixerBoxUtils.trackEvent(context, "ClickSponsorCardPodcastTitle", object);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Navigation happens only when the holder's context is MainPage; in any other
                    // context the tap only logs.
                    if (context instanceof MainPage) {
                        ((MainPage) context).openPodcastShow(holder.podcastId, PodcastShowFragment.PodcastSourceType.MB_ID,
                                "card", false, -1);
                    }
                    return;
                }
            case 11:
                {
                    AddToPlaylistDialog playlistDialog = (AddToPlaylistDialog) target;
                    // Set before dismiss: this button logs its own cancel event below, so the dismiss
                    // listener skips the generic dismiss event.
                    playlistDialog.closeAlreadyLogged = true;
                    JSONObject object = new JSONObject();
                    try {
                        object.put("action", "cancel");
                        // name() gives the enum constant's name; a null source would throw
                        // NullPointerException, which the JSONException catch does not handle.
                        object.put("source", playlistDialog.source.name());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    playlistDialog.logEvent("ClickAddToPlaylistDialogButton", object);
                    // The bottom sheet may be null; the flag and the cancel log above are still
                    // applied.
                    AppCompatDialog dialog = playlistDialog.bottomSheet;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    return;
                }
            case 12:
                ((AlertDialog) target).dismiss();
                return;
            case 13:
                {
                    SelectSongDialog2 selectDialog = (SelectSongDialog2) target;
                    // selectedIndex must be inside songs or get throws. A null entry does nothing
                    // and leaves the dialog open.
                    SongItem item = selectDialog.songs.get(selectDialog.selectedIndex);
                    if (item != null) {
                        SelectSongDialog2.Callback callback = selectDialog.callback;
                        if (callback != null) {
                            // The callback runs before dismiss, so it receives the song while the
                            // dialog is still showing.
                            callback.onSongSelected(item);
                        }
                        Dialog dialog = selectDialog.getDialog();
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                    return;
                }
            case 14:
                {
                    AppCompatDialog dialog = ((PlaylistDialog) target).dialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    return;
                }
            case 15:
                {
                    EditInfoFragment fragment = (EditInfoFragment) target;
                    int requestCode = EditInfoFragment.DEFAULT_REQUEST_CODE;
                    fragment.pickImage();
                    return;
                }
            case 16:
                {
                    FaqFragment faqFragment = (FaqFragment) target;
                    // A click after the fragment has been detached is ignored.
                    if (faqFragment.isAdded()) {
                        // The tapped view's tag must hold an Integer category index; a null tag
                        // throws when unboxed. With tag 2, the bundle gets category 2 and
                        // category_name menuItems[2].
                        int category = (Integer) view.getTag();
                        Bundle bundle = BundleUtils.bundleInt("category", category);
                        bundle.putString("category_name", faqFragment.menuItems[category]);
                        // Assumes the hosting activity is MainPage; any other host throws
                        // ClassCastException.
                        MainPage activity = (MainPage) faqFragment.getActivity();
                        if (activity.canShowFragment()) {
                            MixerBoxUtils.trackEvent(activity, "SubFAQFragment", null);
                            // The fragment type is set before showFragment, so the activity
                            // already knows what kind of screen is opening.
                            activity.currentFragmentType = AppUtils.FragmentType.FRAGMENT_SIMPLE_VECTOR;
                            Fragment fragment = new FaqArticleFragment();
                            fragment.setArguments(bundle);
                            activity.showFragment(fragment, true, ListeningSource.BrowsingPage.BROWSING_PAGE_OTHERS);
                        }
                    }
                    return;
                }
            case 17:
                {
                    EmailVerificationLoginActivity activity = (EmailVerificationLoginActivity) target;
                    int requestCode = EmailVerificationLoginActivity.DEFAULT_VALUE;
                    // Logs the verify tap, rechecks the login status with false, then records that
                    // verify was clicked.
                    activity.trackEvent("verify", true);
                    activity.checkLoginStatus(false);
                    activity.verifyClicked = true;
                    return;
                }
            default:
                {
                    OnBoardingActivity activity = (OnBoardingActivity) target;
                    PopupWindow popup = activity.autoCompletePopup;
                    // Acts only when the email autocomplete popup exists and is showing; it logs
                    // "cancel" first, then dismisses it.
                    if (popup != null && popup.isShowing()) {
                        activity.trackEmailAutoCompletePopup("cancel");
                        activity.autoCompletePopup.dismiss();
                    }
                    return;
                }
        }
    }
}
