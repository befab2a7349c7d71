/*
 * Routes clicks from many screens through one listener: the constructor stores a type code and two
 * untyped objects, and onClick switches on the code and casts data and extra to the pair that case
 * expects. The cases run a dialog action, open a web tab, resend an email verification code, add a
 * carousel song, open a reaction list, show a podcaster fragment, hide a continue-playing row,
 * start an account merge, toggle select-all in a playlist editor, or share a podcast link for any
 * other code. A type and object pair that does not match fails with ClassCastException at click
 * time, so callers must pass them as each case reads them.
 */
package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.draritra.vlive.ui.dialogs.fragments.BaseDialogFragment;

import com.safedk.android.utils.Logger;

import java.util.ArrayList;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.account.MBEmailVerifyActivity;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.model.WebTabInfo;
import lanmevia.mb32.receivers.ShareBroadcastReceiver;
import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.ImageLoader;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

public final class RunnableClickListener implements View.OnClickListener {
    /**
     * Picks the case in onClick; codes 0 to 8 have their own case and every other value falls to
     * the podcast share branch.
     */
    public final int type;
    /**
     * Main object the case works on, such as an activity, adapter, dialog or fragment; cast to the
     * case's type only when clicked.
     */
    public final Object data;
    /**
     * Second object for the case, such as a view binding, JSON item, comment id, view or Context.
     */
    public final Object extra;

    @Override
    public final void onClick(View view) {
        int type = this.type;
        Object extra = this.extra;
        Object data = this.data;
        switch (type) {
            case 0:
                // data must be a Runnable and extra a Dialog; both are handed with the clicked
                // view to runThenDismiss.
                BaseDialogFragment.runThenDismiss((Runnable) data, (Dialog) extra, view);
                return;
            case 1:
                MainPage mainPage = (MainPage) data;
                WebTabInfo webTabInfo = (WebTabInfo) extra;
                int defaultState = MainPage.DEFAULT_STATE;
                // Switches to the web tab and stores its ordinal under "lasttab" before announcing
                // the tab change, then hides the overlay and loads the tab's URL.
                mainPage.switchToMoreTab();
                int ordinal = AppUtils.TabType.TAB_WEB.ordinal();
                PreferenceCache.putInt(ordinal, mainPage, "lasttab");
                mainPage.onTabChanged("web");
                mainPage.setOverlayVisible(false);
                mainPage.loadWebUrl(webTabInfo.getWebUrl());
                return;
            case 2:
                MBEmailVerifyActivity mBEmailVerifyActivity = (MBEmailVerifyActivity) data;
                EmailVerifyBinding binding = (EmailVerifyBinding) extra;
                int i = MBEmailVerifyActivity.ZERO;
                Intrinsics.checkNotNullParameter(mBEmailVerifyActivity, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_initView");
                // The config flag selects the ID-code request or the email auth-code request; both
                // branches log their own click name, call onBackPressed if a verification is
                // already running, mark one as running, then send the request for the stored
                // email.
                if (AdConfig.getInstance().isMbIdEnable()) {
                    mBEmailVerifyActivity.logButtonClick("mbidResend");
                    if (mBEmailVerifyActivity.isVerifyInProgress) {
                        mBEmailVerifyActivity.onBackPressed();
                    }
                    mBEmailVerifyActivity.isVerifyInProgress = true;
                    LoginRequests.requestMbIdCode(mBEmailVerifyActivity, mBEmailVerifyActivity.userEmail, "normalLogin", "mbid", null);
                } else {
                    mBEmailVerifyActivity.logButtonClick("authCodeResend");
                    if (mBEmailVerifyActivity.isVerifyInProgress) {
                        mBEmailVerifyActivity.onBackPressed();
                    }
                    mBEmailVerifyActivity.isVerifyInProgress = true;
                    LoginRequests.requestEmailLogin(mBEmailVerifyActivity, mBEmailVerifyActivity.userEmail, "normalLogin", "email", null);
                }
                // Disables the resend button and grays its text, then starts an EmailVerifyTimer
                // with the configured cooldown and 1000 as its second argument, keeping the
                // started timer in resendTimer.
                TextView textView = binding.resendButton;
                textView.setEnabled(false);
                textView.setTextColor(mBEmailVerifyActivity.getResources().getColor(R.color.gray));
                CountDownTimer start = new EmailVerifyTimer(mBEmailVerifyActivity, AdConfig.getInstance().getMbResendCoolDown(), 1000).start();
                Intrinsics.checkNotNullExpressionValue(start, "private fun countDownTim\u2026\n\n        }.start()\n    }");
                mBEmailVerifyActivity.resendTimer = start;
                return;
            case 3:
                CarouselAdapter carouselAdapter = (CarouselAdapter) data;
                JSONObject jSONObject = (JSONObject) extra;
                Context context = carouselAdapter.context;
                // Reads the onboarding flag with default true and writes true only when it was
                // false, so a finished onboarding is never written again.
                boolean z = PreferenceCache.getBoolean(context, "overlayonboardingfinished", true);
                if (!z) {
                    PreferenceCache.putBoolean(context, "overlayonboardingfinished", true);
                }
                MixerBoxUtils.trackEvent(context, "ClickCarouselMusicItemAddButton", null);
                // The adapter's context must be a MainPage, or this cast throws.
                MainPage mainPage2 = (MainPage) context;
                int size = mainPage2.playlists.size();
                SongItem songItem = new SongItem(jSONObject);
                // With no playlists yet, opens the create-playlist dialog holding just this song
                // and whether its source is the MP3 source; otherwise adds the song with
                // addSongFromItem.
                if (size == 0) {
                    ArrayList arrayList = new ArrayList();
                    arrayList.add(songItem);
                    boolean z2 = songItem.source == AppUtils.MusicSource.MUSIC_SOURCE_MP3.ordinal();
                    DialogFactory.showCreatePlaylistDialog(carouselAdapter.context, arrayList, null, z2, null);
                    return;
                }
                MixerBoxUtils.addSongFromItem(mainPage2, songItem);
                return;
            case 4:
                MixedGridAdapter mixedGridAdapter = (MixedGridAdapter) data;
                String str = (String) extra;
                Context context2 = mixedGridAdapter.context;
                // Shows the reaction list for the comment id and tracks the open with that id
                // under "commendId"; any exception from either step goes to Crashlytics instead of
                // escaping the click handler.
                try {
                    new ReactionListDialog(context2, str).show();
                    JSONObject jSONObject2 = new JSONObject();
                    jSONObject2.put("commendId", str);
                    MixerBoxUtils.trackEvent(context2, "OpenReplyLikeList", jSONObject2);
                    return;
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    return;
                }
            case 5:
                PodcasterSection podcasterSection = (PodcasterSection) data;
                // extra must be the host MainPage that the podcaster's actions show their fragment
                // in.
                podcasterSection.podcastActions.showFragment((MainPage) extra);
                return;
            case 6:
                ContinuePlayingItem continuePlayingItem = (ContinuePlayingItem) data;
                ContinuePlayingItem.ViewHolder viewHolder = (ContinuePlayingItem.ViewHolder) extra;
                // Throws NullPointerException right away if the item is null, before the view is
                // touched.
                continuePlayingItem.getClass();
                // Hides the whole row and sets the item's hidden flag.
                viewHolder.rootView.setVisibility(8);
                continuePlayingItem.hidden = true;
                return;
            case 7:
                AuthMergeDialog authMergeDialog = (AuthMergeDialog) data;
                MergeDialogBinding mergeDialogBinding = (MergeDialogBinding) extra;
                int i3 = AuthMergeDialog.$stable;
                Intrinsics.checkNotNullParameter(authMergeDialog, "this$0");
                Intrinsics.checkNotNullParameter(mergeDialogBinding, "$this_initOtherView");
                // Tracks the merge and shows the progress view, then requires mergeKey: a null key
                // throws Kotlin's uninitialized-property exception and no request is sent.
                authMergeDialog.trackAction("merge");
                View view2 = mergeDialogBinding.authMergeProgress;
                Intrinsics.checkNotNullExpressionValue(view2, "authMergeProgress");
                view2.setVisibility(0);
                String mergeToken = authMergeDialog.mergeKey;
                if (mergeToken == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mergeToken");
                    throw null;
                }
                // The URL joins the host, API base path and "authMerge", with the key as the
                // mergeToken query value; loginCallback is passed with it.
                MixerBoxApi.getIgnoringResultWithCallback(String.format("%1$s%2$s%3$s?mergeToken=%4$s", "https://prod.audioapp.example/", MixerBoxApi.apiBasePath, "authMerge", mergeToken), authMergeDialog.loginCallback);
                return;
            case 8:
                EditPlaylistsDialog editPlaylistsDialog = (EditPlaylistsDialog) data;
                ImageView imageView = (ImageView) extra;
                editPlaylistsDialog.getClass();
                // The checkbox tag must hold a Boolean with the current select-all state; it
                // decides whether this click clears or selects everything.
                boolean booleanValue = ((Boolean) imageView.getTag()).booleanValue();
                ArrayList<String> arrayList2 = editPlaylistsDialog.selectedIds;
                Context context3 = editPlaylistsDialog.context;
                // When everything is selected, clears each item's selected flag and the id list,
                // disables the actions, refreshes the adapter and flips the tag and icon to off.
                if (booleanValue) {
                    int i4 = 0;
                    while (true) {
                        ArrayList<ListItem> arrayList3 = editPlaylistsDialog.items;
                        if (i4 >= arrayList3.size()) {
                            break;
                        }
                        ((LibraryItem) arrayList3.get(i4)).selected = false;
                        i4++;
                    }
                    arrayList2.clear();
                    editPlaylistsDialog.setActionsEnabled(false);
                    editPlaylistsDialog.adapter.setItems(editPlaylistsDialog.items);
                    imageView.setTag(Boolean.FALSE);
                    ImageLoader.loadResourceImage(context3, R.drawable.btn_checkbox_off, imageView, AppUtils.ImageType.IMAGE_TYPE_OTHERS.ordinal());
                    return;
                }
                // Otherwise selects every item, which must each be a LibraryItem, and adds each id
                // once; for example ids [a] with items a and b gives [a, b], with no duplicate a.
                int i5 = 0;
                while (true) {
                    ArrayList<ListItem> arrayList4 = editPlaylistsDialog.items;
                    if (i5 >= arrayList4.size()) {
                        break;
                    }
                    LibraryItem libraryItem = (LibraryItem) arrayList4.get(i5);
                    libraryItem.selected = true;
                    String str2 = libraryItem.id;
                    if (!arrayList2.contains(str2)) {
                        arrayList2.add(str2);
                    }
                    i5++;
                }
                editPlaylistsDialog.adapter.setItems(editPlaylistsDialog.items);
                imageView.setTag(Boolean.TRUE);
                editPlaylistsDialog.setActionsEnabled(true);
                ImageLoader.loadResourceImage(context3, R.drawable.btn_checkbox_on, imageView, AppUtils.ImageType.IMAGE_TYPE_OTHERS.ordinal());
                return;
            default:
                PodcastShowFragment2 podcastShowFragment2 = (PodcastShowFragment2) data;
                Context context4 = (Context) extra;
                int versionCode = PodcastShowFragment2.VERSION_CODE;
                // Shares the podcast page link built from mbId as the text, with a subject made of
                // two share strings, the show title and a third string.
                StringBuilder sb = new StringBuilder("https://www.audioapp.example/podcast/");
                sb.append(podcastShowFragment2.mbId);
                String str4 = sb.toString();
                StringBuilder sb2 = new StringBuilder();
                sb2.append(context4.getResources().getString(R.string.share_msg_0));
                sb2.append(context4.getResources().getString(R.string.share_msg_1));
                String sb3 = sb2.toString();
                String string = context4.getResources().getString(R.string.share_msg_2);
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.SUBJECT", StringBuilderFactory.newStringBuilder(sb3).append(podcastShowFragment2.title).append(string).toString());
                intent.putExtra("android.intent.extra.TEXT", str4);
                // From API 22 the chooser also gets an IntentSender from a broadcast PendingIntent
                // to ShareBroadcastReceiver, which is sent when the user picks a target; earlier
                // versions use the plain chooser.
                if (Build.VERSION.SDK_INT >= 22) {
                    safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context4, Intent.createChooser(intent, null, PendingIntent.getBroadcast(context4, 0, new Intent(context4, ShareBroadcastReceiver.class), 201326592).getIntentSender()));
                    return;
                } else {
                    safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context4, Intent.createChooser(intent, null));
                    return;
                }
        }
    }

    /**
     * Stores the code and objects as given; nothing is checked until the casts run in onClick.
     */
    public RunnableClickListener(int i, Object obj, Object obj2) {
        this.type = i;
        this.data = obj;
        this.extra = obj2;
    }

    /**
     * Logs the call, then starts the activity from the given context, skipping it when the intent
     * is null.
     */
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
