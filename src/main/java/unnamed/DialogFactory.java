/*
 * Builds the app's dialogs and bottom sheets: confirmation prompts, rating and login choices,
 * playlist create, rename, remove and lock prompts, web pages in sheets, native-ad dialogs, image
 * dialogs, list menus and text-entry sheets. Many builders inflate a layout, recolor its
 * ll_dialog_bottom background with the theme color, and store the button, checkbox and edit-field
 * views as tags on the root view. bindDialogButtons later reads those tags back to wire clicks,
 * back-cancel and the keyboard Done action to the supplied callbacks. createSimpleDialog and
 * createOkDialog go through createGeneralDialog and createGeneralView, and text-entry sheets share
 * createEditTableView. When the Context is not an Activity, most builders give the window a type
 * from LockScreenChecker and, outside debug mode, the application's binder as window token.
 * Methods that return a dialog never show it, while the void show methods show it themselves,
 * usually only if the activity is not finishing.
 */
package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.Build;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.MyApplication;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.ImageLoader;
import lanmevia.mb32.utils.MessageStore;
import lanmevia.mb32.utils.MixerBoxUtils;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holder of static dialog builders only; it has no fields of its own, so every method works from
 * its arguments, application singletons, remote config and stored preferences.
 */
public final class DialogFactory {
    /**
     * Returns an unshown rating dialog. The title comes from resources and the cancel button is
     * labeled with dialog_cancel. The cancel button gets RateCancelClickListener and the rating
     * bar gets RatingChangeListener, and both receive the built AlertDialog.
     */
    public static AlertDialog createNewRateDialog(Context context) {
        String title = context.getResources().getString(R.string.new_rate_title);
        AlertDialog.Builder ad = new AlertDialog.Builder(context);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_new_rate, null);
        // The background drawable is recolored in place according to whichever of the three
        // drawable kinds it is; any other kind keeps its own color. The same block appears in
        // several builders below and matches tintDrawable.
        Drawable bg = root.findViewById(R.id.ll_dialog_bottom).getBackground();
        int color = ThemeManager.getActionBarColor(context);
        if (bg instanceof ShapeDrawable) {
            ((ShapeDrawable) bg).getPaint().setColor(color);
        } else if (bg instanceof GradientDrawable) {
            ((GradientDrawable) bg).setColor(color);
        } else if (bg instanceof ColorDrawable) {
            ((ColorDrawable) bg).setColor(color);
        }
        ((TextView) root.findViewById(R.id.tv_dialog_title)).setText(title);
        String cancel = context.getResources().getString(R.string.dialog_cancel);
        TextView btn_no = (TextView) root.findViewById(R.id.btn_dialog_no);
        // Button labels throughout this class go through MixerBoxUtils.setSpacedUpperText, always
        // with the same 0.4f argument.
        MixerBoxUtils.setSpacedUpperText(btn_no, cancel, 0.4f);
        ad.setView(root);
        final AlertDialog b = ad.create();
        // The listeners need the AlertDialog instance, so they can only be attached after
        // create(), not on the builder.
        btn_no.setOnClickListener(new RateCancelClickListener(4, context, b));
        // Color 0 is fully transparent in ARGB, so only the inflated layout is drawn and not the
        // default dialog frame.
        UiHelpers.setWindowBackgroundColor(0, b.getWindow());
        // Any exception while finding the rating bar or attaching its listener is swallowed, so
        // the dialog is still returned, only without rating handling.
        try {
            ((RatingBar) root.findViewById(R.id.ratingbar)).setOnRatingBarChangeListener(new RatingChangeListener(b, context));
        } catch (Exception ignored) {
        }
        // A context that is not an Activity cannot host an ordinary dialog window, so the window
        // gets the overlay type from LockScreenChecker. Outside debug mode it also gets
        // MyApplication.binder as its token; in debug mode the token is left as it was.
        if (!(context instanceof Activity)) {
            b.getWindow().setType(LockScreenChecker.getDialogWindowType());
            if (!MyApplication.debugMode) {
                WindowManager.LayoutParams params = b.getWindow().getAttributes();
                params.token = MyApplication.binder;
                b.getWindow().setAttributes(params);
            }
        }
        return b;
    }

    /**
     * Shows a fullscreen dialog that hosts the native ad view from InterstitialAdManager. mContext
     * is cast to MainPage without a check, so it must be one. A previous fullscreenAdDialog that
     * is still showing is cancelled first, even when no new ad turns out to be available.
     */
    public static void showFullscreenNativeAd(Activity mContext, String bannerP) {
        MainPage activity = (MainPage) mContext;
        if (activity.fullscreenAdDialog != null && activity.fullscreenAdDialog.isShowing()) {
            activity.fullscreenAdDialog.cancel();
        }

        // Without an ad view the method returns here, and the earlier dialog is already cancelled
        // by then.
        View nativeAdView = InterstitialAdManager.getInstance(mContext).getFullNativeAd();
        if (nativeAdView == null) return;
        Dialog fullDialog = new Dialog(mContext, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        fullDialog.setContentView(R.layout.dialog_fullscreen_native);

        if (fullDialog.getWindow() != null) {
            UiHelpers.setWindowBackgroundColor(-12303292, fullDialog.getWindow());
        }

        // Stored on the activity before anything is shown, so the next call can find it and cancel
        // it at the top of this method.
        activity.fullscreenAdDialog = fullDialog;

        RelativeLayout admobView = (RelativeLayout) fullDialog.findViewById(R.id.admobView);
        RelativeLayout rl_ad_choices = (RelativeLayout) fullDialog.findViewById(R.id.rl_ad_choices);
        RelativeLayout rl = (RelativeLayout) fullDialog.findViewById(R.id.rl);
        ViewGroup nativeAd = (ViewGroup) fullDialog.findViewById(R.id.native_ad);
        RelativeLayout fbSmallAd = (RelativeLayout) fullDialog.findViewById(R.id.banner_big);
        TextView tv_des = (TextView) fullDialog.findViewById(R.id.tv_des);
        TextView tv_hint = (TextView) fullDialog.findViewById(R.id.tv_hint);

        // The layout is switched to native mode: the hint text and the native container are shown,
        // and the admobView and banner_big containers are hidden, with admobView also emptied.
        tv_des.setVisibility(View.VISIBLE);
        tv_des.setText(mContext.getResources().getString(R.string.close_native_full_hint));
        rl.setVisibility(View.VISIBLE);

        admobView.setVisibility(View.GONE);
        admobView.removeAllViews();

        rl_ad_choices.setVisibility(View.VISIBLE);
        fbSmallAd.setVisibility(View.GONE);
        nativeAd.setVisibility(View.VISIBLE);

        // A view can have only one parent, so the ad view is detached before it is added. Here the
        // old parent has all of its children removed, not only the ad view.
        nativeAd.removeAllViews();
        if (nativeAdView.getParent() != null) {
            ((ViewGroup) nativeAdView.getParent()).removeAllViews();
        }
        nativeAd.addView(nativeAdView);

        // tv_hint is null-checked. A null or empty bannerP hides the hint; any other text is shown
        // as given.
        if (tv_hint != null) {
            if (bannerP == null || bannerP.length() <= 0) {
                tv_hint.setVisibility(View.GONE);
            } else {
                tv_hint.setVisibility(View.VISIBLE);
                tv_hint.setText(bannerP);
            }
        }

        RelativeLayout root = (RelativeLayout) fullDialog.findViewById(R.id.root);
        RelativeLayout rl_close = (RelativeLayout) fullDialog.findViewById(R.id.rl_close);
        // The close area and the whole root each get a click listener that holds the dialog, and
        // the dismiss listener receives the activity.
        rl_close.setOnClickListener(new CloseAdClickListener(fullDialog, 1));

        root.setOnClickListener(new ClickDispatcher2(fullDialog, 16));

        fullDialog.setOnDismissListener(new FullscreenAdDismissListener(mContext, 1));
        // Nothing happens for a finishing activity. The PopFullPage event with iaaURL NativeAd is
        // tracked before the high-CPM check, so it is logged even when the dialog is then not
        // shown.
        if (!mContext.isFinishing()) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("iaaURL", "NativeAd");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            MixerBoxUtils.trackEvent(mContext, "PopFullPage", jsonObject);
            MainPage mainPage = (MainPage) mContext;
            // Only high-CPM sessions see the dialog. The show time in milliseconds is stored under
            // lasthighcpminterstitialtime, and the player notification is refreshed only when a
            // player binder exists.
            if (mainPage.session.isHighCpmUser) {
                PreferenceCache.putLong(Calendar.getInstance().getTimeInMillis(), "lasthighcpminterstitialtime", mContext);
                fullDialog.show();
                if (mainPage.playerBinder != null)
                    mainPage.playerBinder.getService().updateNotification();
            }
        }

    }
    /**
     * Sends a LoginSelectionView event with action and from fields. Any exception, including a
     * JSON failure, is caught and dropped, so logging cannot break the calling flow.
     */
    public static void logLoginSelectionEvent(Context context, String action, String from) {
        try {
            JSONObject data = new JSONObject();
            data.put("action", action);
            data.put("from", from);
            MixerBoxUtils.trackEvent(context, "LoginSelectionView", data);
        } catch (Exception ignored) {
        }
    }
    /**
     * Returns an unshown OK/Cancel rating dialog. Any rateOrBuy other than -1 takes the upgrade
     * title and message from the remote review prompt; -1 takes the plain ones and also reads the
     * trace JSON. Each remote value replaces the resource default only when it is non-empty. For
     * example, rateOrBuy 0 with an empty titleUpgrade keeps R.string.rate_title as the title.
     */
    public static AlertDialog showAppRatingDialog(int rateOrBuy, Context context) {
        String title = context.getResources().getString(R.string.rate_title);
        String message = context.getResources().getString(R.string.rate_msg_ask);
        JSONObject jsonAlert = new JSONObject();
        if (rateOrBuy != -1) {
            if (!AdConfig.get().getReviewPrompt().getTitleUpgrade().isEmpty()) {
                title = AdConfig.get().getReviewPrompt().getTitleUpgrade();
            }
            if (!AdConfig.get().getReviewPrompt().getMessageUpgrade().isEmpty()) {
                message = AdConfig.get().getReviewPrompt().getMessageUpgrade();
            }
        } else {
            if (!AdConfig.get().getReviewPrompt().getTitle().isEmpty()) {
                title = AdConfig.get().getReviewPrompt().getTitle();
            }
            if (!AdConfig.get().getReviewPrompt().getMessage().isEmpty()) {
                message = AdConfig.get().getReviewPrompt().getMessage();
            }

            // A trace that fails to parse is ignored, and jsonAlert stays an empty object, so
            // neither the next step nor RateAction finds any keys.
            if (!AdConfig.get().getReviewPrompt().getTrace().equals("")) {
                try {
                    jsonAlert = new JSONObject(AdConfig.get().getReviewPrompt().getTrace());
                } catch (Exception e) {
                }
            }

            try {
                // The onReceiveResponse actions run as soon as the dialog is built, not when the
                // user answers, and any failure is ignored.
                if (!jsonAlert.isNull("onReceiveResponse")) {
                    MixerBoxUtils.handleUpdateActions(context, jsonAlert.getJSONArray("onReceiveResponse"));
                }
            } catch (Exception e) {
            }
        }

         // On the upgrade path jsonAlert is always the empty object created above. No cancel
         // runnable is given, so Cancel and back only close the dialog.
         AlertDialog ratingDialog = createSimpleDialog(context, title, message, context.getResources().getString(R.string.dialog_ok),
                context.getResources().getString(R.string.dialog_cancel),
                new RateAction(jsonAlert,context), null);

        return ratingDialog;
    }

    /**
     * A single-button dialog with a null action, so OK only dismisses it.
     */
    public static AlertDialog createChampionDialog(FragmentActivity activity) {
        return createOkDialog(activity, activity.getResources().getString(R.string.mixerbox_champion),
                activity.getResources().getString(R.string.mixerbox_champion_hint),
                activity.getResources().getString(R.string.dialog_ok), null);
    }

    /**
     * Yes runs ThemePermissionAction with the list, view and caller's dialog. No, and also
     * back-cancel, run ThemePermissionCancelAction, because there is no checkbox or
     * ConfirmListener to intercept them.
     */
    public static AlertDialog createReadPermissionDialog(Context context, ArrayList list, TextView view, AlertDialog dialog) {
        return createSimpleDialog(context, null, context.getResources().getString(R.string.no_theme_read_external_permission_hint),
                context.getResources().getString(R.string.dialog_yes),
                context.getResources().getString(R.string.dialog_no), new ThemePermissionAction(context, list, view, dialog),
                new ThemePermissionCancelAction(context));
    }

    /**
     * Shows message as a short toast when the device is offline, the dialog-with-ad flag is off,
     * the user is ad-free, or the session is not high-CPM. Otherwise it shows a dialog with a
     * large native ad. The conditions are checked in order and the MainPage casts are reached only
     * after the first two pass, so the context must be a MainPage whenever the device is online
     * and the flag is on.
     */
    public static void showMessageWithAdDialog(Context context, String message) {
        if (NetworkUtils.isOffline(context) || !AdConfig.get().getShowDialogWithNativeAd() || ((MainPage) context).isAdFree()
                || !((MainPage) context).session.isHighCpmUser) {
            MixerBoxUtils.showToast(Toast.LENGTH_SHORT, context, message);
        } else {
            View nativeAdView = null;
            // Only an Activity can supply an ad view; if none is available, the method falls back
            // to the same toast.
            if (context instanceof Activity) {
                nativeAdView  = InterstitialAdManager.getInstance((Activity)context).getLargeNativeAd();
            }
            if (nativeAdView == null) {
                MixerBoxUtils.showToast(Toast.LENGTH_SHORT, context, message);
            } else {
                View root = LayoutInflater.from(context).inflate(R.layout.dialog_ad, null);
                ((TextView)root.findViewById(R.id.tv_dialog_title)).setText(message);
                ViewGroup nativeAd = (ViewGroup)root.findViewById(R.id.ll_ad_content_container);

                // Only this view is removed from its previous parent, unlike in the fullscreen
                // path, so the old parent's other children stay.
                if (nativeAdView.getParent() != null) {
                    ((ViewGroup)nativeAdView.getParent()).removeView(nativeAdView);
                }
                // The ad view must contain ll_app_info and ads_native_title_tv. They are restyled
                // to a transparent background, no padding and black title text, to fit the message
                // dialog.
                RelativeLayout nativeAdAppInfo = (RelativeLayout) nativeAdView.findViewById(R.id.ll_app_info);
                nativeAdAppInfo.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                nativeAdAppInfo.setPadding(0, 0, 0, 0);
                ((TextView)nativeAdView.findViewById(R.id.ads_native_title_tv)).setTextColor(context.getResources().getColor(R.color.black));
                nativeAd.removeAllViews();
                nativeAd.addView(nativeAdView);
                TextView btn_yes = (TextView) root.findViewById(R.id.btn_dialog_yes);
                MixerBoxUtils.setSpacedUpperText(btn_yes, context.getResources().getString(R.string.commonlib_close), 0.4f);
                // Only the positive tag is set, so bindDialogButtons wires just this close button.
                // With a null target it only dismisses, and back-cancel has no callback.
                root.setTag(R.id.dialog_positive_btn_id, btn_yes);
                AlertDialog.Builder ad = new AlertDialog.Builder(context);
                ad.setView(root);
                final AlertDialog b = ad.create();
                if (b.getWindow() != null) {
                    UiHelpers.setWindowBackgroundColor(0, b.getWindow());
                }
                bindDialogButtons(b, root, null, null, null);

                // The context is cast to MainPage here as well. The event is tracked only right
                // before show, so a finishing activity logs nothing.
                if (!((MainPage) context).isFinishing()) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("iaaURL", "messageWithAd");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    MixerBoxUtils.trackEvent(context, "PopFullPage", jsonObject);
                    b.show();
                }
            }
        }

    }
    /**
     * Builds and shows the dialog at once, with fixed English title and button text. The button
     * tracks an event and posts BusEvent(8) only when the context is a MainPage, and it dismisses
     * the dialog in every case.
     */
    public static void showRecognitionHintDialog(Context context) {
        MixerBoxUtils.trackEvent(context, "showRecognitionHintDialog", null);
        AlertDialog.Builder ad = new AlertDialog.Builder(context);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_recognition_hint, null);
        ((TextView)root.findViewById(R.id.tv_dialog_bottom_sheet_title)).setText("【NEW】 Music Recognition");
        ((TextView)root.findViewById(R.id.btn_dialog_yes)).setText("try now");

        Drawable bg = root.findViewById(R.id.ll_dialog_bottom).getBackground();
        int color = ThemeManager.getActionBarColor(context);
        if (bg instanceof ShapeDrawable) {
            ((ShapeDrawable) bg).getPaint().setColor(color);
        } else if (bg instanceof GradientDrawable) {
            ((GradientDrawable) bg).setColor(color);
        } else if (bg instanceof ColorDrawable) {
            ((ColorDrawable) bg).setColor(color);
        }

        ad.setView(root);
        final AlertDialog b = ad.create();
        root.findViewById(R.id.btn_dialog_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (context instanceof MainPage) {
                    MixerBoxUtils.trackEvent(context, "gotoRecognitionInHintDialog", null);
                    EventBus.getDefault().post(new BusEvent(8));
                }
                b.dismiss();
            }
        });
        // ColorDrawable(0) is fully transparent, set directly here instead of through UiHelpers.
        b.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        b.show();
    }

    /**
     * Shows a text-entry sheet for a new playlist name. Entered text goes to
     * CreatePlaylistCallback together with items, directView and deleteListener. Cancel and back
     * run CreatePlaylistCancelAction with the caller's sheet. inputType 0 selects the plain
     * single-line field with Done, and the empty prefill keeps OK disabled until something is
     * typed.
     */
    public static void showCreatePlaylistDialog(final Context context, final ArrayList items, final BottomSheetDialog dialog, final boolean directView, final DeleteListener deleteListener) {
        BottomSheetDialog b = createBottomSheetEditDialog(context, context.getResources().getString(R.string.create), null,
                context.getResources().getString(R.string.dialog_ok), context.getResources().getString(R.string.dialog_cancel),
                new CreatePlaylistCallback(context,deleteListener, items, directView)
                , new CreatePlaylistCancelAction(19, context, dialog), "", context.getResources().getString(R.string.enter_playlist_name), 0);
        // Outside touches do not close the sheet, so the name is only dropped through Cancel or
        // back.
        b.setCanceledOnTouchOutside(false);
        boolean show = true;
        // A finishing MainPage suppresses showing. Any other context, Activity or not, gets the
        // sheet overlay type and, outside debug mode, the application binder as window token.
        if (context instanceof MainPage) {
            if (((MainPage) context).isFinishing()) {
                show = false;
            }
        }else{
            b.getWindow().setType(LockScreenChecker.getSheetWindowType());
            if (!MyApplication.debugMode) {
                WindowManager.LayoutParams params = b.getWindow().getAttributes();
                  params.token = MyApplication.binder;
                 b.getWindow().setAttributes(params);
            }
        }
        if (show) {
            b.show();
        }
    }

    /**
     * Yes runs LockPlaylistAction for the item, and No only dismisses. A null activity returns at
     * once, and a finishing one builds the dialog but never shows it.
     */
    public static void showLockPlaylistDialog(FragmentActivity context, final PlaylistItem playlistItem) {
        if (context == null) {
            return;
        }
        Dialog b = createSimpleDialog(context, context.getResources().getString(R.string.dialog_title_lock_playlist), context.getResources().getString(R.string.dialog_tv_lock_playlist),
                context.getResources().getString(R.string.dialog_yes), context.getResources().getString(R.string.dialog_no),
                new LockPlaylistAction(playlistItem, context),
                null);
        if (!context.isFinishing()) {
            b.show();
        }
    }
    /**
     * Mirrors showLockPlaylistDialog with the unlock strings, and Yes runs UnlockPlaylistAction.
     */
    public static void showUnlockPlaylistDialog(FragmentActivity context, final PlaylistItem playlistItem) {
        if (context == null) {
            return;
        }
        Dialog b = createSimpleDialog(context, context.getResources().getString(R.string.dialog_title_unlock_playlist), context.getResources().getString(R.string.dialog_tv_unlock_playlist),
                context.getResources().getString(R.string.dialog_yes), context.getResources().getString(R.string.dialog_no),
                new UnlockPlaylistAction(playlistItem, context),
                null);
        if (!context.isFinishing()) {
            b.show();
        }
    }

    /**
     * Confirms removing either a whole playlist, when songItem is null, or one song from it. Both
     * cases pass the same arguments, songItem included, to RemovePlaylistTask. A null or
     * non-Activity context or a null playlist returns without a dialog. For example, with songItem
     * null and a playlist named Road, the message is dialog_tv_remove_playlist formatted with
     * Road.
     */
    public static void showRemoveItemDialog(Context context, final PlaylistItem playlistItem, final SongItem songItem, final int posi, String  source) {
        if (context == null || !(context instanceof Activity)) return;
        Activity activity = (Activity) context;
        if (playlistItem == null) return;
        Dialog b = null;
        if (songItem == null) {
            b = createSimpleDialog(activity, activity.getResources().getString(R.string.dialog_title_remove_playlist), String.format(activity.getResources().getString(R.string.dialog_tv_remove_playlist), playlistItem.name),
                    activity.getResources().getString(R.string.dialog_yes), activity.getResources().getString(R.string.dialog_no),
                    new RemovePlaylistTask(playlistItem,activity, songItem, source, posi),
                    null);
        } else {
            b = createSimpleDialog(activity, activity.getResources().getString(R.string.dialog_title_remove_song), String.format(activity.getResources().getString(R.string.dialog_tv_remove_song), songItem.name),
                    activity.getResources().getString(R.string.dialog_yes), activity.getResources().getString(R.string.dialog_no),
                    new RemovePlaylistTask(playlistItem,activity, songItem, source, posi),
                    null);
        }
        if (!activity.isFinishing()) {
            b.show();
        }
    }

    /**
     * Shows a rename sheet prefilled with the current name. inputType 1 is none of the special
     * values, so the field is a plain single line with Done, and OK starts enabled because the
     * prefill is non-empty.
     */
    public static void showRenamePlaylistDialog(Context context, final PlaylistItem playlistItem) {
        if (context == null || !(context instanceof Activity)) return;
        Activity activity = (Activity) context;
        Dialog dialog = createBottomSheetEditDialog(activity, activity.getResources().getString(R.string.rename), null,
                activity.getResources().getString(R.string.dialog_ok), activity.getResources().getString(R.string.dialog_cancel),
                new TextInputListener() {
                    @Override
                    public void onTextEntered(String text) {
                        // The sheet has already been dismissed by bindDialogButtons at this point,
                        // so an empty or unchanged name simply closes it with no effect.
                        if (text.length() == 0) { return; }
                        if (text.equals(playlistItem.name)) { return; }
                        // General playlists are renamed in the local table when logged out and on
                        // the server when logged in. Content-resolver playlists are renamed
                        // through a coroutine, and any other source is ignored.
                        if (playlistItem.source == AppUtils.PlaylistSource.PLAYLIST_SOURCE_GENERAL.ordinal()) {
                            if (!((MainPage) activity).session.isLoggedIn) {
                                // The success message is shown before the table update runs, and
                                // the activity is cast to MainPage as in the check above.
                                showMessageWithAdDialog(activity, activity.getResources().getString(R.string.playlist_rename_success));
                                MessageStore dbHelper = MessageStore.getInstance(activity);
                                String e = playlistItem.id;

                                ContentValues cv = new ContentValues();
                                cv.put("NAME", text);
                                String sql = "_ID=" + e;

                                // Updates NAME in tableMyPlaylist for the row whose _ID equals the
                                // playlist id, then posts BusEvent(22) and passes the new name to
                                // MainPage.onPlaylistRenamed.
                                dbHelper.database.update("tableMyPlaylist", cv, sql, null);
                                EventBus.getDefault().post(new BusEvent(22));
                                ((MainPage) activity).onPlaylistRenamed(text);
                            } else {
                                // The name and the id are URL-encoded before being appended as
                                // query values; for example My Mix becomes My+Mix. If utf-8
                                // encoding threw, the raw values would be sent.
                                String encodemString = text;
                                String id = playlistItem.id;
                                try {
                                    encodemString = URLEncoder.encode(encodemString, "utf-8");
                                    id = URLEncoder.encode(id, "utf-8");
                                } catch (UnsupportedEncodingException e1) {
                                    e1.printStackTrace();
                                }

                                // The request URL is built from the mChangePlaylist endpoint with
                                // action=rename. PlaylistRenameCallback gets the new text and the
                                // unencoded playlist id.
                                MixerBoxApi.getIgnoringResult(MixerBoxApi.buildUrl("mChangePlaylist", null)
                                        + "&id=" + id + "&action=rename&name=" + encodemString, new PlaylistRenameCallback(activity, activity, text, playlistItem.id));
                            }
                        } else if (playlistItem.source == AppUtils.PlaylistSource.PLAYLIST_SOURCE_CONTENT_RESOLVER.ordinal()) {
                            String pid = playlistItem.id;

                            // text is already non-empty because of the early return above, so only
                            // the blank check can still stop a whitespace-only name from being
                            // sent.
                            boolean isNewNameEmpty = text.length() == 0;

                            if (!isNewNameEmpty && !StringsKt.isBlank(text)) {
                                // The rename runs as a coroutine launched in
                                // LocalMp3Manager.INSTANCE with an empty context and default
                                // start; PlaylistRenameWorker gets the id, name, activity and a
                                // trailing null.
                                BuildersKt.launch(
                                        LocalMp3Manager.INSTANCE,
                                        EmptyCoroutineContext.INSTANCE,
                                        CoroutineStart.DEFAULT,
                                        new PlaylistRenameWorker(pid, text, activity, null)
                                );
                            }
                        }

                    }
                },
                null, playlistItem.name, activity.getResources().getString(R.string.enter_playlist_name), 1);
        // A finishing activity builds the sheet but never shows it.
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Shows a prompt that opens the sponsor tab. OK calls showSponsorTab(false) and logs action
     * view, and Cancel logs action cancel, both under SponsorTabDialog. The context must be a
     * MainPage.
     */
    public static void showSponsorTabDialog(final Context context) {
        Dialog dialog = createSimpleDialog(context, null, context.getResources().getString(R.string.sponsor_tab_prompt_dialog_title), context.getResources().getString(R.string.sponsor_tab_prompt_dialog_ok), context.getResources().getString(R.string.sponsor_tab_prompt_dialog_cancel),
                new Runnable() {
                    @Override
                    public void run() {
                        ((MainPage) context).showSponsorTab(false);
                        try {
                            JSONObject data = new JSONObject();
                            data.put("action", "view");
                            MixerBoxUtils.trackEvent(context, "SponsorTabDialog", data);
                        } catch (Exception ignored) {
                        }
                    }
                },
                new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject data = new JSONObject();
                            data.put("action", "cancel");
                            MixerBoxUtils.trackEvent(context, "SponsorTabDialog", data);
                        } catch (Exception ignored) {
                        }
                    }
                });
        // Back and outside touches cannot close it, so a button press is the only way out and one
        // of the two events is always logged.
        dialog.setCancelable(false);
        // The prompt is skipped when the current tab already equals sponsorTabIndex.
        if (!((Activity) context).isFinishing() && ((MainPage) context).session.getCurrentTab() != ((MainPage) context).sponsorTabIndex) {
            dialog.show();
        }
    }

    /**
     * Returns an unshown sheet that hosts a WebView. type is the close button label, and null
     * means no button at all. tag, sponsorMode and title go to the close listener and the
     * SponsorUtils script bridge, and title is also sent as redirectFrom. A traceParams value
     * holding URL-encoded JSON is appended to url with &, so url is expected to already carry a
     * query.
     */
    public static BottomSheetDialog createWebViewBottomSheet(
            Context ctx,
            String url,
            String type,
            final String tag,
            final String sponsorMode,
            final String title
) {
        BottomSheetDialog b = new BottomSheetDialog(ctx);
        // The soft keyboard is requested visible whenever the sheet window is shown.
        b.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        View root = LayoutInflater.from(ctx).inflate(R.layout.dialog_bottom_sheet_webview, null);


        Drawable bg = root.findViewById(R.id.ll_dialog_bottom).getBackground();
        int color = ThemeManager.getActionBarColor(ctx);
        // In the dark theme the bottom area is white instead of the theme color, and the close
        // button gets a dark outline and dark gray text below.
        if (ThemeManager.isDarkTheme()) {
            color = ctx.getResources().getColor(R.color.white);
        }
        if (bg instanceof ShapeDrawable) {
            ((ShapeDrawable) bg).getPaint().setColor(color);
        } else if (bg instanceof GradientDrawable) {
            ((GradientDrawable) bg).setColor(color);
        } else if (bg instanceof ColorDrawable) {
            ((ColorDrawable) bg).setColor(color);
        }

        root.findViewById(R.id.tv_dialog_bottom_sheet_title).setVisibility(View.GONE);
        root.findViewById(R.id.divider).setVisibility(View.GONE);
        TextView btn_yes = (TextView) root.findViewById(R.id.btn_dialog_yes);
        WebView content = (WebView) root.findViewById(R.id.wv_dialog);

        ViewGroup.LayoutParams params = root.findViewById(R.id.frame).getLayoutParams();

        // Landscape uses a fixed dimension, while portrait uses 80 percent of the screen height;
        // for example a 2000 px screen gives a 1600 px frame.
        if (ctx.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            params.height = (int) ctx.getResources().getDimension(R.dimen.new_dialog_webview_height_landscape);
        } else {
            params.height = (int) (MixerBoxUtils.getScreenHeight(ctx) * 0.8);
        }
        root.findViewById(R.id.frame).setLayoutParams(params);
        if(ThemeManager.isDarkTheme()) {
            btn_yes.setBackground(ctx.getResources().getDrawable(R.drawable.bg_dark_rounded_outline));
            btn_yes.setTextColor(ctx.getResources().getColor(R.color.dark_gray));
        }

        // The tags let the WebView and button be fetched from root again; both are read back a few
        // lines below.
        root.setTag(R.id.dialog_webview_item_id, content);
        root.setTag(R.id.dialog_positive_btn_id, btn_yes);
        // In both branches the button starts hidden. With a label, ShowButtonRunnable is posted
        // for 3000 ms later, and a failure to post is recorded as a non-fatal exception.
        if (type == null) {
            btn_yes.setVisibility(View.GONE);
        } else {
            // the close button only appears after a short delay
            btn_yes.setVisibility(View.GONE);
            MixerBoxUtils.setSpacedUpperText(btn_yes, type, 0.4f);

            try {
                root.postDelayed(new ShowButtonRunnable(btn_yes), 3000L);
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }

        // root only gets a parent after setContentView, and the next line needs that parent to
        // make the sheet container transparent.
        b.setContentView(root);

        ((View) root.getParent()).setBackgroundColor(ctx.getResources().getColor(R.color.transparent));
        ((View) root.getTag(R.id.dialog_positive_btn_id)).setOnClickListener(new SponsorCancelClickListener(ctx, b, tag, sponsorMode, title));
        WebView wv = (WebView) root.getTag(R.id.dialog_webview_item_id);

        // Cookies are accepted, and a PHPSESSID cookie taken from the value field of the JSON
        // stored under PHPSESSID is set for three hosts. An empty or non-JSON preference throws
        // into the empty catch, so the page loads without that cookie.
        CookieManager.getInstance().setAcceptCookie(true);
        try {
            String json_cookie = PreferenceCache.getString(ctx, "PHPSESSID", "");
            JSONObject sessionCookie = new JSONObject(json_cookie);
            CookieManager.getInstance().setCookie("https://prod.player.example/", "PHPSESSID="+ sessionCookie.optString("value"));
            CookieManager.getInstance().setCookie("https://alpha.company.example", "PHPSESSID="+ sessionCookie.optString("value"));
            CookieManager.getInstance().setCookie("https://alpha.player.example", "PHPSESSID="+ sessionCookie.optString("value"));
        } catch (Exception e) {

        }
        // JavaScript, DOM storage and multiple windows are enabled, mixed content is allowed in
        // compatibility mode, and the SponsorJsInterface object is exposed to page scripts as
        // SponsorUtils.
        wv.getSettings().setJavaScriptEnabled(true);
        wv.getSettings().setDomStorageEnabled(true);
        wv.getSettings().setSupportMultipleWindows(true);
        wv.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        wv.addJavascriptInterface(new SponsorJsInterface(ctx, b, sponsorMode, tag, title), "SponsorUtils");

        // encodedString stays empty if building or encoding fails, which leaves traceParams= with
        // no value on the URL.
        String encodedString = "";

        // The same jsonObject collects redirectFrom and uuid here and the remaining fields below,
        // and it becomes the single traceParams value.
        JSONObject jsonObject = new JSONObject();
        try{
            jsonObject.put("redirectFrom", title);
            jsonObject.put("uuid",PreferenceCache.getString(ctx, "uniqueuuidv2",""));
        }catch(Exception ee){}

        url += "&traceParams=";
        try {
            JSONObject traceParams = new JSONObject();
            String spareString = ((MyApplication)ctx.getApplicationContext()).spareString;
            // groupId falls back to the remote config group id when the application's spareString
            // is null or empty.
            if(spareString==null||spareString.isEmpty()) spareString=AdConfig.get().getGroupId();
            jsonObject.put("groupId", spareString);
            jsonObject.put("userId", PreferenceCache.getString(ctx, "userid", ""));
            jsonObject.put("onDay0",""+((MyApplication)ctx.getApplicationContext()).isFirstDay);
            jsonObject.put("onDay",""+((MyApplication)ctx.getApplicationContext()).daysSinceFirstLaunch);
            // firstLaunchTime defaults to 0 when nothing is stored, and numbers and flags are sent
            // as strings.
            jsonObject.put("firstLaunchTime",""+PreferenceCache.getLong(0L,"firstlaunchtime",ctx));
            jsonObject.put("hasOverlayPermission",""+ MyApplication.debugMode);

            // clientTimestamp is whole seconds from integer division; for example 1234567 ms
            // becomes 1234.
            jsonObject.put("clientTimestamp", System.currentTimeMillis() / 1000L);
            String jsonStringTraceParams = jsonObject.toString();
            // The whole JSON text is URL-encoded as one query value; for example {"a":1} becomes
            // %7B%22a%22%3A1%7D.
            encodedString =  URLEncoder.encode(jsonStringTraceParams, "utf-8");
        } catch (Exception e) {}
        url += encodedString;

        // Loading starts before the clients are set. The progress bar is shown just after and
        // handed to SponsorWebViewClient with the sheet and title.
        wv.loadUrl(url);

        final View pb = root.findViewById(app.draritra.R.id.progress_bar);
        pb.setVisibility(View.VISIBLE);
        wv.setWebViewClient(new SponsorWebViewClient(title, ctx, b, pb));
        wv.setWebChromeClient(new SponsorChromeClient(ctx));
        b.setOnDismissListener(new SponsorDismissListener());
        b.setOnShowListener(new SponsorShowListener(root, ctx));
        return b;
    }

    /**
     * A single got-it dialog with a don't-ask-again checkbox, created with checked false and
     * hideWhenChecked true. OK runs LayoutUpgradeAction unless the checkbox reports visible and
     * unchecked; then LayoutUpgradeConfirmListener gets true instead and the action is skipped.
     * Back in that state gives it false.
     */
    public static AlertDialog createLayoutUpgradeDialog(Context context) {
        return createGeneralDialog(context, context.getResources().getString(R.string.layout_upgrade),
                context.getResources().getString(R.string.layout_upgrade_detail),
                context.getResources().getString(R.string.got_it), null, new LayoutUpgradeAction(context), null,
                context.getResources().getString(R.string.dialog_ask_login_dont_ask_again), false, true,
                new LayoutUpgradeConfirmListener(context));
    }

    /**
     * Returns an unshown dialog with message, title and divider hidden, and Facebook and email
     * rows that each receive the dialog, context and from. The impression event is logged when the
     * dialog is built, not when it is shown.
     */
    public static AlertDialog createSelectLoginDialog(Context context, String message, String from) {
        AlertDialog.Builder ad = new AlertDialog.Builder(context);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_select_login, null);
        root.findViewById(R.id.tv_dialog_bottom_sheet_title).setVisibility(View.GONE);
        root.findViewById(R.id.divider).setVisibility(View.GONE);
        ((TextView) root.findViewById(R.id.tv_dialog_bottom_sheet_content)).setText(message);
        TextView btn_fb = (TextView) root.findViewById(R.id.btn_dialog_fb);
        TextView btn_mail = (TextView) root.findViewById(R.id.btn_dialog_mail);
        LinearLayout ll_fb = (LinearLayout) root.findViewById(R.id.ll_dialog_fb);
        LinearLayout ll_mail = (LinearLayout) root.findViewById(R.id.ll_dialog_mail);
        ad.setView(root);
        final AlertDialog b = ad.create();
        ll_fb.setOnClickListener(new FacebookLoginClickListener(2, b, context, from));
        ll_mail.setOnClickListener(new EmailLoginClickListener(2, b, context, from));
        UiHelpers.setWindowBackgroundColor(0, b.getWindow());
        if (!(context instanceof Activity)) {
            b.getWindow().setType(LockScreenChecker.getDialogWindowType());
            if (!MyApplication.debugMode) {
                WindowManager.LayoutParams params = b.getWindow().getAttributes();
                params.token = MyApplication.binder;
                b.getWindow().setAttributes(params);
            }
        }
        // LoginSelectionDismissListener receives context and from for every dismissal, whichever
        // way it happens.
        b.setOnDismissListener(new LoginSelectionDismissListener(2, context, from));
        logLoginSelectionEvent(context, "impression", from);
        return b;
    }

    /**
     * dialogType labels the positive button and checkBoxMessage labels the negative one, and a
     * null label hides its button. Positive runs trueY, while negative and back only dismiss,
     * because no cancel runnable or ConfirmListener is passed.
     */
    public static AlertDialog createUnreadMsgDialog(Context ctx, String title, String message, String dialogType, String checkBoxMessage, Runnable trueY) {
        AlertDialog.Builder ad = new AlertDialog.Builder(ctx);
        View root = LayoutInflater.from(ctx).inflate(R.layout.dialog_unread_msg, null);


        Drawable bg = root.findViewById(R.id.ll_dialog_bottom).getBackground();
        int color = ThemeManager.getActionBarColor(ctx);
        if (bg instanceof ShapeDrawable) {
            ((ShapeDrawable) bg).getPaint().setColor(color);
        } else if (bg instanceof GradientDrawable) {
            ((GradientDrawable) bg).setColor(color);
        } else if (bg instanceof ColorDrawable) {
            ((ColorDrawable) bg).setColor(color);
        }

        if (title == null || title.length() <= 0) {
            root.findViewById(R.id.tv_dialog_bottom_sheet_title).setVisibility(View.GONE);
            root.findViewById(R.id.divider).setVisibility(View.GONE);
        } else {
            TextView tv_title = (TextView) root.findViewById(R.id.tv_dialog_bottom_sheet_title);
            tv_title.setText(title);
        }
        // For example, a 40-character message shows its first 25 characters, a space and the
        // show-more text; only that appended part is the clickable ShowMoreSpan, which receives
        // the full message and root. A message of exactly 25 characters is shown whole.
        // LinkMovementMethod lets the span receive clicks.
        if (message != null && message.length() > 25) {
            // long messages are cut to 25 characters with a "show more" link
            final String contextStr = message.substring(0, 25);
            SpannableString spanText = new SpannableString(contextStr + " " + ctx.getResources().getString(R.string.show_more_button));
            spanText.setSpan(new ShowMoreSpan(ctx, message, root), contextStr.length(), spanText.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((TextView)root.findViewById(R.id.tv_dialog_bottom_sheet_content)).setMovementMethod(LinkMovementMethod.getInstance());
            ((TextView)root.findViewById(R.id.tv_dialog_bottom_sheet_content)).setText(spanText);
        }
        else {
            ((TextView) root.findViewById(R.id.tv_dialog_bottom_sheet_content)).setText(message);
        }

        ((TextView)root.findViewById(R.id.tv_dialog_bottom_sheet_content)).setTextColor(ctx.getResources().getColor(R.color.background_dark));
        ImageView iv = (ImageView) root.findViewById(R.id.iv_dialog_bottom_sheet_content);
        iv.setVisibility(View.GONE);

        TextView btn_yes = (TextView) root.findViewById(R.id.btn_dialog_yes);
        TextView btn_no = (TextView) root.findViewById(R.id.btn_dialog_no);
        CheckBox checkBox = (CheckBox) root.findViewById(R.id.cb_dialog_bottom_sheet);
        TextView tv_checkbox = (TextView) root.findViewById(R.id.tv_checkbox_dialog_bottom_sheet);

        root.setTag(R.id.dialog_positive_btn_id, btn_yes);
        root.setTag(R.id.dialog_negative_btn_id, btn_no);
        root.setTag(R.id.dialog_check_box_id, checkBox);
        root.setTag(R.id.dialog_check_box_text_id, tv_checkbox);
        root.setTag(R.id.tv_dialog_expandable, root.findViewById(R.id.tv_dialog_expandable));

        if (dialogType == null) {
            btn_yes.setVisibility(View.GONE);
        } else {
            MixerBoxUtils.setSpacedUpperText(btn_yes, dialogType, 0.4f);
        }
        if (checkBoxMessage == null) {
            btn_no.setVisibility(View.GONE);
        } else {
            MixerBoxUtils.setSpacedUpperText(btn_no, checkBoxMessage, 0.4f);
        }

        ad.setView(root);
        final AlertDialog b = ad.create();
        bindDialogButtons(b, root, trueY, null, null);
        UiHelpers.setWindowBackgroundColor(0, b.getWindow());
        if (!(ctx instanceof Activity)) {
            b.getWindow().setType(LockScreenChecker.getDialogWindowType());
            if (!MyApplication.debugMode) {
                WindowManager.LayoutParams params = b.getWindow().getAttributes();
                params.token = MyApplication.binder;
                b.getWindow().setAttributes(params);
            }
        }

        return b;
    }

    /**
     * A two-button dialog without checkbox. A null type1 or type2 hides that button, trueY runs
     * after OK dismisses, and trueN runs on No and on back-cancel.
     */
    public static AlertDialog createSimpleDialog(final Context context, String title, String content, final String type1, final String type2, final Runnable trueY, final Runnable trueN) {
        return createGeneralDialog(context, title, content, type1, type2, trueY, trueN, null, false, false, null);
    }
    /**
     * A dialog whose only button is OK; back-cancel has no callback because trueN is null.
     */
    public static AlertDialog createOkDialog(final Context context, String title, String content, final String type1, final Runnable trueY) {
        return createGeneralDialog(context, title, content, type1, null, trueY, null, null, false, false, null);
    }
    /**
     * Shared builder: the view comes from createGeneralView, and bindDialogButtons wires trueY to
     * OK and trueN to No and cancel. A non-null checkboxText together with a ConfirmListener can
     * replace both callbacks while the box is unchecked.
     */
    public static AlertDialog createGeneralDialog(final Context context, String title, String content, final String type1, final String type2, final Runnable trueY, final Runnable trueN, String checkboxText, final boolean checked, final boolean hideWhenChecked, final ConfirmListener confirmListener) {
        AlertDialog.Builder ad = new AlertDialog.Builder(context);
        View root = createGeneralView(context, title, content, type1, type2, checkboxText, checked, hideWhenChecked);
        ad.setView(root);
        final AlertDialog b = ad.create();
        bindDialogButtons(b, root, trueY, trueN, confirmListener);
        UiHelpers.setWindowBackgroundColor(0, b.getWindow());
        // outside an activity the dialog is shown as an overlay window
        if (!(context instanceof Activity)) {
            b.getWindow().setType(LockScreenChecker.getDialogWindowType());
            if (!MyApplication.debugMode) {
                WindowManager.LayoutParams params = b.getWindow().getAttributes();
                params.token = MyApplication.binder;
                b.getWindow().setAttributes(params);
            }
        }

        return b;
    }

    // target is either a TextInputListener (edit dialogs) or a Runnable for the positive button
    public static void bindDialogButtons(final Dialog dialog, View root, final Object target, final Runnable onCancel, final ConfirmListener confirmListener) {
        // Views are read back from the tags the builders set; an unset tag yields null and that
        // part of the wiring is skipped. For example, the ad dialog tags only the positive button,
        // so no negative listener is set.
        final View positiveButton = (View) root.getTag(R.id.dialog_positive_btn_id);
        View negativeButton = (View) root.getTag(R.id.dialog_negative_btn_id);
        final CheckBox checkBox = (CheckBox) root.getTag(R.id.dialog_check_box_id);
        final EditText editText = (EditText) root.getTag(R.id.dialog_edit_item_id);

        // The keyboard action is wired only when an edit field is tagged, a target exists and the
        // field uses IME_ACTION_DONE, which createEditTableView sets for inputType 2, 7 and its
        // default branch.
        if (editText != null && target != null && editText.getImeOptions() == EditorInfo.IME_ACTION_DONE) {
            editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Only ACTION_DOWN key events pass, so a hardware Enter, which sends a down
                    // and then an up, submits once.
                    if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                        return false;
                    }
                    // Search, Done, a null event or Enter submit, but only non-empty text reaching
                    // a TextInputListener; otherwise false is returned and the sheet stays open. A
                    // Runnable target is never run from the keyboard.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE || event == null || event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                        if (editText.getText() != null && editText.getText().length() > 0) {
                            if (target instanceof TextInputListener) {
                                dialog.dismiss();
                                ((TextInputListener) target).onTextEntered(editText.getText().toString());
                                return true;
                            }
                        }
                    }
                    return false;
                }
            });
        }

        // Back or outside cancel: with a visible unchecked checkbox and a ConfirmListener,
        // onConfirmed(false) is called instead of onCancel; otherwise onCancel runs if given.
        // createThemedDialog clears this listener again afterwards.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (checkBox != null && checkBox.getVisibility() == View.VISIBLE && !checkBox.isChecked() && confirmListener != null) {
                    confirmListener.onConfirmed(false);
                    return;
                }
                if (onCancel != null) {
                    onCancel.run();
                }
            }
        });
        // The dialog is dismissed first. A visible unchecked checkbox with a ConfirmListener then
        // reports onConfirmed(true) and skips the target. Otherwise a TextInputListener gets the
        // field's text and a Runnable is run. A TextInputListener with no tagged field, or a
        // target of any other type, gets nothing.
        if (positiveButton != null) {
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (checkBox != null && checkBox.getVisibility() == View.VISIBLE && !checkBox.isChecked() && confirmListener != null) {
                        confirmListener.onConfirmed(true);
                        return;
                    }
                    if (target != null) {
                        if (target instanceof TextInputListener && editText != null) {
                            ((TextInputListener) target).onTextEntered(editText.getText().toString());
                        } else if (target instanceof Runnable) {
                            ((Runnable) target).run();
                        }
                    }
                }
            });
        }

        // Mirrors the cancel listener but dismisses first, so onConfirmed(false) or onCancel run
        // after the dialog is gone.
        if (negativeButton != null) {
            negativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (checkBox != null && checkBox.getVisibility() == View.VISIBLE && !checkBox.isChecked() && confirmListener != null) {
                        confirmListener.onConfirmed(false);
                        return;
                    }
                    if (onCancel != null) {
                        onCancel.run();
                    }
                }
            });
        }
    }
    /**
     * Inflates dialog_general. A null or empty title hides the title and divider, otherwise the
     * title uses the theme color. The image is always hidden and null labels hide their buttons.
     * All views bindDialogButtons needs are tagged.
     */
    public static View createGeneralView(Context context, String title, String content, String type1, String type2, String checkboxText, boolean checked, boolean hideWhenChecked) {
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_general, null);

        Drawable bg = root.findViewById(R.id.ll_dialog_bottom).getBackground();
        int color = ThemeManager.getActionBarColor(context);
        if (bg instanceof ShapeDrawable) {
            ((ShapeDrawable) bg).getPaint().setColor(color);
        } else if (bg instanceof GradientDrawable) {
            ((GradientDrawable) bg).setColor(color);
        } else if (bg instanceof ColorDrawable) {
            ((ColorDrawable) bg).setColor(color);
        }
        if (title == null || title.length() <= 0) {
            root.findViewById(R.id.tv_dialog_bottom_sheet_title).setVisibility(View.GONE);
            root.findViewById(R.id.divider).setVisibility(View.GONE);
        } else {
            TextView tv_title = (TextView) root.findViewById(R.id.tv_dialog_bottom_sheet_title);
            tv_title.setTextColor(color);
            tv_title.setText(title);
        }
        ((TextView) root.findViewById(R.id.tv_dialog_bottom_sheet_content)).setText(content);
        ImageView iv = (ImageView) root.findViewById(R.id.iv_dialog_bottom_sheet_content);
        iv.setVisibility(View.GONE);
        TextView btn_yes = (TextView) root.findViewById(R.id.btn_dialog_yes);
        TextView btn_no = (TextView) root.findViewById(R.id.btn_dialog_no);
        CheckBox checkBox = (CheckBox) root.findViewById(R.id.cb_dialog_bottom_sheet);
        final TextView tv_checkbox = (TextView) root.findViewById(R.id.tv_checkbox_dialog_bottom_sheet);

        root.setTag(R.id.dialog_positive_btn_id, btn_yes);
        root.setTag(R.id.dialog_negative_btn_id, btn_no);
        root.setTag(R.id.dialog_check_box_id, checkBox);
        root.setTag(R.id.dialog_check_box_text_id, tv_checkbox);
        root.setTag(R.id.tv_dialog_expandable, root.findViewById(R.id.tv_dialog_expandable));

        if (type1 == null) {
            btn_yes.setVisibility(View.GONE);
        } else {
            MixerBoxUtils.setSpacedUpperText(btn_yes, type1, 0.4f);
        }
        if (type2 == null) {
            btn_no.setVisibility(View.GONE);
        } else {
            MixerBoxUtils.setSpacedUpperText(btn_no, type2, 0.4f);
        }

        // With no checkbox text the checkbox row keeps its layout state and no checkbox listeners
        // are set.
        if (checkboxText == null) return root;

        // The box's own text is cleared because the separate tv_checkbox carries the label.
        checkBox.setText("");
        root.findViewById(R.id.ll_checkbox_dialog_bottom_sheet).setVisibility(View.VISIBLE);
        tv_checkbox.setClickable(true);
        tv_checkbox.setText(checkboxText);
        // The box is checked before any listener exists and only set to the requested state after
        // the listener below is attached. With checked false the state changes from true to false,
        // so ConfirmEnableListener fires once for the initial state; with checked true it does not
        // fire.
        checkBox.setChecked(true);

        // With hideWhenChecked true, tapping the label does not toggle the box and no listener
        // reacts to its changes.
        if (!hideWhenChecked) {
            tv_checkbox.setOnClickListener(new CheckBoxToggleClickListener(checkBox));
            checkBox.setOnCheckedChangeListener(new ConfirmEnableListener(btn_yes));
        }
        checkBox.setChecked(checked);

        return root;
    }

    /**
     * A one-button web dialog with no second label, zoom off, and the default okClick and
     * fYesAction.
     */
    public static AlertDialog createWebViewBottomDialog(Context context, String title, String content, WebViewClient webViewPage, String type1, boolean allowUserAgent, boolean enableCache) {
        return createWebViewDialog(context, title, content, webViewPage, type1, null, allowUserAgent, enableCache, false, null, null);
    }
    /**
     * allowUserAgent false replaces the user agent with the http.agent system property,
     * enableCache false turns off the cache and clears history and cache, and enableZoom enables
     * overview mode and a wide viewport. These settings are applied after createWebViewView has
     * already called loadUrl.
     */
    public static AlertDialog createWebViewDialog(Context context, String title, String content, WebViewClient webViewPage, String type1, String type2, boolean allowUserAgent, boolean enableCache, boolean enableZoom, final Runnable okClick, final Runnable fYesAction) {
        AlertDialog.Builder ad = new AlertDialog.Builder(context);
        View root = createWebViewView(context, title, content, webViewPage, type1, type2);
        ad.setView(root);
        if (!allowUserAgent) {
            ((WebView) root.getTag(R.id.dialog_webview_item_id)).getSettings().setUserAgentString(System.getProperty("http.agent"));
        }

        if (!enableCache) {
            ((WebView) root.getTag(R.id.dialog_webview_item_id)).getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            ((WebView) root.getTag(R.id.dialog_webview_item_id)).clearHistory();
            ((WebView) root.getTag(R.id.dialog_webview_item_id)).clearCache(true);
        }

        if (enableZoom) {
            ((WebView) root.getTag(R.id.dialog_webview_item_id)).getSettings().setLoadWithOverviewMode(true);
            ((WebView) root.getTag(R.id.dialog_webview_item_id)).getSettings().setUseWideViewPort(true);
        }
        final AlertDialog b = ad.create();
        // fYesAction is passed as the cancel callback, not the OK one. When it is null, a
        // HideProgressTask built on the dialog's WebView with 1 is used; when okClick is null,
        // another object built from the WebView with 28 is passed as the positive target.
        bindDialogButtons(b, root,
                okClick == null ? new androidx.core.app.a(((WebView) root.getTag(R.id.dialog_webview_item_id)), 28) : okClick,
                fYesAction == null ?  new HideProgressTask(((WebView) root.getTag(R.id.dialog_webview_item_id)),1) : fYesAction,
                null);
        UiHelpers.setWindowBackgroundColor(0, b.getWindow());
        return b;
    }

    /**
     * Inflates dialog_webview and loads content as a URL with JavaScript on. The progress bar is
     * shown while loading and hidden when the chrome client reports progress 100; without a given
     * client a default client also hides it on page finish, while a given client replaces that
     * one.
     */
    public static View createWebViewView(Context context, String title, String content, WebViewClient webViewPage, String type1, String type2) {
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_webview, null);

        Drawable bg = root.findViewById(R.id.ll_dialog_bottom).getBackground();
        int color = ThemeManager.getActionBarColor(context);
        if (bg instanceof ShapeDrawable) {
            ((ShapeDrawable) bg).getPaint().setColor(color);
        } else if (bg instanceof GradientDrawable) {
            ((GradientDrawable) bg).setColor(color);
        } else if (bg instanceof ColorDrawable) {
            ((ColorDrawable) bg).setColor(color);
        }

        if (title == null || title.length() <= 0) {
            root.findViewById(R.id.tv_dialog_bottom_sheet_title).setVisibility(View.GONE);
            root.findViewById(R.id.divider).setVisibility(View.GONE);
        } else {
            TextView tv_title = (TextView) root.findViewById(R.id.tv_dialog_bottom_sheet_title);
            tv_title.setText(title);
        }
        WebView wv = (WebView) root.findViewById(R.id.wv_dialog);
        wv.getSettings().setJavaScriptEnabled(true);
        wv.loadUrl(content);
        if (webViewPage == null) {
            final View pb = root.findViewById(app.draritra.R.id.progress_bar);
            pb.setVisibility(View.VISIBLE);
            wv.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    pb.setVisibility(View.GONE);
                }
            });
        } else {
            wv.setWebViewClient(webViewPage);
        }
        final View pb = root.findViewById(app.draritra.R.id.progress_bar);
        pb.setVisibility(View.VISIBLE);
        wv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                if (progress == 100) {
                    pb.setVisibility(View.GONE);
                }
            }
        });

        // Landscape and portrait each take a fixed dimension for the WebView height.
        ViewGroup.LayoutParams params = wv.getLayoutParams();
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            params.height = (int) context.getResources().getDimension(R.dimen.new_dialog_webview_height_landscape);
        } else {
            params.height = (int) context.getResources().getDimension(R.dimen.new_dialog_webview_height);
        }
        wv.setLayoutParams(params);
        TextView btn_yes = (TextView) root.findViewById(R.id.btn_dialog_yes);
        TextView btn_no = (TextView) root.findViewById(R.id.btn_dialog_no);

        // The WebView and both buttons are tagged so createWebViewDialog and bindDialogButtons can
        // retrieve them.
        root.setTag(R.id.dialog_webview_item_id, wv);
        root.setTag(R.id.dialog_positive_btn_id, btn_yes);
        root.setTag(R.id.dialog_negative_btn_id, btn_no);

        if (type1 == null) {
            btn_yes.setVisibility(View.GONE);
        } else {
            MixerBoxUtils.setSpacedUpperText(btn_yes, type1, 0.4f);
        }
        if (type2 == null) {
            btn_no.setVisibility(View.GONE);
        } else {
            MixerBoxUtils.setSpacedUpperText(btn_no, type2, 0.4f);
        }
        return root;
    }

    /**
     * Builds like createGeneralView plus createGeneralDialog but on dialog_email_confirm, with a
     * DispatchRunnable4 as the OK action. The title keeps its layout color. The checkbox is
     * tagged, but without a ConfirmListener it never alters the buttons.
     */
    public static AlertDialog createEmailConfirmDialog(Context context, String title, String content, String type1, String type2, DispatchRunnable4 trueY, Runnable trueN) {
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_email_confirm, null);

        Drawable bg = root.findViewById(R.id.ll_dialog_bottom).getBackground();
        int color = ThemeManager.getActionBarColor(context);
        if (bg instanceof ShapeDrawable) {
            ((ShapeDrawable) bg).getPaint().setColor(color);
        } else if (bg instanceof GradientDrawable) {
            ((GradientDrawable) bg).setColor(color);
        } else if (bg instanceof ColorDrawable) {
            ((ColorDrawable) bg).setColor(color);
        }
        TextView tv_title = (TextView) root.findViewById(R.id.tv_dialog_bottom_sheet_title);
        TextView tv_content = (TextView) root.findViewById(R.id.tv_dialog_bottom_sheet_content);
        TextView btn_yes = (TextView) root.findViewById(R.id.btn_dialog_yes);
        TextView btn_no = (TextView) root.findViewById(R.id.btn_dialog_no);
        CheckBox checkBox = (CheckBox) root.findViewById(R.id.cb_dialog_bottom_sheet);
        final TextView tv_checkbox = (TextView) root.findViewById(R.id.tv_checkbox_dialog_bottom_sheet);
        if (title == null || title.length() <= 0) {
            tv_title.setVisibility(View.GONE);
            root.findViewById(R.id.divider).setVisibility(View.GONE);
        } else {
            tv_title.setText(title);
        }
        tv_content.setText(content);

        root.setTag(R.id.dialog_positive_btn_id, btn_yes);
        root.setTag(R.id.dialog_negative_btn_id, btn_no);
        root.setTag(R.id.dialog_check_box_id, checkBox);
        root.setTag(R.id.dialog_check_box_text_id, tv_checkbox);
        root.setTag(R.id.tv_dialog_expandable, root.findViewById(R.id.tv_dialog_expandable));

        if (type1 == null) {
            btn_yes.setVisibility(View.GONE);
        } else {
            MixerBoxUtils.setSpacedUpperText(btn_yes, type1, 0.4f);
        }
        if (type2 == null) {
            btn_no.setVisibility(View.GONE);
        } else {
            MixerBoxUtils.setSpacedUpperText(btn_no, type2, 0.4f);
        }

        AlertDialog.Builder ad = new AlertDialog.Builder(context);
        ad.setView(root);

        final AlertDialog b = ad.create();
        bindDialogButtons(b, root, trueY, trueN, null);

        UiHelpers.setWindowBackgroundColor(0, b.getWindow());
        if (!(context instanceof Activity)) {
            b.getWindow().setType(LockScreenChecker.getDialogWindowType());
            if (!MyApplication.debugMode) {
                WindowManager.LayoutParams params = b.getWindow().getAttributes();
                params.token = MyApplication.binder;
                b.getWindow().setAttributes(params);
            }
        }

        return b;
    }

    /**
     * A status dialog in which only type1 gets a label. btn_no is neither labeled nor hidden here,
     * and with a null trueN it only dismisses. The context is an Activity, so no overlay window
     * type is set.
     */
    public static AlertDialog createEmailStatusDialog(Activity context, String title, String message, String type1, Runnable trueY) {
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_email_status, null);

        Drawable bg = root.findViewById(R.id.ll_dialog_bottom).getBackground();
        int color = ThemeManager.getActionBarColor(context);
        if (bg instanceof ShapeDrawable) {
            ((ShapeDrawable) bg).getPaint().setColor(color);
        } else if (bg instanceof GradientDrawable) {
            ((GradientDrawable) bg).setColor(color);
        } else if (bg instanceof ColorDrawable) {
            ((ColorDrawable) bg).setColor(color);
        }
        TextView tv_title = (TextView) root.findViewById(R.id.tv_dialog_bottom_sheet_title);
        TextView tv_content = (TextView) root.findViewById(R.id.tv_dialog_bottom_sheet_content);
        TextView btn_yes = (TextView) root.findViewById(R.id.btn_dialog_yes);
        TextView btn_no = (TextView) root.findViewById(R.id.btn_dialog_no);
        CheckBox checkBox = (CheckBox) root.findViewById(R.id.cb_dialog_bottom_sheet);
        final TextView tv_checkbox = (TextView) root.findViewById(R.id.tv_checkbox_dialog_bottom_sheet);
        if (title == null || title.length() <= 0) {
            tv_title.setVisibility(View.GONE);
            root.findViewById(R.id.divider).setVisibility(View.GONE);
        } else {
            tv_title.setText(title);
        }
        tv_content.setText(message);

        root.setTag(R.id.dialog_positive_btn_id, btn_yes);
        root.setTag(R.id.dialog_negative_btn_id, btn_no);
        root.setTag(R.id.dialog_check_box_id, checkBox);
        root.setTag(R.id.dialog_check_box_text_id, tv_checkbox);
        root.setTag(R.id.tv_dialog_expandable, root.findViewById(R.id.tv_dialog_expandable));

        if (type1 == null) {
            btn_yes.setVisibility(View.GONE);
        } else {
            MixerBoxUtils.setSpacedUpperText(btn_yes, type1, 0.4f);
        }

        AlertDialog.Builder ad = new AlertDialog.Builder(context);
        ad.setView(root);

        final AlertDialog b = ad.create();
        bindDialogButtons(b, root, trueY, null, null);

        UiHelpers.setWindowBackgroundColor(0, b.getWindow());
        return b;
    }

    /**
     * Returns the dialog without showing it. s1 is the message and s2 the only button label, and
     * no third label is passed, so the cancel row is hidden. The button click goes to
     * WhiteDialogDismissClickListener; bindDialogButtons is not used, so back-cancel has no
     * callback.
     */
    public static AlertDialog showWhiteBottomDialog(MainPage context, String s1, String s2) {
        AlertDialog.Builder ad = new AlertDialog.Builder(context);
        View root = createWhiteBottomView(context, s1, s2, null);
        ad.setView(root);

        final AlertDialog b = ad.create();


        root.findViewById(R.id.btn_dialog_yes).setOnClickListener(new WhiteDialogDismissClickListener(b));

        UiHelpers.setWindowBackgroundColor(0, b.getWindow());
        return b;
    }

    /**
     * The title and divider are always hidden, and both button backgrounds are tinted with the
     * theme color. A null s2 or s3 hides the whole ll_dialog_yes or ll_dialog_no row rather than
     * just the button. No tags are set, so callers attach listeners by view id.
     */
    public static View createWhiteBottomView(Context ctx, String s1, String s2, String s3) {
        LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View root = inflater.inflate(R.layout.dialog_white_bottom, null);
        root.findViewById(R.id.tv_dialog_bottom_sheet_title).setVisibility(View.GONE);
        root.findViewById(R.id.divider).setVisibility(View.GONE);
        ((TextView) root.findViewById(R.id.tv_dialog_bottom_sheet_content)).setText(s1);

        TextView btn_yes = (TextView) root.findViewById(R.id.btn_dialog_yes);
        TextView btn_no = (TextView) root.findViewById(R.id.btn_dialog_no);
        LinearLayout ll_ok = (LinearLayout) root.findViewById(R.id.ll_dialog_yes);
        LinearLayout ll_cancel = (LinearLayout) root.findViewById(R.id.ll_dialog_no);

        Drawable ok_back = btn_yes.getBackground();
        Drawable back_cancel = btn_no.getBackground();

        tintDrawable(ThemeManager.getActionBarColor(ctx), ok_back);
        tintDrawable(ThemeManager.getActionBarColor(ctx), back_cancel);

        if (s2 == null) {
            ll_ok.setVisibility(View.GONE);
        } else {
            MixerBoxUtils.setSpacedUpperText(btn_yes, s2, 0.4f);
        }

        if (s3 == null) {
            ll_cancel.setVisibility(View.GONE);
        } else {
            MixerBoxUtils.setSpacedUpperText(btn_no, s3, 0.4f);
        }

        return root;
    }
    /**
     * Recolors a shape, gradient or plain color drawable in place; any other type, and null, fall
     * through every instanceof test and are left untouched.
     */
    public static void tintDrawable(int color, Drawable drawable) {
        if (drawable instanceof ShapeDrawable) {
            ((ShapeDrawable) drawable).getPaint().setColor(color);
        } else if (drawable instanceof GradientDrawable) {
            ((GradientDrawable) drawable).setColor(color);
        } else if (drawable instanceof ColorDrawable) {
            ((ColorDrawable) drawable).setColor(color);
        }

    }
    /**
     * icon 0 means image_url is loaded instead of the resource. image_height above 0 bounds the
     * load: a resource icon goes through Glide with fitCenter, override(image_height,
     * Integer.MIN_VALUE) and the placeholder, while a URL goes to ImageLoader with the progress
     * bar shown. image_height of 0 or less loads through ImageLoader without a size.
     */
    public static AlertDialog createImageDialog(Context context, String title, String ok, String cancel, int icon, String image_url, Runnable ok_click, RelatedPodcastCancelTask cancel_click, int image_height) {
        AlertDialog.Builder ad = new AlertDialog.Builder(context);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_image, null);
        Drawable bg = root.findViewById(R.id.ll_dialog_bottom).getBackground();
        int color = ThemeManager.getActionBarColor(context);
        if (bg instanceof ShapeDrawable) {
            ((ShapeDrawable) bg).getPaint().setColor(color);
        } else if (bg instanceof GradientDrawable) {
            ((GradientDrawable) bg).setColor(color);
        } else if (bg instanceof ColorDrawable) {
            ((ColorDrawable) bg).setColor(color);
        }
        if (title == null || title.length() <= 0) {
            root.findViewById(R.id.tv_dialog_title).setVisibility(View.GONE);
            root.findViewById(R.id.divider).setVisibility(View.GONE);
        } else {
            TextView tv_title = (TextView) root.findViewById(R.id.tv_dialog_title);
            tv_title.setTextColor(ThemeManager.getTitleColor(context));
            tv_title.setText(title);
            // The divider is hidden in both branches, so only the title's visibility depends on
            // title.
            root.findViewById(R.id.divider).setVisibility(View.GONE);
        }

        ImageView iv = (ImageView) root.findViewById(R.id.iv_dialog_image);

        ProgressBar progressBar = (ProgressBar) root.findViewById(app.draritra.R.id.progress_bar);
        if (image_height > 0) {
            if (icon != 0) {
                int placeholderId = ImageLoader.getPlaceholderResId(AppUtils.ImageType.IMAGE_TYPE_OTHERS.ordinal());
                // Any Glide exception is swallowed and leaves the image view empty.
                try {
                    Glide.with(context)
                            .load(icon)
                            .fitCenter()
                            .override(image_height, Integer.MIN_VALUE)
                            .placeholder(placeholderId)
                            .error(placeholderId)
                            .into(iv);
                } catch (Exception e) {

                }
            } else {
                progressBar.setVisibility(View.VISIBLE);
                ImageLoader.loadImageWithProgress(context, image_url, iv, AppUtils.ImageType.IMAGE_TYPE_OTHERS.ordinal(), image_height, 0, progressBar);
            }
        } else {
            if (icon != 0) {
                ImageLoader.loadResourceImage(context, icon, iv, AppUtils.ImageType.IMAGE_TYPE_OTHERS.ordinal());
            } else {
                ImageLoader.loadImageOptionalCrossFade(context, image_url, iv, AppUtils.ImageType.IMAGE_TYPE_OTHERS.ordinal(), true);
            }
        }


        TextView btn_yes = (TextView) root.findViewById(R.id.btn_dialog_yes);
        TextView btn_no = (TextView) root.findViewById(R.id.btn_dialog_no);

        root.setTag(R.id.dialog_positive_btn_id, btn_yes);
        root.setTag(R.id.dialog_negative_btn_id, btn_no);

        if (ok == null) {
            btn_yes.setVisibility(View.GONE);
        } else {
            MixerBoxUtils.setSpacedUpperText(btn_yes, ok, 0.4f);
        }
        if (cancel == null) {
            btn_no.setVisibility(View.GONE);
        } else {
            MixerBoxUtils.setSpacedUpperText(btn_no, cancel, 0.4f);
        }

        ad.setView(root);
        final AlertDialog b = ad.create();
        ((View) root.getTag(R.id.dialog_positive_btn_id)).setOnClickListener(new ImageConfirmClickListener(b, ok_click));
        ((View) root.getTag(R.id.dialog_negative_btn_id)).setOnClickListener(new ImageConfirmClickListener(b, cancel_click));
        b.requestWindowFeature(Window.FEATURE_NO_TITLE);
        UiHelpers.setWindowBackgroundColor(0, b.getWindow());
        if (!(context instanceof Activity)) {
            b.getWindow().setType(LockScreenChecker.getDialogWindowType());
            if (!MyApplication.debugMode) {
                WindowManager.LayoutParams params = b.getWindow().getAttributes();
                params.token = MyApplication.binder;
                b.getWindow().setAttributes(params);
            }
        }
        return b;
    }

    /**
     * Returns an unshown menu sheet. Each map in items is read for its title and icon keys, which
     * go into simple_menu_text and simple_menu_icon, and a tap goes to MenuItemClickListener with
     * the adapter, selected and the sheet. With native ads enabled and a MainPage context, an ad
     * container is managed and two broadcast receivers are registered. isSystem selects the
     * overlay window type.
     */
    public static BottomSheetDialog createBottomListDialog(final Context context, ArrayList items, final ItemSelectListener selected, boolean isSystem) {
        BottomSheetDialog sheet = new BottomSheetDialog(context);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_bottom_list, null);
        ListView listView = (ListView)root.findViewById(R.id.lv);
        SimpleAdapter adapter = new SimpleAdapter(context, items, R.layout.listitem_simple_menu,
                new String[] { "title", "icon" }, new int[] { R.id.simple_menu_text, R.id.simple_menu_icon });

        // A native ad is loaded at build time only when InterstitialAdManager reports paused, and
        // any exception is ignored.
        boolean shouldShowNativeAd = (
                AdConfig.get().getAd().getNative().getShouldShowNativeAd()
                && context instanceof MainPage
        );
        if (shouldShowNativeAd) {
            try {
                InterstitialAdManager iam = InterstitialAdManager.getInstance((Activity)context);
                if (iam.paused) {
                    NativeAdLoader.loadNativeAd(context, (ViewGroup) root.findViewById(com.applovin.mediation.adapters.facebook.R.id.ad_container));
                }
            } catch (Exception e) {

            }
        }

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new MenuItemClickListener(adapter, selected, sheet));
        sheet.setContentView(root);

        // Looked up again after setContentView; it is the same container used in the load step
        // above.
        final ViewGroup adContainer = (ViewGroup) root.findViewById(com.applovin.mediation.adapters.facebook.R.id.ad_container);

        if (AdConfig.get().getAd().getNative().getShouldShowNativeAd() && context instanceof MainPage) {
            // BottomListAdHolder pairs the context with the container, so the layout listener can
            // reload the ad into it after a rotation.
            root.addOnLayoutChangeListener(new OrientationLayoutListener(context, new BottomListAdHolder(context, adContainer)));

            InterstitialAdManager iam = InterstitialAdManager.getInstance((Activity)context);
            if (iam.paused) {
                adContainer.setVisibility(View.VISIBLE);
            } else {
                adContainer.setVisibility(View.INVISIBLE);
            }
            // The hide and show receivers both hold the container. They stay registered on the
            // context until the dismiss or cancel listener below, which receives both of them,
            // runs.
            final HideAdsReceiver ap = new HideAdsReceiver(adContainer);
            final ShowAdsReceiver ah = new ShowAdsReceiver(adContainer);
            adContainer.setVisibility(View.GONE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.registerReceiver(ap, new IntentFilter("action_should_hide_ads"), Context.RECEIVER_NOT_EXPORTED);
                context.registerReceiver(ah, new IntentFilter("action_should_show_ads"), Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(ap, new IntentFilter("action_should_hide_ads"));
                context.registerReceiver(ah, new IntentFilter("action_should_show_ads"));
            }
            sheet.setOnDismissListener(new UnregisterAdReceiversOnDismiss(context, ap, ah));
            sheet.setOnCancelListener(new UnregisterAdReceiversOnCancel(context, ap, ah));
        }

        // A click on root itself goes to DismissSheetClickListener. The sheet's container,
        // reachable as root's parent only after setContentView, gets a transparent background.
        root.setOnClickListener(new DismissSheetClickListener(sheet));
        DensityUtilsKt.setBackgroundColorRes(context, R.color.transparent, (View)root.getParent());

        if (isSystem) {
            sheet.getWindow().setType(LockScreenChecker.getSheetWindowType());
            if (!MyApplication.debugMode) {
                WindowManager.LayoutParams params = sheet.getWindow().getAttributes();
                params.token = MyApplication.binder;
                sheet.getWindow().setAttributes(params);
            }
        }
        // The window background is made transparent, and BottomListShowListener receives root and
        // context for when the sheet appears.
        sheet.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        sheet.setOnShowListener(new BottomListShowListener(root, context));
        return sheet;
    }

    /**
     * Shows a numeric sleep timer sheet prefilled from keysleeptimertext, default 30, with the min
     * string as the side label. inputType 2 centers the numeric field and moves that label to its
     * right. Entered text goes to TextInputCallback with 1, and there is no cancel runnable.
     */
    public static void showSleepTimerDialog(Activity context) {
        Dialog b = createBottomSheetEditDialog(context, context.getResources().getString(R.string.sleep_timer), context.getResources().getString(R.string.min),
                context.getResources().getString(R.string.dialog_ok), context.getResources().getString(R.string.dialog_cancel),
                new TextInputCallback(context, 1),
                null, PreferenceCache.getString(context, "keysleeptimertext", "30"), null,
                2);
        if (!context.isFinishing()) {
            b.show();
        }
    }

    /**
     * string is the title, string2 the content (parsed as HTML), string3 and string4 the OK and
     * Cancel labels, string5 the prefill and string6 the hint. The listener gets the text from OK
     * or Done, and r runs on Cancel and back.
     */
    public static BottomSheetDialog createBottomSheetEditDialog(
            Context ctx,
            String string,
            String string2,
            String string3,
            String string4,
            TextInputListener textinputlistener,
            Runnable r,
            String string5,
            String string6,
            int inputType) {
        BottomSheetDialog b = new BottomSheetDialog(ctx);
        // The keyboard is requested visible as soon as the sheet window shows.
        b.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        View root = createEditTableView(ctx, string, string2, string3, string4, string5, string6, inputType);
        b.setContentView(root);
        bindDialogButtons(b, root, textinputlistener, r, null);
        // EditSheetShowListener receives root and context for when the sheet appears; the window
        // is then flagged hardware accelerated.
        b.setOnShowListener(new EditSheetShowListener(root, ctx));
        b.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        return b;
    }

    /*
     * inputType selects the edit field layout:
     * 2: centered numeric field (sleep timer)
     * 3: three-line comment box
     * 6: multi-line field growing up to five lines
     * 7: single line with a rounded background
     * other values: plain single line
     */
    public static View createEditTableView(Context ctx, final String string, String string2, final String string3, final String string4, String string5, String string6, final int inputType) {
        View root = LayoutInflater.from(ctx).inflate(R.layout.dialog_edittable, null);
        // Set as a plain background color, unlike the drawable recoloring used by the other
        // layouts.
        root.findViewById(R.id.ll_dialog_bottom).setBackgroundColor(ThemeManager.getActionBarColor(ctx));
        if (string == null || string.length() <= 0) {
            root.findViewById(R.id.tv_dialog_bottom_sheet_title).setVisibility(View.GONE);
            root.findViewById(R.id.divider).setVisibility(View.GONE);
        } else {
            TextView tv_title = (TextView) root.findViewById(R.id.tv_dialog_bottom_sheet_title);
            tv_title.setText(string);
        }
        TextView tv_content = (TextView) root.findViewById(R.id.tv_dialog_bottom_sheet_content);

        if (string2 == null || string2.length() <= 0) {
            tv_content.setVisibility(View.GONE);
        } else {
            // string2 is parsed with Html.fromHtml, so markup in it is rendered rather than shown
            // as text.
            tv_content.setText(Html.fromHtml(string2));
        }
        final EditText et = (EditText) root.findViewById(R.id.et_dialog_bottom_sheet_edittext);
        if (inputType == 2) {
            et.setGravity(Gravity.CENTER_HORIZONTAL);
            et.setInputType(InputType.TYPE_CLASS_NUMBER);
            et.setMaxLines(1);
            et.setLines(1);
            et.setImeOptions(EditorInfo.IME_ACTION_DONE);

            // For the numeric field the edit text is narrowed to new_dialog_sleep_text_width, its
            // BELOW rule is cleared by passing 0, and it is centered; the content label is placed
            // to its right, aligned top and bottom, without margins.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)et.getLayoutParams();
            layoutParams.width = (int) ctx.getResources().getDimension(R.dimen.new_dialog_sleep_text_width);
            layoutParams.addRule(RelativeLayout.BELOW, 0);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            et.setLayoutParams(layoutParams);

            RelativeLayout.LayoutParams tv_contentParam = (RelativeLayout.LayoutParams)tv_content.getLayoutParams();
            tv_contentParam.addRule(RelativeLayout.RIGHT_OF, R.id.et_dialog_bottom_sheet_edittext);
            tv_contentParam.addRule(RelativeLayout.ALIGN_TOP, R.id.et_dialog_bottom_sheet_edittext);
            tv_contentParam.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.et_dialog_bottom_sheet_edittext);
            tv_contentParam.setMargins(0,0,0,0);
            tv_content.setLayoutParams(tv_contentParam);
        }
        else if (inputType == 3) {
            et.setSingleLine(false);
            et.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            et.setLines(3);
            et.setMaxLines(3);
            et.setScroller(new Scroller(ctx));
            et.setVerticalScrollBarEnabled(true);
            et.setBackgroundResource(R.drawable.bg_rounded_divider_gray);
        }
        else if(inputType == 6) {
            et.setSingleLine(false);
            et.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            et.setLines(1);
            et.setMaxLines(5);
            et.setVerticalScrollBarEnabled(true);
        }
        else if(inputType == 7) {
            et.setInputType(InputType.TYPE_CLASS_TEXT);
            et.setMaxLines(1);
            et.setLines(1);
            et.setImeOptions(EditorInfo.IME_ACTION_DONE);
            et.setBackgroundResource(R.drawable.bg_rounded_divider_gray);
        }
        else {
            et.setInputType(InputType.TYPE_CLASS_TEXT);
            et.setMaxLines(1);
            et.setLines(1);
            et.setImeOptions(EditorInfo.IME_ACTION_DONE);
        }
        // Prefilled text puts the cursor at its end, and an empty or null prefill leaves the field
        // empty.
        if (string5 != null && string5.length() > 0) {
            et.setText(string5);
            et.setSelection(et.getText().length());
        }
        if (string6 != null && string6.length() > 0) {
            et.setHint(string6);
        }
        final TextView positiveButton = (TextView) root.findViewById(R.id.btn_dialog_yes);
        final TextView negativeButton = (TextView) root.findViewById(R.id.btn_dialog_no);
        // OK is enabled only while the text is non-empty. Empty text disables it, removes its
        // background and dims it to 0.5 alpha, except in the inputType 3 comment box where it
        // stays at full alpha. For example, deleting the last character of a rename disables OK,
        // and typing one character enables it again.
        if (et.getText().length() > 0) {
            positiveButton.setEnabled(true);
            positiveButton.setAlpha(1f);
            positiveButton.setBackgroundResource(R.drawable.bg_dialog_button_gray_stroke);
        } else {
            positiveButton.setEnabled(false);
            if (inputType == 3) positiveButton.setAlpha(1f);
            else positiveButton.setAlpha(0.5f);
            negativeButton.setAlpha(1f);
            positiveButton.setBackgroundResource(0);
        }
        // The same enable rule is reapplied on every text change; the other two callbacks do
        // nothing.
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int len = s.length();

                if (len > 0) {
                    positiveButton.setEnabled(true);
                    positiveButton.setAlpha(1f);
                    positiveButton.setBackgroundResource(R.drawable.bg_dialog_button_gray_stroke);
                } else {
                    positiveButton.setEnabled(false);
                    if (inputType == 3) positiveButton.setAlpha(1f);
                    else positiveButton.setAlpha(0.5f);
                    negativeButton.setAlpha(1f);
                    positiveButton.setBackgroundResource(0);
                }
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // These tags are what bindDialogButtons reads to wire the buttons and the keyboard action.
        root.setTag(R.id.dialog_positive_btn_id, positiveButton);
        root.setTag(R.id.dialog_negative_btn_id, negativeButton);
        root.setTag(R.id.dialog_edit_item_id, et);

        if (string3 == null) {
            positiveButton.setVisibility(View.GONE);
        } else {
            MixerBoxUtils.setSpacedUpperText(positiveButton, string3, 0.4f);
        }
        if (string4 == null) {
            negativeButton.setVisibility(View.GONE);
        } else {
            MixerBoxUtils.setSpacedUpperText(negativeButton, string4, 0.4f);
        }

        return root;
    }

    /**
     * Wraps the builder in the Material light dialog theme, while createGeneralView still inflates
     * with the plain context. The overlay window type is always applied whatever the context.
     */
    public static AlertDialog createThemedDialog(Context context, String title, String content, String type1, String type2, final Runnable trueY, final Runnable trueN) {
        AlertDialog.Builder ad = new AlertDialog.Builder(
                new ContextThemeWrapper(context,
                        android.R.style.Theme_Material_Light_Dialog));
        View root = createGeneralView(context, title, content, type1, type2, null, false, false);
        ad.setView(root);

        final AlertDialog b = ad.create();

        bindDialogButtons(b, root, trueY, trueN, null);
        // Clears the cancel listener set by bindDialogButtons, so back or outside cancel runs no
        // callback, not even trueN.
        b.setOnCancelListener(null);

        b.getWindow().setType(LockScreenChecker.getDialogWindowType());
        if (!MyApplication.debugMode) {
            WindowManager.LayoutParams params = b.getWindow().getAttributes();
            params.token = MyApplication.binder;
            b.getWindow().setAttributes(params);
        }
        UiHelpers.setWindowBackgroundColor(0, b.getWindow());
        return b;
    }

    /**
     * Builds an unshown comment prompt from the remote title and message, with %s in the message
     * replaced by the name field; for example Enjoyed %s? with name Ep 5 becomes Enjoyed Ep 5?. It
     * uses the three-line comment box with Send and Reject. Missing fields default to empty
     * strings.
     */
    public static AlertDialog createAskCommentDialog(JSONObject data, final Context context) {

        String askCommentPromptMsg = AdConfig.get().getAskCommentPromptMsg();
        String askCommentPromptTitle = AdConfig.get().getAskCommentPromptTitle();

        String podcastName = data.optString("podcastName", "");
        String msg = askCommentPromptMsg.replace("%s", data.optString("name", ""));
        String post_id = data.optString("postId", "");
        String isRedirectFrom = data.optString("isRedirectFrom", "");
        String episodeGuid = data.optString("guid");

        String podcastId =  data.optString("mbPodcastId","");
        String promptTime = data.optString("promptTime","");
        String episodeId = data.optString("episodeId","");

        String positive = context.getResources().getString(R.string.send);
        String negative = context.getResources().getString(R.string.reject);

        String sendTitle = context.getResources().getString(R.string.write_comment_hint);

        View root = createEditTableView(context, askCommentPromptTitle, msg, positive, negative, null,
                sendTitle, 3);
        AlertDialog.Builder ad = new AlertDialog.Builder(context);
        ad.setView(root);
        AlertDialog b = ad.create();

        final EditText et_dialog = (EditText) root.findViewById(R.id.et_dialog_bottom_sheet_edittext);
        UiHelpers.setWindowBackgroundColor(0, b.getWindow());

        // A one-element array gives CommentPostTask and CommentDismissListener the same mutable
        // flag, which a plain local boolean could not be from both.
        final boolean[] isCommented = {false};
        b.setOnDismissListener(new CommentDismissListener(isCommented, context));

        // Send runs CommentPostTask with the edit field and all prompt fields; Reject and back run
        // CancelCommentEpisodeRunnable with the same fields except post id and field.
        bindDialogButtons(b, root, new CommentPostTask(isCommented, context, post_id, et_dialog,
        isRedirectFrom, episodeGuid, podcastId, podcastName, promptTime, episodeId),
                new CancelCommentEpisodeRunnable(context, isRedirectFrom, episodeGuid, podcastId, podcastName, promptTime, episodeId), null);

        if (!(context instanceof Activity)) {
            b.getWindow().setType(LockScreenChecker.getDialogWindowType());
            if (!MyApplication.debugMode) {
                WindowManager.LayoutParams params = b.getWindow().getAttributes();
                params.token = MyApplication.binder;
                b.getWindow().setAttributes(params);
            }
        }
        // CommentShowListener gets the edit field and the prompt fields for when the dialog
        // appears.
        b.setOnShowListener(new CommentShowListener(et_dialog, isRedirectFrom, episodeGuid, podcastId, podcastName, promptTime, episodeId, context));
        return b;

    }

    /**
     * Returns an unshown follow prompt. title falls back to podcastName when the title field is
     * empty or missing. podcastMbId and the current time are stored as the last prompt when the
     * dialog is built, not when it is shown.
     */
    public static AlertDialog createFollowPodcastDialog(JSONObject data, final Context context) {
        String podcastId = data.optString("podcastId", "");
        String imageUrl = data.optString("imageUrl", "");
        String publisher = data.optString("podcastPublisher", "");
        String podcastMbId = data.optString("mbPodcastId", "");
        String isRedirectFrom = data.optString("isRedirectFrom", "");

        String title;
        if (TextUtils.isEmpty(data.optString("title", ""))) {
            title = data.optString("podcastName", "");
        } else {
            title = data.optString("title", "");
        }

        String promptTime = data.optString("promptTime", "");

        AlertDialog b = DialogFactory.createSimpleDialog(context, null, String.format(context.getResources().getString(R.string.follow_podcast_hint), title),
                context.getResources().getString(R.string.follow), context.getResources().getString(R.string.dialog_cancel),
                new FollowPodcastFromDataAction(context,podcastId, title, imageUrl, publisher, podcastMbId, isRedirectFrom, promptTime), null);
        b.setOnShowListener(new FollowPodcastShowListener(context, podcastMbId, title, isRedirectFrom, promptTime));
        PreferenceCache.putString(context, "lastpodcastpromptid", podcastMbId);
        PreferenceCache.putLong(Calendar.getInstance().getTimeInMillis(), "lastpodcastprompttime", context);
        return b;


    }

    /**
     * Returns null when podcastId is empty, when either id is already followed, when title is
     * empty, or when the same podcastId was prompted less than 60000 ms ago. For example, a prompt
     * for the same id 30000 ms after the last one returns null, while 61000 ms after it returns a
     * new unshown dialog and restarts the timer.
     */
    public static AlertDialog showFollowPodcastPrompt(final  MainPage context, String podcastMbId, final String title, final String foundRedirectSrc, final String isRedirectFrom, String podcastId, String episodeId) {

        if (podcastId.isEmpty() || (context instanceof MainPage && (context.followState.followedUserIds.contains(podcastId) || context.followState.followedUserIds.contains(podcastMbId)))) return null;
        if (title.isEmpty()) {
            return null;
        }
        String podcastMbIdFound = PreferenceCache.getString(context, "lastpodcastpromptid", "");
        // A missing timestamp defaults to 0, so the elapsed time is huge and a first prompt always
        // passes the time check.
        Long ts = PreferenceCache.getLong(0L, "lastpodcastprompttime", context);
        Long currentTs = Calendar.getInstance().getTimeInMillis();
        // the same podcast is not prompted again within a minute
        if (!(podcastId.equals(podcastMbIdFound) && (currentTs - ts) < 1000 * 60)) {
            AlertDialog b = DialogFactory.createSimpleDialog(context, null, String.format(context.getResources().getString(R.string.follow_podcast_hint), title),
                    context.getResources().getString(R.string.follow), context.getResources().getString(R.string.dialog_cancel),
                    new FollowPodcastAction(context, podcastMbId, title, foundRedirectSrc, isRedirectFrom, podcastId, episodeId), null);
            b.setOnShowListener(new FollowPodcastPromptListener(context, podcastId, title, episodeId));
            PreferenceCache.putString(context, "lastpodcastpromptid", podcastId);
            PreferenceCache.putLong(Calendar.getInstance().getTimeInMillis(), "lastpodcastprompttime", context);
            return b;
        } else return null;
    }

    /**
     * Keeps the orientation seen at construction and updates it on each change, so one rotation
     * causes exactly one reload even though layout changes arrive often.
     */
    public static final class OrientationLayoutListener implements View.OnLayoutChangeListener {
        private  int orientation;
        private final Context context;
        /**
         * Declared as NativeAdHolder, but the constructor only accepts BottomListAdHolder, so the
         * cast in onLayoutChange always succeeds.
         */
        private final NativeAdHolder adHolder;
        public OrientationLayoutListener(Context context, BottomListAdHolder nativeAd) {
            this.context = context;
            adHolder = nativeAd;
            orientation = context.getResources().getConfiguration().orientation;
        }
        // reloads the native ad when the orientation changes
        @Override
        public void onLayoutChange(View view, int left, int top, int right, int bottom, int left2, int top2, int right2, int bottom2) {
            if (context.getResources().getConfiguration().orientation != orientation) {
                orientation = context.getResources().getConfiguration().orientation;
                BottomListAdHolder nativeAd = (BottomListAdHolder)adHolder;
                ViewGroup adContainer = nativeAd.container;
                // The old ad views are removed first so the container holds only the newly loaded
                // ad.
                if (adContainer.getChildCount() > 0) adContainer.removeAllViews();
                NativeAdLoader.loadNativeAd(nativeAd.context, adContainer);
            }
        }
    }
    /**
     * Called by bindDialogButtons with the edit field's text, always after the dialog has been
     * dismissed.
     */
    public interface TextInputListener {
        void onTextEntered(String text);
    }
    /**
     * Callback passed by callers of createBottomListDialog and handed on to MenuItemClickListener.
     */
    public interface ItemSelectListener {
        void onItemSelected(int which);
    }
    /**
     * Called by bindDialogButtons only while a visible checkbox is unchecked: true from the
     * positive button, false from the negative button or back-cancel.
     */
    public interface ConfirmListener {
        void onConfirmed(boolean trueY);
    }
    /**
     * Declares no methods; OrientationLayoutListener stores its holder under this type.
     */
    public interface NativeAdHolder {
    }
}
