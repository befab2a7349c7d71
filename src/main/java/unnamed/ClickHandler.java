/*
 * Routes every click to one of many screen-specific actions, chosen by the int kind and carried
 * out on target. Each branch casts target to the type it expects, so a kind paired with a target
 * of another type throws ClassCastException on click. The branches switch tabs, record tracking
 * events, post EventBus events, show or dismiss dialogs, open the post editor on MainPage, or
 * change playback speed. Both fields are set once in the constructor, so a given handler always
 * performs the same action.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import app.draritra.vlive.ui.BaseFragment;
import app.draritra.vlive.ui.dialogs.MessageDialogDualButtons;
import app.draritra.vlive.ui.dialogs.ZoomableAvatarDialog;
import app.draritra.vlive.ui.dialogs.fragments.UserProfileDialogFragment;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.MyApplication;
import lanmevia.mb32.account.MBEmailVerifyActivity;
import lanmevia.mb32.classes.PointsClubActionButton;
import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.ImageLoader;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class ClickHandler implements View.OnClickListener {

    public final int kind;
    public final Object target;

    /**
     * The target comes first and the kind second. Any kind not listed below, including negatives
     * and values above 25, falls to the default branch, which casts target to WidgetUpdater.
     */
    public ClickHandler(Object paramObject, int paramInt) {
        this.kind = paramInt;
        this.target = paramObject;
    }

    /**
     * Only kinds 0 to 3, which forward it, and kind 23, which reads its tag as an index, use the
     * clicked view; every other branch acts on target alone.
     */
    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                BaseFragment.onDialogButtonClick((Dialog) this.target, view);
                return;
            case 1:
                MessageDialogDualButtons.onButtonClick((MessageDialogDualButtons) this.target, view);
                return;
            case 2:
                ZoomableAvatarDialog.onViewClick((ZoomableAvatarDialog) this.target, view);
                return;
            case 3:
                UserProfileDialogFragment.onFollowersClicked((UserProfileDialogFragment) this.target, view);
                return;
            case 7:
                final MainPage tabPage = (MainPage) this.target;
                int pageFlag = MainPage.pageFlag;
                // Switches to the library tab, then stores the playlists tab ordinal under the key
                // "lasttab", records the selection and leaves search mode. The tab views are
                // refreshed last so they reflect all the earlier changes.
                tabPage.switchToLibraryTab();
                PreferenceCache.putInt(AppUtils.TabType.TAB_PLAYLISTS.ordinal(), tabPage, "lasttab");
                tabPage.trackTabSelected("playlist");
                tabPage.setSearchMode(false);
                tabPage.refreshTabViews();
                return;

            case 8:
                MBEmailVerifyActivity verifyActivity = (MBEmailVerifyActivity) this.target;
                int screenFlag = MBEmailVerifyActivity.ZERO;
                // Throws if the target is null, before finish closes the activity.
                Intrinsics.checkNotNullParameter(verifyActivity, "this$0");
                verifyActivity.finish();
                return;

            case 9: // LocalPlayerView speed toggle (1.0 → 1.2 → 1.5 → 1.8 → 2.0 → 1.0)
                LocalPlayerView playerView = (LocalPlayerView) this.target;
                TextView tv = playerView.speedText;
                // The speed label's tag holds the current rate as a Float. Each branch writes the
                // text, the tag and the player speed together so the three stay in step; for
                // example, tag 1.5f moves to 1.8f. Exact float equality works as long as the tag
                // only holds these same literals. Any other tag value matches no branch and leaves
                // the speed unchanged.
                float current = (Float) tv.getTag();
                if (current == 1.0f) {
                    tv.setText("1.2x"); tv.setTag(1.2f); playerView.setPlaybackSpeed(1.2f);
                } else if (current == 1.2f) {
                    tv.setText("1.5x"); tv.setTag(1.5f); playerView.setPlaybackSpeed(1.5f);
                } else if (current == 1.5f) {
                    tv.setText("1.8x"); tv.setTag(1.8f); playerView.setPlaybackSpeed(1.8f);
                } else if (current == 1.8f) {
                    tv.setText("2.0x"); tv.setTag(2.0f); playerView.setPlaybackSpeed(2.0f);
                } else if (current == 2.0f) {
                    tv.setText("1.0x"); tv.setTag(1.0f); playerView.setPlaybackSpeed(1.0f);
                }
                return;

            case 10: // PointsClubActionButton — post an event with the Points Club action URL
                Context ctx = (Context) this.target;
                int buttonFlag = PointsClubActionButton.DEFAULT_FLAG;
                // Throws if the context is null; the tracking event is logged before the bus event
                // is built.
                Intrinsics.checkNotNullParameter(ctx, "$context");
                MixerBoxUtils.trackEvent(ctx, "pointsClubActionBtnClick", null);
                BusEvent event = new BusEvent(37);
                String baseUrl = AdConfig.getInstance().getPointsClubSetting().getActionButtonUrl();
                String locale = MyApplication.locale;
                Intrinsics.checkNotNullExpressionValue(locale, "locale");
                String country = MyApplication.country;
                Intrinsics.checkNotNullExpressionValue(country, "country");
                String upperCountry = MyApplication.country;
                Intrinsics.checkNotNullExpressionValue(upperCountry, "country");
                String upperCode = upperCountry.toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(upperCode, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                // Uppercases the country inside the locale string; for example, locale "en_us"
                // with country "us" yields "?locale=en_US". replace swaps every occurrence and
                // leaves the locale unchanged if the country is not in it.
                event.url = baseUrl + "?locale=" + locale.replace(country, upperCode);
                // The click opens nothing itself; the posted event carries the URL to whichever
                // subscriber handles it.
                EventBus.getDefault().post(event);
                return;

            case 11: // PendingAction — send its JSON payload
                PendingAction pendingAction = (PendingAction) this.target;
                JSONObject obj = pendingAction.payload;
                String url = pendingAction.url;
                // The payload is serialized with toString at click time. The anonymous callback
                // adds no overrides, so the response is handled only as BaseCallback itself does.
                ApiClient.INSTANCE.postJson(url, obj.toString(), new BaseCallback() {
                });
                return;

            case 12: // FeedPostFragment — open the post editor (WidgetUpdater)
                FeedPostFragment feedPost = (FeedPostFragment) this.target;
                MainPage mainPage = feedPost.mainPage;
                MixerBoxUtils.trackEvent(mainPage, "ClickFeedNewPost", null);
                // The click is tracked in both cases; users caught by the login gate get the login
                // dialog instead of the editor.
                if (MixerBoxUtils.needsLoginGate(mainPage)) {
                    MixerBoxUtils.showLoginRequiredDialog(mainPage);
                } else {
                    WidgetUpdater frag = WidgetUpdater.newInstance(null, null, null, null);
                    String channelId = feedPost.pendingImageUrl;
                    // A non-empty pendingImageUrl is copied into the editor's channelId; an empty
                    // one keeps whatever newInstance set.
                    if (!channelId.isEmpty()) frag.channelId = channelId;
                    frag.audienceRequired = feedPost.hideButtons;
                    mainPage.showFragment(frag, true, ListeningSource.BrowsingPage.BROWSING_PAGE_UNDEFINED);
                }
                return;

            case 13: // ContentViewFragment — share playlist via the post editor (WidgetUpdater)
                ContentViewFragment contentView = (ContentViewFragment) this.target;
                MainPage mainPage2 = contentView.mainPage;
                if (MixerBoxUtils.needsLoginGate(mainPage2)) {
                    MixerBoxUtils.showLoginRequiredDialog(mainPage2);
                } else {
                    JSONObject trackParams = new JSONObject();
                    // A JSONException only drops the keys not yet written; the tracking event
                    // still fires and the editor still opens with this playlist.
                    try {
                        trackParams.put("collapseId", contentView.collapseId);
                        trackParams.put("mediaType", "playlist");
                        trackParams.put("playlistId", contentView.playlist.id);
                    } catch (JSONException e) { e.printStackTrace(); }
                    MixerBoxUtils.trackEvent(mainPage2, "ClickFeedShareButton", trackParams);
                    WidgetUpdater frag2 = WidgetUpdater.newInstance(null, contentView.playlist, null, null);
                    mainPage2.showFragment(frag2, true, ListeningSource.BrowsingPage.BROWSING_PAGE_UNDEFINED);
                }
                return;

            case 14: // SocialFeedItem — open comment dialog
                ((SocialFeedItem) this.target).openCommentDialog(false);
                return;

            case 15: // ContinueItem — show login prompt dialog
                ContinueItem continueItem = (ContinueItem) this.target;
                Intrinsics.checkNotNullParameter(continueItem, "this$0");
                MainPage mainPage3 = continueItem.mainPage;
                // The OK button runs RefreshTask with this item; the body and button text come
                // from string resources.
                Dialog okDialog = DialogFactory.createOkDialog(mainPage3, "", mainPage3.getResources().getString(R.string.mypage_no_following_hint),
                        mainPage3.getResources().getString(R.string.btn_login), new RefreshTask(continueItem, 28));
                // Showing a dialog on a finishing activity can fail with a window token error, so
                // the dialog is built every time but shown only while the activity is not
                // finishing.
                if (!mainPage3.isFinishing()) okDialog.show();
                return;

            case 16: // post event and dismiss dialog
                AlertDialog alertDialog = (AlertDialog) this.target;
                EventBus.getDefault().post(new ListItemOption(6));
                alertDialog.dismiss();
                return;

            case 17: // AuthMergeDialog — cancel button
                AuthMergeDialog mergeDialog = (AuthMergeDialog) this.target;
                int code = AuthMergeDialog.$stable;
                Intrinsics.checkNotNullParameter(mergeDialog, "this$0");
                // The cancel action is recorded, the dialog closes, and then login starts with no
                // extras. It uses the dialog's context, which a Dialog keeps after dismiss.
                mergeDialog.trackAction("cancel");
                mergeDialog.dismiss();
                MixerBoxUtils.startLoginWithBundle(mergeDialog.getContext(), null);
                return;

            case 18: // EditPlaylistsDialog — cancel button
                EditPlaylistsDialog editDialog = (EditPlaylistsDialog) this.target;
                Context ctx2 = editDialog.context;
                editDialog.hasChanges = true;
                JSONObject trackParams2 = new JSONObject();
                try {
                    trackParams2.put("action", "cancel");
                    // playlistSize is added only when a context exists. That context must be a
                    // MainPage, or the cast throws a ClassCastException that the JSONException
                    // catch does not cover.
                    if (ctx2 != null) trackParams2.put("playlistSize", ((MainPage) ctx2).playlists.size());
                } catch (JSONException ignored) {}
                MixerBoxUtils.trackEvent(ctx2, "ClickEditPlaylistsDialogButton", trackParams2);
                AppCompatDialog d2 = editDialog.dialog;
                // When the dialog is null nothing is dismissed, but the tracking event has already
                // been sent.
                if (d2 != null) d2.dismiss();
                return;

            case 19: // ForceEmsDialogFragment — validate & send email
                ForceEmsDialogFragment emsDialog = (ForceEmsDialogFragment) this.target;
                // Surrounding whitespace is removed before the domain check.
                String email = emsDialog.binding.emailInput.getText().toString().trim();
                if (!emsDialog.viewModel.isSupported(email)) {
                    String warning = emsDialog.getResources().getString(R.string.ems_email_not_support_warning_message);
                    MixerBoxUtils.showToastMessage(emsDialog.requireActivity(), String.format(warning, emsDialog.viewModel.unsupportedDomains), 1);
                } else {
                    emsDialog.logImpression("send");
                    // The verified dialog gets a DispatchRunnable13 carrying the trimmed email. It
                    // is made non-cancelable, so back presses and outside taps do not close it.
                    Dialog verifiedDialog = LoginPromptDialog.showEmailVerifiedDialog(emsDialog.requireActivity(), new DispatchRunnable13(20, emsDialog, email));
                    verifiedDialog.setCancelable(false);
                    verifiedDialog.show();
                }
                // Runs after either branch, so the keyboard hides whether or not the email was
                // accepted.
                emsDialog.hideKeyboard();
                return;

            case 20: // ImportDialogHost — toggle select-all checkbox
                ImportDialogHost importHost = (ImportDialogHost) this.target;
                // The checkbox tag records whether everything is currently selected, so it must
                // already hold a Boolean before the first click.
                boolean checked = (Boolean) importHost.selectAllCheckBox.getTag();
                HashSet<Integer> pendingSet = importHost.pendingIds;
                HashSet<Integer> importedSet = importHost.importedIds;
                Context ctx3 = importHost.context;
                if (checked) {
                    for (int index = 0; index < importHost.playlistItems.size(); index++) {
                        ((LibraryItem) importHost.playlistItems.get(index)).selected = false;
                        // Each index is removed from importedSet when its selectedFlags bit is set
                        // and from pendingSet otherwise. HashSet only has remove(Object), so the
                        // int is boxed and removed by value.
                        if (importHost.selectedFlags.get(index)) importedSet.remove(index); else pendingSet.remove(index);
                    }
                    importHost.setConfirmEnabled(false);
                    importHost.playlistAdapter.setItems(importHost.playlistItems);
                    importHost.selectAllCheckBox.setTag(false);
                    ImageLoader.loadResourceImage(ctx3, 2131231474, importHost.selectAllCheckBox, AppUtils.ImageType.IMAGE_TYPE_OTHERS.ordinal());
                } else {
                    for (int index = 0; index < importHost.playlistItems.size(); index++) {
                        ((LibraryItem) importHost.playlistItems.get(index)).selected = true;
                        // Adding is idempotent because both are sets. For example, three items
                        // with only flag 1 set give importedSet {1} and pendingSet {0, 2}.
                        if (importHost.selectedFlags.get(index)) importedSet.add(index); else pendingSet.add(index);
                    }
                    // Confirm is enabled only if at least one index was added; with an empty
                    // playlist it keeps its previous state.
                    if (importedSet.size() + pendingSet.size() > 0) importHost.setConfirmEnabled(true);
                    importHost.playlistAdapter.setItems(importHost.playlistItems);
                    importHost.selectAllCheckBox.setTag(true);
                    ImageLoader.loadResourceImage(ctx3, 2131231475, importHost.selectAllCheckBox, AppUtils.ImageType.IMAGE_TYPE_OTHERS.ordinal());
                }
                return;

            case 21: // DismissibleDialog close button
                DismissibleDialog dismissibleDialog = (DismissibleDialog) this.target;
                int dialogFlag = DismissibleDialog.dialogFlag;
                dismissibleDialog.notifyClosed(false);
                dismissibleDialog.dismiss();
                return;

            case 22: // EditInfoFragment — pick an image
                EditInfoFragment pickerFragment = (EditInfoFragment) this.target;
                int requestCode = EditInfoFragment.DEFAULT_REQUEST_CODE;
                pickerFragment.pickImage();
                return;

            case 23: // FaqFragment — top question click → open FAQ answer
                FaqFragment faqFragment = (FaqFragment) this.target;
                // Clicks before the fragment is marked created are ignored. After that, the
                // clicked view's tag must be an Integer index and the activity must be a MainPage.
                if (faqFragment.created) {
                    int faqIndex = (Integer) view.getTag();
                    Bundle args = new Bundle();
                    args.putInt("index", faqIndex);
                    args.putBoolean("isTopQuestion", true);
                    ((MainPage) faqFragment.getActivity()).openFaqAnswer(args);
                }
                return;

            case 24: // MyPageFragment — a tap on the portrait header expands the app bar
                MyPageFragment myPage = (MyPageFragment) this.target;
                int catFlag = MyPageFragment.DEFAULT_FLAGS;
                myPage.getClass();
                // The second argument animates the expansion instead of jumping to it.
                myPage.appBarLayout.setExpanded(true, true);
                return;

            case 25: // ArtistsListFragment — scroll to top
                ArtistsListFragment artistsList = (ArtistsListFragment) this.target;
                AbsListView listView = artistsList.listView;
                if (listView != null) {
                    // Scrolls to the first row with zero offset. onScrolledToTop runs right away,
                    // while the smooth scroll is still in progress, and nothing happens when the
                    // list view is null.
                    listView.smoothScrollToPositionFromTop(0, 0);
                    artistsList.onScrolledToTop();
                }
                return;

            default: // WidgetUpdater (the post editor) — pick a date in a DatePickerDialog
                WidgetUpdater feedFragment = (WidgetUpdater) this.target;
                int sfFlag = WidgetUpdater.INITIAL_INDEX;
                feedFragment.getClass();
                // The picker starts on today's date unless updatedAt holds a positive timestamp,
                // in which case it shows that date; zero or a negative value counts as unset.
                Calendar calendar = Calendar.getInstance();
                long ts = feedFragment.updatedAt;
                if (ts > 0L) calendar.setTimeInMillis(ts);
                // Calendar.MONTH is zero-based, as DatePickerDialog expects, and the same Calendar
                // instance is handed to DatePickedListener.
                new DatePickerDialog(feedFragment.activity, new DatePickedListener(feedFragment, calendar),
                        calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
                return;
        }
    }
}
